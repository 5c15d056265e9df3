/*
 * Turns textList arguments into a request map for TextModel.testList and relays the asynchronous
 * outcome back to the view, either as an error message or as an AnswerBean followed by changData.
 */
package com.syralor.zfparth.factory.presenter.study.text;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.text.TextModel;
import com.syralor.zfparth.factory.model.db.AnswerBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AnswerPresenter extends BasePresenter<AnswerContract.View>
        implements AnswerContract.Presenter {

    private TextModel textModel;

    public AnswerPresenter(AnswerContract.View view, Fragment baseFrgmnet) {
        super(view,baseFrgmnet);
        textModel = new TextModel(baseFrgmnet);
    }

    @Override
    public void textList(int pn, int ps, int status, String phone, String orgId) {
        // pn goes under "p" and ps under "page", not the other way round; phone and orgId are
        // stored as given, and a HashMap also accepts them when null.
        Map<String,Object> request = new HashMap<>();
        request.put("p",pn);
        request.put("page",ps);
        request.put("status",status);
        request.put("phone",phone);
        request.put("org_id",orgId);
        textModel.testList(request, new DataSource.Callback<AnswerBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(AnswerBean answerBean) {
                getView().onSuccess(answerBean);
                // changData runs only after onSuccess has delivered the bean, so the view holds
                // the new data before it is told to change.
                getView().changData();
            }
        });
    }
}
