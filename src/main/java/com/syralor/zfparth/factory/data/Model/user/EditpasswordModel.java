/*
 * Sends an EditpasswordApi request body to the remote editpassword call and hands the returned
 * User, or the failure text, to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.EditpasswordApi;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class EditpasswordModel extends BaseModule {


    /**
     * It is built from an Activity, so the request is started through doActivitySubscribe.
     */
    public EditpasswordModel(Activity baseActivity) {
        super(baseActivity);
    }


    /**
     * Unlike the map-based models, this passes a whole EditpasswordApi object to the endpoint. A
     * success is reported through onDataLoaded with a User, not just a status.
     */
    public void editpassword(EditpasswordApi api, DataSource.Callback<User> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(retrofit.editpassword(api), new MyObserver<User>() {
            @Override
            public void onSuccess(User user) {
                callback.onDataLoaded(user);
            }

            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
