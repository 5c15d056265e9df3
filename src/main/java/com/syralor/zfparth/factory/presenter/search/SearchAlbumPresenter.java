/*
 * Searches by title for one page of results and hands them to an album view as AlbumBean items.
 * The request carries p, page, type, title and the stored user id, and it is sent through a
 * SearchModel bound to the fragment. The reply comes back untyped and is converted through JSON
 * before the view sees it.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.search.SearchModel;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAlbumPresenter extends BasePresenter<SearchContract.AlbumView> implements SearchContract.Presenter {
    private SearchModel searchModel;

    public SearchAlbumPresenter(SearchContract.AlbumView view, Fragment baseFrgmnet) {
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
                // Gson serialises the untyped result so that GsonUtil can reparse it with
                // AlbumBean as the element type.
                String jsonString = new Gson().toJson(object);
                List<AlbumBean> albumBeans = GsonUtil.parseString2List(jsonString, AlbumBean.class);
                // When isSearch is true, the list goes to onSearchSuccess and changeData follows;
                // otherwise only onSearchAlbum receives it.
                if (isSearch){getView().onSearchSuccess(albumBeans);
                getView().changeData();
                }else {
                    getView().onSearchAlbum(albumBeans);
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}
