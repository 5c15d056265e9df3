/*
 * Bundles the two lists the study page needs into one object. Each list is set separately, so
 * either one stays null until its setter runs.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.ArrayList;

/**
 * The study page: its banners and hot courses, from two requests.
 */
public class StudyResultBean {
    private ArrayList<BannerBean> bannerBeans;
    private ArrayList<HotBean> hot;

    public ArrayList<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public ArrayList<HotBean> getHot() {
        return hot;
    }

    public void setBannerBeans(ArrayList<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public void setHot(ArrayList<HotBean> hot) {
        this.hot = hot;
    }
}
