/*
 * Requests an AnswerBean from the remote testList endpoint and hands the outcome to a DataSource
 * callback: a parsed result goes to onDataLoaded, a failure message goes to onDataNotAvailable.
 */
package com.syralor.zfparth.factory.data.Model.study.text;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.AnswerBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class TextModel extends BaseModule {

    public TextModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The rules map goes to RemoteService.testList unchanged. The method returns right away, and
     * the callback runs later from inside the observer.
     */
    public void testList(Map<String, Object> rules, DataSource.Callback<AnswerBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.testList(rules), new MyObserver<AnswerBean>() {
            @Override
            public void onSuccess(AnswerBean answerBeans) {
                callback.onDataLoaded(answerBeans);
            }

            // The failure arrives as a String, so that text is all the caller gets to explain what
            // went wrong.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}
