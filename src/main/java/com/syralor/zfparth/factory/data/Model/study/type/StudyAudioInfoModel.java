/*
 * Loads one StudyTypeInfoBean through the remote audioInfo call and forwards the result or the
 * failure text to the caller's DataSource callback.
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

public class StudyAudioInfoModel extends BaseModule {

    public StudyAudioInfoModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The rules map becomes the request parameters without changes. The request starts through the
     * inherited doFragmentSubscribe using the fragment given to the constructor, so this model
     * needs that fragment to load anything.
     */
    public void audioInfo(Map<String, Object> rules, DataSource.Callback<StudyTypeInfoBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.audioInfo(rules), new MyObserver<StudyTypeInfoBean>() {
            @Override
            public void onSuccess(StudyTypeInfoBean studyTypeInfoBean) {
                callback.onDataLoaded(studyTypeInfoBean);
            }

            // A failure is reported only as the observer's message string, passed to
            // onDataNotAvailable.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
