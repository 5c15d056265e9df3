/*
 * Loads a list of AnswerTextBean for a TestInfo request. testInfo gets the RemoteService from the
 * RetrofitUtils singleton and subscribes through the inherited doActivitySubscribe. A MyObserver
 * then forwards the list to onDataLoaded or the error text to onDataNotAvailable.
 */
package com.syralor.zfparth.factory.data.Model.study.answer;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.study.TestInfo;
import com.syralor.zfparth.factory.model.db.AnswerTextBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class TestInfoModel extends BaseModule {
    public TestInfoModel(Activity baseActivity) {
        super(baseActivity);
    }
    public void testInfo(TestInfo testInfo,
                         DataSource.Callback<List<AnswerTextBean>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // This testInfo overload takes a TestInfo object, unlike the String-keyed one that
        // AnswerModel calls, and its reply is typed as a list.
        doActivitySubscribe(service.testInfo(testInfo),new MyObserver<List<AnswerTextBean>>() {
            @Override
            public void onSuccess(List<AnswerTextBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}
