/*
 * Runs a paged search for the stored account's user through SearchModel and delivers the results
 * to a video view as HotBean items. The loaded object is re-serialized with Gson and parsed into a
 * list; isSearch chooses between onSearchSuccess followed by changeData, or onSearchVideo alone.
 * Failures go to showError with the model's message.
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

public class SearchVideoPresenter extends BasePresenter<SearchContract.VideoView> implements SearchContract.Presenter {

    private SearchModel searchModel;

    public SearchVideoPresenter(SearchContract.VideoView view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        searchModel = new SearchModel(baseFrgmnet);
    }

    @Override
    public void search(String content, int p, int page, int type, boolean isSearch) {

        // Request keys match SearchSpecialPresenter, with uid read from Account when the call is
        // made.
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

                // Gson writes the untyped result back to JSON so GsonUtil can rebuild it as a
                // typed HotBean list.
                String jsonString = new Gson().toJson(object);
                List<HotBean> hotBeans = GsonUtil.parseString2List(jsonString, HotBean.class);
                // The isSearch flag chosen by the caller decides whether the list is treated as a
                // new search result or as video content.
                if (isSearch) {
                    getView().onSearchSuccess(hotBeans);
                    getView().changeData();
                } else {
                    getView().onSearchVideo(hotBeans);
                }
            }
        });


    }
}
