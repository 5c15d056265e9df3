/*
 * Searches by title for one page of results and gives them to a microvision view as VideoListBean
 * items, the same element type that PulVideoListPresenter loads. A SearchModel bound to the
 * fragment sends p, page, type, title and the stored user id. The untyped reply is turned back
 * into JSON and parsed into the typed list, and errors go to showError.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.search.SearchModel;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMicrovisionPresenter extends BasePresenter<SearchContract.MicrovisionView> implements SearchContract.Presenter {

    private SearchModel searchModel;

    public SearchMicrovisionPresenter(SearchContract.MicrovisionView microvisionView, Fragment baseFrgmnet) {
        super(microvisionView, baseFrgmnet);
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
                // The round trip through a JSON string is needed because searchInfo yields a plain
                // Object rather than a typed list.
                List<VideoListBean> videoListBeans = GsonUtil.parseString2List(jsonString, VideoListBean.class);
                // isSearch true calls onSearchSuccess and then changeData; false calls
                // onSearchMicrovision alone.
                if (isSearch){
                    getView().onSearchSuccess(videoListBeans);
                    getView().changeData();}else {
                    getView().onSearchMicrovision(videoListBeans);
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}
