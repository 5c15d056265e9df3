/*
 * Holds an int num with a double num_percentage; the two are set independently and no range is
 * enforced on the percentage.
 */
package com.syralor.zfparth.factory.model.db;

public class PayBean {
    private int num;
    private double num_percentage;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getNum_percentage() {
        return num_percentage;
    }

    public void setNum_percentage(double num_percentage) {
        this.num_percentage = num_percentage;
    }
}
