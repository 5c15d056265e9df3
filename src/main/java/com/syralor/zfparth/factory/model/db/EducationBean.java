package com.syralor.zfparth.factory.model.db;

/**
 * An education level to choose from.
 */
public class EducationBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
