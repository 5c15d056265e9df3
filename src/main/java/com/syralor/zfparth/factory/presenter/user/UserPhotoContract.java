/*
 * Pairs a photo view with a presenter offering two separate steps: pushImages, whose result
 * arrives as an image path via onImageSuccess, and editphoto, whose result arrives as a User via
 * onSuccess.
 */
package com.syralor.zfparth.factory.presenter.user;

import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface UserPhotoContract {

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(User user);
        void onImageSuccess(String imagePath);
    }

    interface  Presenter extends BaseContract.Presenter{
        void editphoto(String path);
        void pushImages(String paths);
    }
}
