/*
 * Holds one collected item, or the reply of a collect or cancel call, and offers getters only. It
 * implements no Parcelable, so unlike the other list beans it carries no Parcel form of its own.
 */
package com.syralor.zfparth.factory.model.db;

/**
 * A collected item (collection_list), or the answer of collection/cancel_collection, whose
 * collection_id is what cancelling takes.
 */
public class CollectionBean {
    /**
     * Kept as a String while id is an int, so the two values cannot be swapped for one another.
     */
    private String collection_id;
    private int id;
    private int type;
    private int resources_type;
    private String title;
    private String photo;
    private int create_time;

    public String getCollection_id() {
        return collection_id;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getResources_type() {
        return resources_type;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public int getCreate_time() {
        return create_time;
    }
}
