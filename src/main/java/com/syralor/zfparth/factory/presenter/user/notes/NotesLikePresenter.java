/*
 * Likes a single note for the current account through the user NotesModel and tells the view when
 * the request succeeds, or shows the model's error message.
 */
package com.syralor.zfparth.factory.presenter.user.notes;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.NotesModel;
import com.syralor.zfparth.factory.model.api.study.NotesApi;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class NotesLikePresenter extends BasePresenter<NotesLikeContract.View> implements NotesLikeContract.Presenter {

    /**
     * This is the NotesModel from the user package, not the one from the notes package that
     * MyNotesPresenter uses.
     */
    private NotesModel notesModel;

    public NotesLikePresenter(NotesLikeContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);

        notesModel = new NotesModel(baseFrgmnet);
    }

    @Override
    public void like(Integer id) {
        // The id is sent as its decimal text, so 42 becomes "42".
        NotesApi notesApi = new NotesApi(Account.getAccount(),String.valueOf(id));
        // The returned string list is ignored, and success only triggers onSuccess.
        notesModel.notesLike(notesApi, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<String> data) {
                getView().onSuccess();
            }
        });
    }
}
