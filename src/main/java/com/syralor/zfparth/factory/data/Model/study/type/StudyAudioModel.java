/*
 * Loads a list of HotBean items through the remote audioList call and relays the list or the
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

public class StudyAudioModel extends BaseModule {

    public StudyAudioModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The callback gets the ArrayList exactly as the observer delivered it. Nothing here checks
     * whether the list is empty, so an empty result still arrives through onDataLoaded.
     */
    public void audioList(Map<String, Object> rules, DataSource.Callback<ArrayList<HotBean>> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.audioList(rules), new MyObserver<ArrayList<HotBean>>() {
            @Override
            public void onSuccess(ArrayList<HotBean> hotBeans) {
                callback.onDataLoaded(hotBeans);
            }

            // A failure goes to onDataNotAvailable as text, so callers must handle both callback
            // methods.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
