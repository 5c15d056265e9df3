/*
 * Serves an activity screen about birthdays through three endpoints. selfBirthday returns a
 * BirthdayInfoBean, sendBlessing returns a BirthdayOtherInfoBean, and birthdayBlessing posts a
 * BirthdayApi body. Each call gets the shared Retrofit service, subscribes through
 * doActivitySubscribe, and forwards the MyObserver outcome to a DataSource.Callback typed for that
 * endpoint. The class holds no fields, so the three calls share no state and need no particular
 * order.
 */
package com.syralor.zfparth.factory.data.Model.org.birthday;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.org.BirthdayApi;
import com.syralor.zfparth.factory.model.db.BirthdayInfoBean;
import com.syralor.zfparth.factory.model.db.BirthdayOtherInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

/**
 * description 生日 MODEL
 */
public class OrgBirthdayInfoModel extends BaseModule{
    public OrgBirthdayInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * The map's keys are whatever the selfBirthday endpoint expects, since nothing here builds or
     * checks them.
     */
    public void selfBirthday(Map<String, Object> request, final DataSource.Callback<BirthdayInfoBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.selfBirthday(request), new MyObserver<BirthdayInfoBean>() {
            @Override
            public void onSuccess(BirthdayInfoBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * This takes a map and returns a BirthdayOtherInfoBean. birthdayBlessing, by contrast, sends a
     * BirthdayApi body and gets an untyped reply.
     */
    public void sendBlessing(Map<String, Object> request, final DataSource.Callback<BirthdayOtherInfoBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.sendBlessing(request), new MyObserver<BirthdayOtherInfoBean>() {
            @Override
            public void onSuccess(BirthdayOtherInfoBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * The reply is an untyped Object, so reaching onDataLoaded is what tells the caller the
     * blessing call succeeded.
     */
    public void birthdayBlessing(BirthdayApi birthdayApi, final DataSource.Callback<Object> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.birthdayBlessing(birthdayApi), new MyObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}
