/*
 * Wraps two remote calls: testInfo fetches an AnswerInfoBean for a unique key, and startQuestion
 * sends an Answer and receives a list of strings. Each method takes the RemoteService from the
 * RetrofitUtils singleton and hands the request and a MyObserver to the inherited
 * doActivitySubscribe. It then relays the outcome to the caller's DataSource.Callback: data goes
 * to onDataLoaded and error text to onDataNotAvailable. No state is kept between calls, so they
 * can be made in any order.
 */
package com.syralor.zfparth.factory.data.Model.study.answer;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.study.Answer;
import com.syralor.zfparth.factory.model.db.AnswerInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class AnswerModel extends BaseModule {
    public AnswerModel(Activity baseActivity) {
        super(baseActivity);
    }


    public void testInfo(String unique, DataSource.Callback<AnswerInfoBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.testInfo(unique),new MyObserver<AnswerInfoBean>() {

            @Override
            public void onSuccess(AnswerInfoBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * The reply list is forwarded untouched, and nothing here inspects its contents.
     */
    public void startQuestion(Answer answer, DataSource.Callback<List<String>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.startQuestion(answer), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}
