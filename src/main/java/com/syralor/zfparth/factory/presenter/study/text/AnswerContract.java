/*
 * Defines the paired view and presenter for an answer-list request: the presenter takes paging,
 * status, phone and organisation inputs, and the view gets the resulting AnswerBean followed by a
 * changData call.
 */
package com.syralor.zfparth.factory.presenter.study.text;

import com.syralor.zfparth.factory.model.db.AnswerBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface AnswerContract {

    interface View extends BaseContract.View<Presenter> {

        void onSuccess(AnswerBean answerBean);

        void changData();
    }

    interface Presenter extends BaseContract.Presenter {

        void textList(int pn,int ps,int status,String phone,String orgId);
    }
}
