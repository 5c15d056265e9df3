/*
 * Loads the details of a single meeting report by id and passes them to the view. The model is
 * created once from the activity. orgReportInfo converts the id to a string, then forwards failure
 * to showError and the loaded bean to onSuccess.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.meet.OrgReportInfoModel;
import com.syralor.zfparth.factory.model.db.MeetReportInfoBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgReportInfoPresenter extends BasePresenter<OrgReportInfoContract.View>
        implements OrgReportInfoContract.Presenter {

    private OrgReportInfoModel orgReportInfoModel;

    public OrgReportInfoPresenter(OrgReportInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgReportInfoModel = new OrgReportInfoModel(baseActivity);
    }


    @Override
    public void orgReportInfo(int id) {
        // The id goes out as its decimal string, so 7 is sent as "7", and no user id is attached,
        // unlike the list request.
        orgReportInfoModel.orgReportInfo(String.valueOf(id),
                new DataSource.Callback<MeetReportInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(MeetReportInfoBean meetReportInfoBean) {
                getView().onSuccess(meetReportInfoBean);
            }
        });
    }
}
