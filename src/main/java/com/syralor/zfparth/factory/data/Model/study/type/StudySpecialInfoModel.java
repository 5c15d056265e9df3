/*
 * Fetches a StudySpecialBean through the remote specialInfo call and passes the result or the
 * error text to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.study.type;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.StudySpecialBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class StudySpecialInfoModel extends BaseModule {

    public StudySpecialInfoModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The rules map becomes the request parameters unchanged. The work is asynchronous, so the
     * caller learns the outcome only through the callback, after this method has returned.
     */
    public void specialInfo(Map<String, Object> rules, DataSource.Callback<StudySpecialBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.specialInfo(rules), new MyObserver<StudySpecialBean>() {
            @Override
            public void onSuccess(StudySpecialBean hotBeans) {
                callback.onDataLoaded(hotBeans);
            }

            // The observer's failure string is forwarded as is to onDataNotAvailable.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
