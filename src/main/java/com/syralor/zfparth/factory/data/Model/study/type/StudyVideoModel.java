/*
 * Loads a list of HotBean items through the remote videoList call and relays the list or the
 * failure message to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.study.type;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.ArrayList;
import java.util.Map;

public class StudyVideoModel extends BaseModule {

    public StudyVideoModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * Calls RemoteService.videoList with the rules map unchanged. The callback gets the ArrayList
     * as delivered, including when it is empty.
     */
    public void studyVideo(Map<String, Object> rules, DataSource.Callback<ArrayList<HotBean>> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.videoList(rules), new MyObserver<ArrayList<HotBean>>() {
            @Override
            public void onSuccess(ArrayList<HotBean> hotBeans) {
                callback.onDataLoaded(hotBeans);
            }

            // Failures reach the caller only as the observer's message string.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
