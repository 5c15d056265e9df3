/*
 * Pairs a list of AlbumBean items with a list of ClassBean items; nothing ties their lengths
 * together, and both are null until their setters run.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.ArrayList;

public class PulAlbumResultBean {

    private ArrayList<AlbumBean> albumBeans; //封面列表
    private ArrayList<ClassBean> classBeans;  //合集类型

    public ArrayList<AlbumBean> getAlbumBeans() {
        return albumBeans;
    }

    public void setAlbumBeans(ArrayList<AlbumBean> albumBeans) {
        this.albumBeans = albumBeans;
    }

    public ArrayList<ClassBean> getClassBeans() {
        return classBeans;
    }

    public void setClassBeans(ArrayList<ClassBean> classBeans) {
        this.classBeans = classBeans;
    }
}
