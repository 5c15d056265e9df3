/*
 * Loads the class list for the current account. The presenter builds a request from the stored
 * user id and passes it to a model bound to the activity. It then relays the model's callback to
 * the view as either an error message or the loaded list.
 */
package com.syralor.zfparth.factory.presenter.org.org;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.notes.OrgNotesClassModel;
import com.syralor.zfparth.factory.model.api.NotesClassApi;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class OrgNotesClassPresenter extends BasePresenter<OrgNotesClassContract.View>
                                    implements OrgNotesClassContract.Presenter{

    private OrgNotesClassModel orgNotesClassModel;

    public OrgNotesClassPresenter(OrgNotesClassContract.View view, Activity baseActivity) {
        super(view, baseActivity);

        orgNotesClassModel = new OrgNotesClassModel(baseActivity);
    }

    @Override
    public void getNotesClassList() {
        // The request carries only the user id, read from Account at call time, so each call uses
        // whichever account is current at that moment.
        NotesClassApi notesClassApi = new NotesClassApi(Account.getUserId());

        orgNotesClassModel.getOrgNotesClass(notesClassApi, new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // On failure only showError runs with the model's message, and onSuccess is not
                // called.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> classBeans) {
                getView().onSuccess(classBeans);
            }
        });

    }
}
