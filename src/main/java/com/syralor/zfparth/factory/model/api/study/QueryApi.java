package com.syralor.zfparth.factory.model.api.study;

/**
 * Body of answer_complete: the exam id and the user's answers as one JSON string.
 */
public class QueryApi {
    private int id;
    private String phone;
    private String answer;

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
