/*
 * Holds a birthday payload: a link, one BirthdayUserInfoBean, a count and a list of
 * BirthdayListBean entries. All of them are read and written through plain accessors with no
 * checks.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class BirthdayInfoBean {

    private String link;
    private BirthdayUserInfoBean info;
    /**
     * count is stored separately from list and is not derived from the list's size.
     */
    private int count;
    private List<BirthdayListBean> list;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public BirthdayUserInfoBean getInfo() {
        return info;
    }

    public void setInfo(BirthdayUserInfoBean info) {
        this.info = info;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BirthdayListBean> getList() {
        return list;
    }

    public void setList(List<BirthdayListBean> list) {
        this.list = list;
    }
}
