package com.syralor.zfparth.factory.model.api.org;

/**
 * Body of meeting/issue: the minutes of a meeting; picture holds the image URLs, each followed by
 * a comma; status is the button the user chose.
 */
public class PublishMeetApi {
    private String meeting_id;
    private String title;
    private String content;
    private int status;
    private String picture;

    public PublishMeetApi(String meeting_id, String title, String content, int status, String picture) {
        this.meeting_id = meeting_id;
        this.title = title;
        this.content = content;
        this.status = status;
        this.picture = picture;
    }
}
