/*
 * Fetches a CountIndexBean for one organisation id through the remote countIndex call and relays
 * the outcome to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.CountIndexBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class ManagerModel extends BaseModule {

    public ManagerModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * Takes a single orgId string instead of a rules map, and passes it straight to
     * RemoteService.countIndex. The request runs under the fragment given to the constructor.
     */
    public void countIndex(String orgId, DataSource.Callback<CountIndexBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.countIndex(orgId), new MyObserver<CountIndexBean>() {
            @Override
            public void onSuccess(CountIndexBean countMeetingBean) {
                callback.onDataLoaded(countMeetingBean);
            }

            // The failure text goes to onDataNotAvailable unchanged.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
