/*
 * Sends report requests to the remote service and hands the outcome to a DataSource.Callback. Each
 * method takes the RemoteService from the RetrofitUtils singleton and passes the call to a
 * subscribe helper inherited from BaseModule. The observer's onSuccess is mapped to onDataLoaded,
 * and its onFailure to onDataNotAvailable with only the error text.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.ReportUpload;
import com.syralor.zfparth.factory.model.db.ReportBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.ArrayList;
import java.util.Map;

public class ReportModel extends BaseModule {

    public ReportModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public ReportModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * Fetches the report list for the given request parameters, which are passed to
     * remoteService.reportList unchanged. This method subscribes through doFragmentSubscribe,
     * while createReport below uses doActivitySubscribe.
     */
    public void reportList(Map<String, Object> request, final DataSource.Callback<ArrayList<ReportBean>> callback) {
        RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(remoteService.reportList(request), new MyObserver<ArrayList<ReportBean>>() {
            @Override
            public void onSuccess(ArrayList<ReportBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Uploads a new report and passes on the ReportBean the server sends back. A failure reaches
     * the callback as its error message only.
     */
    public void createReport(ReportUpload reportUpload, final DataSource.Callback<ReportBean> callback) {
        RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(remoteService.createReport(reportUpload), new MyObserver<ReportBean>() {
            @Override
            public void onSuccess(ReportBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

}
