/*
 * Requests a MoralBean for a query map via service.partIndex, subscribes with doFragmentSubscribe
 * and forwards the outcome to a DataSource.Callback. Unlike the list models beside it, this
 * callback's type is a single MoralBean rather than a List.
 */
package com.syralor.zfparth.factory.data.Model.org.party;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.MoralBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class OrgPartyModel extends BaseModule {

    public OrgPartyModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /*
     * 获取基层风采列表
     * */
    public void partIndex(Map<String, Object> reuqest, final DataSource.Callback<MoralBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The map is passed unchanged, and no keys are added or checked here, so whatever
        // parameters the endpoint needs must already be in it.
        doFragmentSubscribe(service.partIndex(reuqest), new MyObserver<MoralBean>() {
            @Override
            public void onSuccess(MoralBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}
