/*
 * Fetches the organisation birthday list for an activity screen. It passes the OrgBirthdayBean, or
 * the error text, to the caller's callback.
 */
package com.syralor.zfparth.factory.data.Model.org.birthday;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.OrgBirthdayBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

/**
 * description 生日页面 MODEL
 */
public class OrgBirthdayModel extends BaseModule{
    public OrgBirthdayModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * The request map is sent unchanged, and the reply arrives as a single OrgBirthdayBean, from
     * which the caller unpacks what it needs.
     */
    public void birthdayList(Map<String, Object> request, final DataSource.Callback<OrgBirthdayBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.birthdayList(request), new MyObserver<OrgBirthdayBean>() {
            @Override
            public void onSuccess(OrgBirthdayBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}
