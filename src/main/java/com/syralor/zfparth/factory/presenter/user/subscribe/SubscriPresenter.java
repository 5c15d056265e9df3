/*
 * Fetches a filtered, paged list of HotBean records through a SubscribeModel bound to the host
 * fragment and hands the outcome to the view. searchList packs its four arguments into a request
 * map and passes it to the model. The model's callback then routes either an error message to
 * showError or the loaded list to onSuccess.
 */
package com.syralor.zfparth.factory.presenter.user.subscribe;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.SubscribeModel;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubscriPresenter extends BasePresenter<SubscriContract.View>
        implements SubscriContract.Presenter {

    private SubscribeModel subscribeModel;

    public SubscriPresenter(SubscriContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        subscribeModel = new SubscribeModel(baseFrgmnet);
    }

    @Override
    public void searchList(int p, int page, String phone, int status) {
        // The keys p, page, phone and status are the names the model receives; phone may be null,
        // since HashMap accepts null values.
        Map<String,Object> request = new HashMap<>();
        request.put("p",p);
        request.put("page",page);
        request.put("phone",phone);
        request.put("status",status);
        // Both callback branches reach the view through getView(), so the view must still be
        // attached when the model answers.
        subscribeModel.subscribeList(request, new DataSource.Callback<ArrayList<HotBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<HotBean> hotBeans) {
                getView().onSuccess(hotBeans);
            }
        });
    }
}
