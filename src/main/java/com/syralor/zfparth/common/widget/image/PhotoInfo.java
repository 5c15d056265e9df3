package com.syralor.zfparth.common.widget.image;

/**
 * One picture shown by MultiImageView: its address.
 */
public class PhotoInfo {

    private String url;

    public PhotoInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
