package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * The members whose birthday falls on the asked day, and how many.
 */
public class OrgBirthdayBean {
    private int count;
    private List<BirthdayUserInfoBean> list;

    public int getCount() {
        return count;
    }

    public List<BirthdayUserInfoBean> getList() {
        return list;
    }
}
