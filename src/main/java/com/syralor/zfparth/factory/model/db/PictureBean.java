package com.syralor.zfparth.factory.model.db;

/**
 * A picture of meeting minutes.
 */
public class PictureBean {
    private String picture;

    public String getPicture() {
        return picture;
    }
}
