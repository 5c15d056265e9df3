package com.syralor.zfparth.factory.model.db;

/**
 * An entry of a choice dialog: an exam (id, title) from exam_scene_list, or a week whose
 * start and end the screen sets. check marks the chosen entry.
 */
public class RankSelect {
    private int id;
    private String title;
    private String startTime;
    private String endTime;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
