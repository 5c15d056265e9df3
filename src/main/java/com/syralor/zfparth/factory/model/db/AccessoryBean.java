package com.syralor.zfparth.factory.model.db;

/**
 * A file attached to a meeting or its minutes: its name and the address it is opened from.
 */
public class AccessoryBean {
    private String accessoryName;
    private String accessoryPath;

    public String getAccessoryName() {
        return accessoryName;
    }

    public String getAccessoryPath() {
        return accessoryPath;
    }
}
