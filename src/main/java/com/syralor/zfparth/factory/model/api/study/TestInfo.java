package com.syralor.zfparth.factory.model.api.study;

/**
 * Body of TestInfo/info: the exam whose questions and answers the user reviews.
 */
public class TestInfo {
    private int id;
    private String phone;

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
