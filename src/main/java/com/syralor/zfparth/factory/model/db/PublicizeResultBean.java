/*
 * Groups three lists: VideoListBean items in video_list, NewListBean items in new_list and
 * BannerBean items in banner. BannerBean is the same type carried in banner of HomeResultInfo and
 * in bannder of OrgResultBean.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.ArrayList;

public class PublicizeResultBean {
    private ArrayList<VideoListBean> video_list;
    private ArrayList<NewListBean> new_list;
    private ArrayList<BannerBean> banner;

    public ArrayList<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(ArrayList<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    public ArrayList<NewListBean> getNew_list() {
        return new_list;
    }

    public void setNew_list(ArrayList<NewListBean> new_list) {
        this.new_list = new_list;
    }

    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }
}
