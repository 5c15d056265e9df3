/*
 * Wraps three activity-bound requests: the red class list for a uid and orgId, a RedRecord draft
 * for a uid, and sending a RedstarApi body to createRed. Each method gets the service from
 * RetrofitUtils, subscribes with doActivitySubscribe and maps success to onDataLoaded and failure
 * to onDataNotAvailable with the message. The class holds no state between calls, so their order
 * does not matter to this code.
 */
package com.syralor.zfparth.factory.data.Model.publicize.red;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.RedstarApi;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.RedRecord;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class RedClassModel extends BaseModule {

    public RedClassModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * This calls getRedClassList, a different endpoint from the getTopClass call in PulHomeMdel,
     * although both take uid and orgId.
     */
    public void getRedClass(String uid, String orgId, DataSource.Callback<List<ClassBean>> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.getRedClassList(uid, orgId), new MyObserver<List<ClassBean>>() {
            @Override
            public void onSuccess(List<ClassBean> classBeans) {
                callback.onDataLoaded(classBeans);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }

    /**
     * Only the uid is sent, and the RedRecord is passed on exactly as the observer receives it.
     */
    public void getDraft(String uid, DataSource.Callback<RedRecord> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.draft(uid), new MyObserver<RedRecord>() {
            @Override
            public void onSuccess(RedRecord redRecord) {
                callback.onDataLoaded(redRecord);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }

    /**
     * The body goes to createRed as built by the caller. The response is untyped, so the callback
     * receives a plain Object.
     */
    public void createRed(RedstarApi body, DataSource.Callback<Object> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.createRed(body), new MyObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                callback.onDataLoaded(o);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }

}
