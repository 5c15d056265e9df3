/*
 * Offers two independent asynchronous steps for a user photo. pushImages hands a path to
 * ImageHelper.uploadImage and returns the resulting image path to the view through onImageSuccess;
 * editphoto wraps the stored user id and a path in a UserPhoto, sends it through
 * UserPhotoModel.editphoto and returns the User through onSuccess. The class keeps no state
 * between the two calls, so any chaining of upload and edit happens outside it.
 */
package com.syralor.zfparth.factory.presenter.user;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.UserPhotoModel;
import com.syralor.zfparth.factory.data.helper.ImageHelper;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.UserPhoto;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class UserPhotoPresenter extends BasePresenter<UserPhotoContract.View>
        implements UserPhotoContract.Presenter {

    private UserPhotoModel userPhotoModel;

    public UserPhotoPresenter(UserPhotoContract.View view, Activity baseActivity) {
        super(view,baseActivity);
        userPhotoModel = new UserPhotoModel(baseActivity);
    }

    @Override
    public void pushImages(String paths) {
        ImageHelper.uploadImage(paths, new DataSource.Callback<String>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(String imagePath) {
                getView().onImageSuccess(imagePath);
            }
        });
    }

    @Override
    public void editphoto(String path) {
        // The user id comes from Account at call time, so the caller supplies only the photo path.
        UserPhoto userPhoto = new UserPhoto(Account.getUserId(),path);
        userPhotoModel.editphoto(userPhoto, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                getView().onSuccess(user);
            }
        });
    }
}
