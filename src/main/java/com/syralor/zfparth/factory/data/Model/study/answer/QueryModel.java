/*
 * Sends a QueryApi to the answerComplete endpoint of the RemoteService from the RetrofitUtils
 * singleton and subscribes through the inherited doActivitySubscribe. A MyObserver turns the reply
 * into a callback, giving the AnswerSuccessResult to onDataLoaded or the error text to
 * onDataNotAvailable. The model holds no state of its own.
 */
package com.syralor.zfparth.factory.data.Model.study.answer;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.study.QueryApi;
import com.syralor.zfparth.factory.model.db.AnswerSuccessResult;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class QueryModel extends BaseModule {
    public QueryModel(Activity baseActivity) {
        super(baseActivity);
    }

    public void answerComplete(QueryApi api, DataSource.Callback<AnswerSuccessResult> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.answerComplete(api), new MyObserver<AnswerSuccessResult>() {
            @Override
            public void onSuccess(AnswerSuccessResult result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}
