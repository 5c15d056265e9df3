package com.syralor.zfparth.factory.presenter.study.answer;

import com.syralor.zfparth.factory.model.db.Answer;
import com.syralor.zfparth.factory.model.db.AnswerSuccessResult;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

/**
 * Submitting answers: answerInfo takes an id and the list of answers, and the view receives an
 * AnswerSuccessResult from the submission.
 */
public interface AnswerContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccess(AnswerSuccessResult answerSuccessResult);
    }

    interface Presenter extends BaseContract.Presenter {
        void answerInfo(int id, List<Answer> answers);
    }
}
