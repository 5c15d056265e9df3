/*
 * Loads paged note lists and likes notes through one NotesModel, reporting each result to the
 * view. Both list methods build a key map and call the model. On success they pass the inner list
 * of the NotesResultBean to onSuccess and then call changData. Any failure goes to showError with
 * the model's message, and like only signals completion.
 */
package com.syralor.zfparth.factory.presenter.user.notes;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.notes.NotesModel;
import com.syralor.zfparth.factory.model.api.study.NotesApi;
import com.syralor.zfparth.factory.model.db.NotesResultBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNotesPresenter extends BasePresenter<MyNotesContract.View> implements MyNotesContract.Presenter {

    /**
     * Built from the fragment passed to the base presenter and used by the two list requests and
     * the like request.
     */
    private NotesModel notesModel;

    public MyNotesPresenter(MyNotesContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);

        notesModel = new NotesModel(baseFrgmnet);
    }

    @Override
    public void myNoteList(String phone, int org_type, int current, int everySize) {
        Map<String, Object> request = new HashMap<>();
        request.put("phone", phone);
        // The second argument is sent under the key "state" here, while orgNoteList sends it as
        // "org_type".
        request.put("state", org_type);
        request.put("p", current);
        request.put("page", everySize);
        notesModel.myNoteList(request, new DataSource.Callback<NotesResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(NotesResultBean data) {
                // Only the list inside the result reaches the view, and the other fields of
                // NotesResultBean are dropped.
                getView().onSuccess(data.getData());
                getView().changData();
            }
        });
    }

    @Override
    public void orgNoteList(String org_id, int org_type, int current, int everySize, String phone) {
        Map<String, Object> request = new HashMap<>();
        request.put("phone", phone);
        request.put("org_type", org_type);
        request.put("p", current);
        request.put("page", everySize);
        // Uses the same paging keys as myNoteList plus org_id to choose the organisation, so
        // orgNoteList("5", 1, 1, 20, phone) sends org_type=1, p=1, page=20, org_id=5.
        request.put("org_id", org_id);
        notesModel.orgNoteList(request, new DataSource.Callback<NotesResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(NotesResultBean data) {
                getView().onSuccess(data.getData());
                getView().changData();
            }
        });
    }

    @Override
    public void like(Integer id) {
        // The note id is sent as text, so like(42) passes "42", and a null id becomes "null"
        // through String.valueOf.
        NotesApi notesApi = new NotesApi(Account.getAccount(), String.valueOf(id));
        notesModel.notesLike(notesApi, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<String> data) {
                // The returned string list is discarded, and the view only learns that the like
                // went through.
                getView().onLikeSuccess();
            }
        });
    }

}
