/*
 * Runs a title search for one page of results and delivers the hits to an activity-search view as
 * ApplyBean items. The request map combines the arguments with the stored user id and is sent
 * through a SearchModel created with the fragment. The untyped result is turned into a typed list
 * by round-tripping it through JSON.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.search.SearchModel;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivityPresenter extends BasePresenter<SearchContract.ActivityView> implements SearchContract.Presenter {

    private SearchModel searchModel;

    public SearchActivityPresenter(SearchContract.ActivityView view, Fragment baseFrgmnet) {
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
                // The model returns a plain Object, so Gson serialises it back to JSON and
                // GsonUtil reparses it as a list of ApplyBean.
                String jsonSting = new Gson().toJson(object);
                List<ApplyBean> applyBeans = GsonUtil.parseString2List(jsonSting, ApplyBean.class);
                // isSearch picks the callback: true calls onSearchSuccess and then changeData,
                // false calls onSearchActivity alone.
                if (isSearch){
                    getView().onSearchSuccess(applyBeans);
                    getView().changeData();
                }else {
                    getView().onSearchActivity(applyBeans);
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}
