package com.syralor.zfparth.factory.model.db;

/**
 * The user's total points.
 */
public class UserGrade {
    private int grade;

    public int getGrade() {
        return grade;
    }
}
