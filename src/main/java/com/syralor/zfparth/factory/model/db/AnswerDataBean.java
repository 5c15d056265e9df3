package com.syralor.zfparth.factory.model.db;

/**
 * An exam of the exam list. state: 1 not started yet, 2 time is over, 3 open for answering.
 * Times are in seconds.
 */
public class AnswerDataBean {
    private int id;
    private String title;
    private int state;
    private int create_time;
    private int close_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getClose_time() {
        return close_time;
    }
}
