package com.syralor.zfparth.factory.model.api;

/**
 * Body of report/create: a report with its image URLs in picture, each followed by a comma.
 */
public class ReportUpload {
    private String title;
    private String content;
    private String picture;
    private String uid;

    public ReportUpload(String title, String content, String picture, String uid) {
        this.title = title;
        this.content = content;
        this.picture = picture;
        this.uid = uid;
    }
}
