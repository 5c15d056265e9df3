/*
 * Offers two separate remote reads through one fragment-bound model: studyRank gives an
 * IntegralBean and rankList gives a RankBean. Each method uses its own callback and shares no
 * state with the other beyond what BaseModule holds, so the two can be called in any order or at
 * the same time.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class AssessmentModel extends BaseModule {

    public AssessmentModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The rules map goes to RemoteService.studyRank unchanged, and the IntegralBean arrives
     * through onDataLoaded.
     */
    public void studyRank(Map<String, Object> rules, DataSource.Callback<IntegralBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.studyRank(rules), new MyObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean integralBeans) {
                callback.onDataLoaded(integralBeans);
            }

            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }

    /**
     * Like studyRank, but it calls RemoteService.rankList and produces a RankBean. Its callback
     * type differs, so the two results cannot be mixed up at the call site.
     */
    public void rankList(Map<String, Object> rules, DataSource.Callback<RankBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.rankList(rules), new MyObserver<RankBean>() {
            @Override
            public void onSuccess(RankBean integralBeans) {
                callback.onDataLoaded(integralBeans);
            }

            // The failure message is forwarded as is.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
