/*
 * Holds a birthday payload with user info, a count and three lists of photo, content and list
 * entries, exposed through plain accessors.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class BirthdayOtherInfoBean {

    private BirthdayUserInfoBean info;
    /**
     * count is kept apart from the lists; nothing here ties it to the size of any list.
     */
    private int count;
    /**
     * Each list field stays null until its setter assigns it.
     */
    private List<BirthdayPhotoBean> photo;
    private List<BirthdayContentBean> content;
    private List<BirthdayListBean> list;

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

    public List<BirthdayPhotoBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<BirthdayPhotoBean> photo) {
        this.photo = photo;
    }

    public List<BirthdayContentBean> getContent() {
        return content;
    }

    public void setContent(List<BirthdayContentBean> content) {
        this.content = content;
    }

    public List<BirthdayListBean> getList() {
        return list;
    }

    public void setList(List<BirthdayListBean> list) {
        this.list = list;
    }
}
