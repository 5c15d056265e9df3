/*
 * Request body for study_log, built empty and then filled field by field through its setters
 * before it is sent. It has no getters, and any setter left uncalled leaves its field at 0, or at
 * null for phone.
 */
package com.syralor.zfparth.factory.model.api.study;

/**
 * Body of study_log: how long (seconds) the user learned one chapter of a course.
 */
public class StudyLog {
    private String phone;
    private int course_id;
    private int chapter_id;
    private int type;
    /**
     * Seconds spent on the chapter, e.g. 90 for a minute and a half.
     */
    private int learn_duration;
    private int state;
    private int status;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLearn_duration(int learn_duration) {
        this.learn_duration = learn_duration;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
