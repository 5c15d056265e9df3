/*
 * Copies the seven addNotes arguments into a NotesApi object and posts it with
 * NotesModel.addActivityNotes. The view then gets a bare success signal, or the error text through
 * showError.
 */
package com.syralor.zfparth.factory.presenter.study.notes;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.NotesModel;
import com.syralor.zfparth.factory.model.api.study.NotesApi;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class StudyNotesPresenter extends BasePresenter<StudyNotesContract.View> implements StudyNotesContract.Presenter {
    private NotesModel notesModel;

    public StudyNotesPresenter(StudyNotesContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        notesModel = new NotesModel(baseActivity);
    }

    @Override
    public void addNotes(String phone, int course_id, int type, int status, int state, String content, String org_id) {
        // Unlike the integral and rank presenters, phone and org_id come from the caller here and
        // not from Account, so the view must supply them.
        NotesApi api = new NotesApi();
        api.setPhone(phone);
        api.setCourse_id(course_id);
        api.setType(type);
        api.setState(state);
        api.setStatus(status);
        api.setContent(content);
        api.setOrg_id(org_id);
        notesModel.addActivityNotes(api, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<String> strings) {
                // The returned strings are dropped, so a view that needs server data after saving
                // must fetch it separately.
                getView().onAddNotesSuccess();
            }
        });
    }
}
