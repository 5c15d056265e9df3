/*
 * The presenter loads an AnswerInfoBean by string id and starts a question session for an exam
 * scene id; the view receives the bean and a startQuestion signal.
 */
package com.syralor.zfparth.factory.presenter.study.answer;

import com.syralor.zfparth.factory.model.db.AnswerInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface AnswerInfoContract {
    interface Presenter extends BaseContract.Presenter {
        void searchAnswerInfo(String id);

        void startQuestion(int exam_scene_id);
    }

    interface View extends BaseContract.View<Presenter> {
        void onSuccess(AnswerInfoBean result);

        void startQuestion();
    }
}
