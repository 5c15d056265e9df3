/*
 * Pairs an int count in numbers with a float in percentage; nothing here computes one from the
 * other or limits percentage to a range.
 */
package com.syralor.zfparth.factory.model.db;

public class NumberBean {
    private int numbers;
    private float percentage;

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
