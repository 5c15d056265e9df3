/*
 * Submits a finished set of answers: answerInfo serializes the answer list to JSON with Gson, puts
 * it into a QueryApi with the id and the stored account phone, and sends it through
 * QueryModel.answerComplete. The AnswerSuccessResult goes to onSuccess and a failure message goes
 * to showError.
 */
package com.syralor.zfparth.factory.presenter.study.answer;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.answer.QueryModel;
import com.syralor.zfparth.factory.model.api.study.QueryApi;
import com.syralor.zfparth.factory.model.db.Answer;
import com.syralor.zfparth.factory.model.db.AnswerSuccessResult;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class AnswerPresenter extends BasePresenter<AnswerContract.View> implements AnswerContract.Presenter {

    private QueryModel queryModel;

    public AnswerPresenter(AnswerContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        queryModel = new QueryModel(baseActivity);
    }

    @Override
    public void answerInfo(int id, List<Answer> answers) {
        // start is called before the request is built.
        start();

        // The answers travel as one JSON string in the answer field, not as a nested list; two
        // answers become the text of a JSON array holding two objects.
        String jsonString = new Gson().toJson(answers);
        QueryApi queryApi = new QueryApi();
        queryApi.setId(id);
        // The phone is read from Account each time answerInfo runs.
        queryApi.setPhone(Account.getAccount());
        queryApi.setAnswer(jsonString);
        queryModel.answerComplete(queryApi, new DataSource.Callback<AnswerSuccessResult>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(AnswerSuccessResult result) {
                getView().onSuccess(result);
            }
        });

    }
}
