/*
 * Searches by title for one page of news results and hands them to a news view as NewsBean items.
 * The request carries the paging, type and title arguments with the stored user id and is sent
 * through a SearchModel bound to the fragment. A reply is converted through a Gson JSON round
 * trip, and a failure message goes straight to showError.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.search.SearchModel;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNewsPresenter extends BasePresenter<SearchContract.NewsView> implements SearchContract.Presenter {
    private static final String TAG = "SearchNewsPresenter";
    private SearchModel searchModel;

    public SearchNewsPresenter(SearchContract.NewsView view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        searchModel = new SearchModel(baseFrgmnet);
    }

    @Override
    public void search(String content, int p, int page, int type, boolean isSearch) {
        Map<String, Object> request = new HashMap<>();
        request.put("p", p);
        request.put("page", page);
        request.put("uid", Account.getUserId());
        request.put("type", type);
        request.put("title", content);
        searchModel.searchInfo(request, new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object object) {
                String jsonString = new Gson().toJson(object);
                // NewsBean is the element type passed to GsonUtil when it reparses the JSON
                // string.
                List<NewsBean> newsBeans = GsonUtil.parseString2List(jsonString, NewsBean.class);
                // With isSearch true the view gets onSearchSuccess and then changeData; with false
                // only onSearchNews is called.
                if (isSearch){getView().onSearchSuccess(newsBeans);
                getView().changeData();
                }else {
                    getView().onSearchNews(newsBeans);
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}
