/*
 * Changes the user's photo on the server, then updates the locally stored account to match. Built
 * from an Activity, it subscribes through doActivitySubscribe.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.UserPhoto;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;
import com.syralor.zfparth.factory.persistence.Account;

public class UserPhotoModel extends BaseModule {

    public UserPhotoModel(Activity baseActivity) {
        super(baseActivity);
    }

    public void editphoto(UserPhoto userPhoto, final DataSource.Callback<User> callback) {
        RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(remoteService.editphoto(userPhoto), new MyObserver<User>() {
            @Override
            public void onSuccess(User result) {
                // Only the photo field is copied from the server's User into the stored account
                // user. That user is saved and passed to Account.login before the callback runs,
                // so code reacting to onDataLoaded already sees the new photo through Account. The
                // callback itself receives the server's User, not the stored one.
                User user = Account.getUser();
                user.setPhoto(result.getPhoto());
                user.save();
                Account.login(user);
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

}
