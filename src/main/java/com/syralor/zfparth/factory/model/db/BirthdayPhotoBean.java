package com.syralor.zfparth.factory.model.db;

/**
 * A birthday card picture the user can choose.
 */
public class BirthdayPhotoBean {
    private int id;
    private String photo;

    public int getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }
}
