package com.syralor.zfparth.factory.model.api.study;

/**
 * Body of course_subscribe: subscribes the user to a course, or cancels it.
 */
public class SubscribeBean {
    private int course_id;
    private String phone;
    private int status;
    private int type;

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
