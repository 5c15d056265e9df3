/*
 * Fetches one page of notes for a class through a model bound to the fragment. The request is
 * built from the page arguments plus the current user id, and the result or error message is
 * passed to the view.
 */
package com.syralor.zfparth.factory.presenter.org.org;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.notes.OrgNotesModel;
import com.syralor.zfparth.factory.model.api.org.OrgNotes;
import com.syralor.zfparth.factory.model.db.OrgResultNotesBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgNotesPresenter extends BasePresenter<OrgNotesContract.View>
                                implements OrgNotesContract.Presenter{

    private OrgNotesModel orgNotesModel;

    public OrgNotesPresenter(OrgNotesContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);

        orgNotesModel = new OrgNotesModel(baseFrgmnet);
    }

    @Override
    public void orgNotes(int p, int page, int class_id) {
        // p, page and class_id are passed through unchanged, with no range check here.
        OrgNotes orgNotes = new OrgNotes(p,page,class_id, Account.getUserId());

        orgNotesModel.orgNotes(orgNotes, new DataSource.Callback<OrgResultNotesBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgResultNotesBean resultNotesBean) {
                getView().onSuccess(resultNotesBean);
                // changData follows onSuccess, so the view holds the new result before it is told
                // to refresh. Neither call happens on failure.
                getView().changData();
            }
        });
    }
}
