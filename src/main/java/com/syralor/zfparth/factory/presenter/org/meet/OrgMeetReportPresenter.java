/*
 * Loads the meeting report list for the current user and a given type and passes it to the view.
 * The presenter and its OrgReportModel are both built from the hosting fragment. orgReportList
 * builds a two-entry request map, then routes failure to showError and success to onSuccess
 * followed by changData.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.meet.OrgReportModel;
import com.syralor.zfparth.factory.model.db.MeetReportBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgMeetReportPresenter extends BasePresenter<OrgMeetReportContract.View>
        implements OrgMeetReportContract.Presenter {

    private OrgReportModel orgReportModel;

    public OrgMeetReportPresenter(OrgMeetReportContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        orgReportModel = new OrgReportModel(baseFrgmnet);
    }

    @Override
    public void orgReportList(int type) {
        // Only uid and type are sent, and uid is read from Account at call time, so callers supply
        // just the type.
        Map<String, Object> request = new HashMap<>();
        request.put("uid", Account.getUserId());
        request.put("type", type);
        orgReportModel.orgReportList(request, new DataSource.Callback<List<MeetReportBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<MeetReportBean> reportBeans) {
                getView().onSuccess(reportBeans);
                getView().changData();
            }
        });
    }
}
