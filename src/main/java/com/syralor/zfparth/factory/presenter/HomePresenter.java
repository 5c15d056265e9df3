/*
 * Loads home data for an id through HomeModel and passes the outcome to the home view, showing
 * loading first.
 */
package com.syralor.zfparth.factory.presenter;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.home.HomeModel;
import com.syralor.zfparth.factory.model.db.HomeResultInfo;

public class HomePresenter extends BasePresenter<HomeContract.View>
    implements HomeContract.Presenter{
 

    private static final String TAG = "HomePresenter";
    private HomeModel homeModel;

    public HomePresenter(HomeContract.View view, Fragment baseFragmnet) {
        super(view);
        // The fragment only builds the model; it is not handed to the base class, which is given
        // just the view.
        homeModel = new HomeModel(baseFragmnet);
    }

    @Override
    public void homeInfo(String id) {
        // start shows the loading state before the request goes out.
        start();
        homeModel.getHomeInfo(id, new DataSource.Callback<HomeResultInfo>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(HomeResultInfo homeResultInfo) {
                // The result is delivered first and changData follows, so the view already holds
                // the new data when it is told to refresh.
                getView().onSuccess(homeResultInfo);
                getView().changData();
            }
        });
    }
}
