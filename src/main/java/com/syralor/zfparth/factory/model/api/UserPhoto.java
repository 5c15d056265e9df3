package com.syralor.zfparth.factory.model.api;

/**
 * Body of editphoto: the user's new portrait URL.
 */
public class UserPhoto {
    private String uid;
    private String photo;

    public UserPhoto(String uid, String photo) {
        this.uid = uid;
        this.photo = photo;
    }
}
