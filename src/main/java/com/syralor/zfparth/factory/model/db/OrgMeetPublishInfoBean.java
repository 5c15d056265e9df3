package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * The minutes of a meeting as saved so far, to go on editing them.
 */
public class OrgMeetPublishInfoBean {
    private String theme;
    private String summary;
    private List<PictureBean> picture;
    private List<AccessoryBean> accessory;
    private List<String> party_name;

    public String getTheme() {
        return theme;
    }

    public String getSummary() {
        return summary;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public List<AccessoryBean> getAccessory() {
        return accessory;
    }

    public List<String> getParty_name() {
        return party_name;
    }
}
