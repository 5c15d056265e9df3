package com.syralor.zfparth.factory.model.db;

/**
 * A place in a user ranking: score, seconds taken and rank.
 */
public class UserRankListBean {
    private String name;
    private String photo;
    private int fraction;
    private int time_consuming;
    private int top;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getFraction() {
        return fraction;
    }

    public int getTime_consuming() {
        return time_consuming;
    }

    public int getTop() {
        return top;
    }
}
