package com.syralor.zfparth.factory.model.db;

/**
 * One slice of the meeting statistics (by status or by class): its name, count and share
 * of the whole in percent.
 */
public class AllCountBean {
    private String name;
    private int value;
    private double percentage;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public double getPercentage() {
        return percentage;
    }
}
