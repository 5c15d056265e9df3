package com.syralor.zfparth.factory.model.db;

/**
 * A document in detail: notice, plan, system, party affairs or own building. nature (notices):
 * 1 normal, 2 important, 3 urgent. accessory is the attached file's address, accessoryName its
 * name. is_collection_id is 0 while not collected. Times are in seconds.
 */
public class OrgPartBean {
    private int id;
    private String title;
    private String name;
    private String content;
    private int nature;
    private int create_time;
    private int start_time;
    private String accessory;
    private String accessoryName;
    private int is_collection_id;
    private String collection_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getNature() {
        return nature;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getAccessory() {
        return accessory;
    }

    public String getAccessoryName() {
        return accessoryName;
    }

    public int getIs_collection_id() {
        return is_collection_id;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }
}
