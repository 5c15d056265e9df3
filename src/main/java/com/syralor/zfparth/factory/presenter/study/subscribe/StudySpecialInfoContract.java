/*
 * Declares the pair for the course detail screen: subscribing, adding notes, recording learning
 * against a task, and logging study time. Only subscribing and adding notes have success callbacks
 * on the view.
 */
package com.syralor.zfparth.factory.presenter.study.subscribe;

import com.syralor.zfparth.factory.presenter.BaseContract;

public interface StudySpecialInfoContract {
    interface View extends BaseContract.View<Presenter> {
        void onSubscribeSuccess();
        void onAddNotesSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        void courseSubscribe(String phone, int course_id, int type, int status);

        void addNotes(String phone, int course_id, int type, int status, int state, String content, String org_id);

        void recordLearn(int task_id, int task_course_id);

        void studyLog(int status, int course_id, int chapter_id, int type, int learn_duration, int state);
    }
}
