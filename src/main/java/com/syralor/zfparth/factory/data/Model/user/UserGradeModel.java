/*
 * Asks the remote service for a user's total points, wrapped as a UserGrade, and relays the
 * outcome to a DataSource.Callback. It can only be built from a Fragment and subscribes through
 * doFragmentSubscribe.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.UserGrade;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class UserGradeModel extends BaseModule {

    public UserGradeModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * The id string goes straight to remoteService.totalIntegral. On success the UserGrade is
     * forwarded, and on failure only the error text is.
     */
    public void totalIntegral(String id, final DataSource.Callback<UserGrade> callback) {
        RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(remoteService.totalIntegral(id), new MyObserver<UserGrade>() {
            @Override
            public void onSuccess(UserGrade result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

}
