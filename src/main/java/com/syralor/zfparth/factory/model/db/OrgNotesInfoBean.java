package com.syralor.zfparth.factory.model.db;

/**
 * A message of the user's message list. type says what it points at (resources_id);
 * state is 0 while unread. Times are in seconds.
 */
public class OrgNotesInfoBean {
    private int id;
    private String title;
    private String content;
    private int type;
    private int resources_id;
    private int state;
    private int create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getResources_id() {
        return resources_id;
    }

    public int getState() {
        return state;
    }

    public int getCreate_time() {
        return create_time;
    }
}
