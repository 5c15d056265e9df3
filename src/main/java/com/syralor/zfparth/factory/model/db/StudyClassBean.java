/*
 * Holds three lists of the same ClassBean type, video_class, audio_class and special_class, so one
 * ClassBean handler serves all three. Each list is stored and returned by reference and is null
 * until its setter runs.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.ArrayList;

public class StudyClassBean {
    private ArrayList<ClassBean> video_class;
    private ArrayList<ClassBean> audio_class;
    private ArrayList<ClassBean> special_class;

    public ArrayList<ClassBean> getVideo_class() {
        return video_class;
    }

    public void setVideo_class(ArrayList<ClassBean> video_class) {
        this.video_class = video_class;
    }

    public ArrayList<ClassBean> getAudio_class() {
        return audio_class;
    }

    public void setAudio_class(ArrayList<ClassBean> audio_class) {
        this.audio_class = audio_class;
    }

    public ArrayList<ClassBean> getSpecial_class() {
        return special_class;
    }

    public void setSpecial_class(ArrayList<ClassBean> special_class) {
        this.special_class = special_class;
    }
}
