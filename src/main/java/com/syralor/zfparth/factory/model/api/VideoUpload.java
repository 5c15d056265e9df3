package com.syralor.zfparth.factory.model.api;

/**
 * Body of add_video, filled step by step: the screen sets title and class, the upload sets the
 * video URL and thumbnail, the presenter sets organisation and user.
 */
public class VideoUpload {
    private String video_address;
    private String low_source;
    private String title;
    private int class_id;
    private String org_id;
    private String uid;

    public void setVideo_address(String video_address) {
        this.video_address = video_address;
    }

    public void setLow_source(String low_source) {
        this.low_source = low_source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
