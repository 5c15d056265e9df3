package com.syralor.zfparth.factory.model.api.study;

/**
 * Body of start_question: the exam the user starts.
 */
public class Answer {
    private int exam_scene_id;
    private String phone;

    public void setExam_scene_id(int exam_scene_id) {
        this.exam_scene_id = exam_scene_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
