package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * The user's medals (medal_list), grouped.
 */
public class BadgeResultBean {
    private List<BadgeBean> data;

    public List<BadgeBean> getData() {
        return data;
    }
}
