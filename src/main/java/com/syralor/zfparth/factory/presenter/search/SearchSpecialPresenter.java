/*
 * Builds a paged search request for the stored account's user, hands it to SearchModel, and turns
 * whatever object the model returns into a list of HotBean by writing it back to JSON with Gson
 * and parsing that text as a list. The isSearch flag picks which view methods receive the list,
 * and a failure message goes to showError.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.search.SearchModel;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSpecialPresenter extends BasePresenter<SearchContract.SpecialView> implements SearchContract.Presenter {

    private static final String TAG = "SearchSpecialPresenter";

    /**
     * Created once in the constructor from the fragment and reused by every search call.
     */
    private SearchModel searchModel;

    public SearchSpecialPresenter(SearchContract.SpecialView view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        searchModel = new SearchModel(baseFrgmnet);
    }

    @Override
    public void search(String content, int p, int page, int type, boolean isSearch) {
        // The keys p, page, uid, type and title form the request; uid is read from Account each
        // time search runs, not when the presenter is built.
        Map<String, Object> request = new HashMap<>();
        request.put("p", p);
        request.put("page", page);
        request.put("uid", Account.getUserId());
        request.put("type", type);
        request.put("title", content);
        searchModel.searchInfo(request, new DataSource.Callback<Object>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(Object object) {

                // The loaded result is untyped, so a Gson round trip turns it into JSON text that
                // GsonUtil can parse into HotBean items.
                String jsonString = new Gson().toJson(object);
                List<HotBean> hotBeans = GsonUtil.parseString2List(jsonString, HotBean.class);
                // When isSearch is true the list goes to onSearchSuccess and changeData follows;
                // when false only onSearchSpecil is called.
                if (isSearch) {
                    getView().onSearchSuccess(hotBeans);
                    getView().changeData();
                } else {
                    getView().onSearchSpecil(hotBeans);
                }
            }
        });


    }
}
