/*
 * Declares the pair for adding a note: the presenter sends the note fields, and the view is told
 * only that saving succeeded.
 */
package com.syralor.zfparth.factory.presenter.study.notes;

import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * 添加笔记
 *
 */
public interface StudyNotesContract {
    interface View extends BaseContract.View<Presenter> {
        void onAddNotesSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        void addNotes(String phone, int course_id, int type, int status, int state, String content, String org_id);
    }
}
