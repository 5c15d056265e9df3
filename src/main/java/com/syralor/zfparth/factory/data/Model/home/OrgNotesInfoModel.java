/*
 * Loads a list of OrgNotesInfoBean items and sends a view request described by an InfoApi. Both go
 * through doFragmentSubscribe with the shared RemoteService. Results and error messages pass
 * unchanged to the caller's callback.
 */
package com.syralor.zfparth.factory.data.Model.home;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.InfoApi;
import com.syralor.zfparth.factory.model.db.OrgNotesInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

/**
 * 首页下组织的风采
 */

public class OrgNotesInfoModel extends BaseModule {

    public OrgNotesInfoModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * The request map is passed to the service as given, so the caller supplies every key and
     * value.
     */
    public void getOrgNotesInfoList(Map<String, Object> request, final DataSource.Callback<List<OrgNotesInfoBean>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.getOrgNotesInfoList(request), new MyObserver<List<OrgNotesInfoBean>>() {
            @Override
            public void onSuccess(List<OrgNotesInfoBean> data) {
                callback.onDataLoaded(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }

        });

    }



    /**
     * The response is an untyped Object passed unchanged to the callback, so a caller that needs
     * fields must cast it.
     */
    public void seeInfo(InfoApi infoApi, final DataSource.Callback<Object> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.seeInfo(infoApi), new MyObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onDataLoaded(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }

        });
    }

}
