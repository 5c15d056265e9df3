/*
 * Loading a test's questions: testInfo takes a numeric id, and the view receives the list of
 * AnswerTextBean items.
 */
package com.syralor.zfparth.factory.presenter.study.answer;

import com.syralor.zfparth.factory.model.db.AnswerTextBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface AnswerTestInfoContract {

    interface Presenter extends BaseContract.Presenter {
        void testInfo(int id);
    }

    interface View extends BaseContract.View<Presenter> {
        void onSuccess(List<AnswerTextBean> results);
    }
}
