/*
 * Loads a list of HotBean items through the remote specialList call and hands the result or the
 * failure text to a DataSource callback.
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

public class StudySpecialModel extends BaseModule {

    public StudySpecialModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * Uses RemoteService.specialList, not a method named after this one. The rules map goes
     * through unchanged, and the ArrayList comes back without filtering.
     */
    public void studySpecia(Map<String, Object> rules, DataSource.Callback<ArrayList<HotBean>> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.specialList(rules), new MyObserver<ArrayList<HotBean>>() {
            @Override
            public void onSuccess(ArrayList<HotBean> hotBeans) {
                callback.onDataLoaded(hotBeans);
            }

            // The error is reported only as the observer's message string.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
