/*
 * Wraps the id and the stored account phone in a TestInfo request, sends it through TestInfoModel,
 * and forwards the resulting AnswerTextBean list to onSuccess or the failure message to showError.
 */
package com.syralor.zfparth.factory.presenter.study.answer;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.answer.TestInfoModel;
import com.syralor.zfparth.factory.model.api.study.TestInfo;
import com.syralor.zfparth.factory.model.db.AnswerTextBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class AnswerTestInfoPresenter extends BasePresenter<AnswerTestInfoContract.View> implements AnswerTestInfoContract.Presenter {

    /**
     * Built from the activity in the constructor and used by every testInfo call.
     */
    private TestInfoModel testInfoModel;

    public AnswerTestInfoPresenter(AnswerTestInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        testInfoModel = new TestInfoModel(baseActivity);
    }

    @Override
    public void testInfo(int id) {
        TestInfo testInfo = new TestInfo();
        testInfo.setId(id);
        // The phone is read from Account when the request is built, not when the presenter is
        // created.
        testInfo.setPhone(Account.getAccount());
        testInfoModel.testInfo(testInfo, new DataSource.Callback<List<AnswerTextBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<AnswerTextBean> answerTextBeans) {
                // The list is passed to the view exactly as the model delivered it.
                getView().onSuccess(answerTextBeans);
            }
        });
    }

}
