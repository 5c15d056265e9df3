/*
 * Holds the fields of a saved red-star draft for reading: category id and name, title, text and a
 * list of PhotoAddressBean pictures. It has getters only, so nothing here changes them.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * The user's red-star draft (draft); id 0 means there is none.
 */
public class RedRecord {
    private int id;
    private int class_id;
    private String class_name;
    private String title;
    private String content;
    private List<PhotoAddressBean> photo;

    public int getId() {
        return id;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<PhotoAddressBean> getPhoto() {
        return photo;
    }
}
