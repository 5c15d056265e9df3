/*
 * Two requests go through one AnswerModel built from the activity. searchAnswerInfo passes the id
 * to testInfo and forwards the AnswerInfoBean to onSuccess. startQuestion builds an api Answer
 * from the exam scene id and the stored account phone, sends it, and on success only calls the
 * view's startQuestion. Either failure goes to showError.
 */
package com.syralor.zfparth.factory.presenter.study.answer;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.answer.AnswerModel;
import com.syralor.zfparth.factory.model.api.study.Answer;
import com.syralor.zfparth.factory.model.db.AnswerInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class AnswerInfoPresenter extends BasePresenter<AnswerInfoContract.View> implements AnswerInfoContract.Presenter {

    /**
     * Shared by searchAnswerInfo and startQuestion.
     */
    private AnswerModel answerModel;

    public AnswerInfoPresenter(AnswerInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        answerModel = new AnswerModel(baseActivity);
    }

    @Override
    public void searchAnswerInfo(String id) {
        answerModel.testInfo(id, new DataSource.Callback<AnswerInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(AnswerInfoBean answerInfoBean) {
                getView().onSuccess(answerInfoBean);
            }
        });
    }

    @Override
    public void startQuestion(int exam_scene_id) {
        // This Answer is the api request type, separate from the db Answer that AnswerContract
        // uses for submitted answers.
        Answer answer = new Answer();
        answer.setExam_scene_id(exam_scene_id);
        answer.setPhone(Account.getAccount());
        answerModel.startQuestion(answer, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<String> strings) {
                // The returned string list is not used; reaching onDataLoaded is enough to tell
                // the view to start.
                getView().startQuestion();
            }
        });
    }


}
