/*
 * Searches by title for one page of results and delivers them to a rule view as SystemBean items.
 * The request combines the paging, type and title arguments with the stored user id and is sent
 * through a SearchModel bound to the fragment. The reply arrives as a plain Object, is
 * re-serialised with Gson, and is parsed into the typed list.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.search.SearchModel;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRulePresenter extends BasePresenter<SearchContract.RuleView> implements SearchContract.Presenter {

    private SearchModel searchModel;

    public SearchRulePresenter(SearchContract.RuleView ruleView, Fragment baseFrgmnet) {
        super(ruleView, baseFrgmnet);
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
                // The list is parsed with SystemBean as its element type, which is the type
                // RuleView's callbacks accept.
                List<SystemBean> albumBeans = GsonUtil.parseString2List(jsonString, SystemBean.class);
                // isSearch true calls onSearchSuccess and then changeData; false calls
                // onSearchRule only.
                if (isSearch){getView().onSearchSuccess(albumBeans);
                getView().changeData();
                }else {
                    getView().onSearchRule(albumBeans);
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}
