/*
 * Requests a StudyTypeInfoBean through the remote videoInfo call and forwards the outcome to a
 * DataSource callback. It returns the same bean type as the audioInfo model, but from a different
 * endpoint.
 */
package com.syralor.zfparth.factory.data.Model.study.type;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class StudyVideoInfoModel extends BaseModule {

    public StudyVideoInfoModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The rules map goes to RemoteService.videoInfo unchanged. The request runs through
     * doFragmentSubscribe, tied to the fragment passed to the constructor.
     */
    public void videoInfo(Map<String, Object> rules, DataSource.Callback<StudyTypeInfoBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.videoInfo(rules), new MyObserver<StudyTypeInfoBean>() {
            @Override
            public void onSuccess(StudyTypeInfoBean hotBeans) {
                callback.onDataLoaded(hotBeans);
            }

            // The failure text goes to onDataNotAvailable without changes.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
