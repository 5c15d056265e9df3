/*
 * Loads one page of reports through ReportModel, delivers it to the view and then calls changData.
 * Failures go to showError with the model's message.
 */
package com.syralor.zfparth.factory.presenter.user.report;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.ReportModel;
import com.syralor.zfparth.factory.model.db.ReportBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    private ReportModel reportModel;

    public ReportPresenter(ReportContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);

        // Built from the same fragment that is passed to the base presenter.
        reportModel = new ReportModel(baseFrgmnet);
    }

    @Override
    public void reportList(String uid, int current, int everySize) {

        // Keys match the collection list request: "uid" carries the key, "p" the page number and
        // "page" the page size, so reportList("3", 1, 15) sends uid=3, p=1, page=15.
        Map<String,Object> request = new HashMap<>();
        request.put("uid",uid);
        request.put("p",current);
        request.put("page",everySize);

        reportModel.reportList(request, new DataSource.Callback<ArrayList<ReportBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<ReportBean> data) {
                getView().onSuccess(data);
                getView().changData();
            }
        });
    }
}
