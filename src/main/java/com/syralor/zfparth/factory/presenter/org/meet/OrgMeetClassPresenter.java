/*
 * Fetches the meeting class list for the signed-in account's organisation and hands it to the
 * view. The model is built once, from the activity, in the constructor. getMeetListInfo passes the
 * organisation id from Account and a callback that sends failures to showError and the loaded list
 * to onSuccess.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.meet.OrgMeetModel;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class OrgMeetClassPresenter extends BasePresenter<OrgMeetClassContract.View>
        implements OrgMeetClassContract.Presenter {

    private OrgMeetModel orgMeetModel;

    public OrgMeetClassPresenter(OrgMeetClassContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgMeetModel = new OrgMeetModel(baseActivity);
    }

    @Override
    public void getMeetListInfo() {
        // No arguments are taken, because the organisation id is read from Account at call time
        // and so reflects whichever account is current then.
        orgMeetModel.getMeetClassList(Account.getOrgId(), new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> classBeans) {
                getView().onSuccess(classBeans);
            }
        });
    }


}
