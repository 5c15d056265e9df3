/*
 * Holds nine separately named lists of content items, each filled and read through its own setter
 * and getter pair. Every field stays null until its setter runs. The setters store the caller's
 * list reference as given, so later changes to that list show through the getters.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.ArrayList;

public class HomeResultInfo {
    //定义每一个实体
    private ArrayList<BannerBean> banner;
    /**
     * journalism, soundbite and poverty_alleviation all hold NewsBean items, so one NewsBean
     * handler can process any of these three lists.
     */
    private ArrayList<NewsBean> journalism;
    private ArrayList<ApplyBean> activity;
    private ArrayList<NewsBean> soundbite;
    private ArrayList<AudioBean> audio;
    private ArrayList<NewsBean> poverty_alleviation;
    private ArrayList<RedStarBean> red_star;
    private ArrayList<AlbumBean> album;
    private ArrayList<VRBean> vr;

    public ArrayList<NewsBean> getJournalism() {
        return journalism;
    }

    public void setJournalism(ArrayList<NewsBean> journalism) {
        this.journalism = journalism;
    }

    public ArrayList<ApplyBean> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<ApplyBean> activity) {
        this.activity = activity;
    }

    public ArrayList<NewsBean> getSoundbite() {
        return soundbite;
    }

    public void setSoundbite(ArrayList<NewsBean> soundbite) {
        this.soundbite = soundbite;
    }

    public ArrayList<AudioBean> getAudio() {
        return audio;
    }

    public void setAudio(ArrayList<AudioBean> audio) {
        this.audio = audio;
    }

    public ArrayList<NewsBean> getPoverty_alleviation() {
        return poverty_alleviation;
    }

    public void setPoverty_alleviation(ArrayList<NewsBean> poverty_alleviation) {
        this.poverty_alleviation = poverty_alleviation;
    }

    public ArrayList<RedStarBean> getRed_star() {
        return red_star;
    }

    public void setRed_star(ArrayList<RedStarBean> red_star) {
        this.red_star = red_star;
    }

    public ArrayList<AlbumBean> getAlbum() {
        return album;
    }

    public void setAlbum(ArrayList<AlbumBean> album) {
        this.album = album;
    }

    public ArrayList<VRBean> getVr() {
        return vr;
    }

    public void setVr(ArrayList<VRBean> vr) {
        this.vr = vr;
    }

    /**
     * banner is declared first but its accessors come last; the order of members has no effect on
     * behaviour here.
     */
    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }
}
