package com.syralor.zfparth.factory.model.api;

/**
 * Body of add_album: a new album of an organisation's class; photo holds the uploaded image URLs,
 * each followed by a comma.
 */
public class AlbumUpload {
    private String title;
    private String describe;
    private String org_id;
    private Integer class_id;
    private String photo;
    private String uid;

    public AlbumUpload(String title, String describe, String org_id, Integer class_id, String photo, String uid) {
        this.title = title;
        this.describe = describe;
        this.org_id = org_id;
        this.class_id = class_id;
        this.photo = photo;
        this.uid = uid;
    }
}
