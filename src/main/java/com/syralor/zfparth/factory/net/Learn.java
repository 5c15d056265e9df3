/*
 * Simple holder for a uid with a task id and a task course id, built either empty or from all
 * three values and exposed through getters and setters.
 */
package com.syralor.zfparth.factory.net;

public class Learn {
    private String uid;
    private int task_id;
    private int task_course_id;

    /**
     * Leaves uid null and both ids 0 until the setters are called.
     */
    public Learn() {

    }

    public Learn(String uid, int task_id, int task_course_id) {
        this.uid = uid;
        this.task_id = task_id;
        this.task_course_id = task_course_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_course_id() {
        return task_course_id;
    }

    public void setTask_course_id(int task_course_id) {
        this.task_course_id = task_course_id;
    }
}
