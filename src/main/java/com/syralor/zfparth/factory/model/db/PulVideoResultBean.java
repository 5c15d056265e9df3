/*
 * Has the same shape as PulAlbumResultBean, but its first list, bannerBeans, holds VideoListBean
 * items rather than BannerBean. classBeans uses the same ClassBean type, and both lists are null
 * until set.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.ArrayList;

public class PulVideoResultBean {

    private ArrayList<VideoListBean> bannerBeans; //封面列表
    private ArrayList<ClassBean> classBeans;  //合集类型

    public ArrayList<VideoListBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(ArrayList<VideoListBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public ArrayList<ClassBean> getClassBeans() {
        return classBeans;
    }

    public void setClassBeans(ArrayList<ClassBean> classBeans) {
        this.classBeans = classBeans;
    }
}
