/*
 * Carries seven int counters plus two lists, second of Integer and date of String. The counters
 * default to 0 and the lists to null until set; none of the values are computed or checked here.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class StudyDataBean {

    private int note_numbers;
    private int total_duration;
    private int video_numbers;
    private int audio_numbers;
    private int special_numbers;
    private int continuity_days;
    private int clock_days;
    /**
     * second and date are separate lists; nothing here keeps their lengths equal, so code pairing
     * them by index must check both sizes first.
     */
    private List<Integer> second;

    public int getNote_numbers() {
        return note_numbers;
    }

    public void setNote_numbers(int note_numbers) {
        this.note_numbers = note_numbers;
    }

    public int getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(int total_duration) {
        this.total_duration = total_duration;
    }

    public int getVideo_numbers() {
        return video_numbers;
    }

    public void setVideo_numbers(int video_numbers) {
        this.video_numbers = video_numbers;
    }

    public int getAudio_numbers() {
        return audio_numbers;
    }

    public void setAudio_numbers(int audio_numbers) {
        this.audio_numbers = audio_numbers;
    }

    public int getSpecial_numbers() {
        return special_numbers;
    }

    public void setSpecial_numbers(int special_numbers) {
        this.special_numbers = special_numbers;
    }

    public int getContinuity_days() {
        return continuity_days;
    }

    public void setContinuity_days(int continuity_days) {
        this.continuity_days = continuity_days;
    }

    public int getClock_days() {
        return clock_days;
    }

    public void setClock_days(int clock_days) {
        this.clock_days = clock_days;
    }

    public List<Integer> getSecond() {
        return second;
    }

    public void setSecond(List<Integer> second) {
        this.second = second;
    }

    /**
     * date is declared after the methods, unlike the other fields; its position in the class
     * changes nothing.
     */
    private List<String> date;

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }
}
