/*
 * Searches by title for one page of audio results and passes them to an audio view as HotBean
 * items. A SearchModel bound to the fragment sends the request, which combines the paging, type
 * and title arguments with the stored user id. On success the untyped reply is converted through
 * JSON; on failure the message goes to showError.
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

public class SearchAudioPresenter extends BasePresenter<SearchContract.AudioView> implements SearchContract.Presenter {

    private SearchModel searchModel;

    public SearchAudioPresenter(SearchContract.AudioView audioView, Fragment baseFrgmnet) {
        super(audioView, baseFrgmnet);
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
                // HotBean is the element type here, and the JSON round trip is what turns the
                // model's plain Object into a typed list.
                List<HotBean> hotBeans = GsonUtil.parseString2List(jsonString, HotBean.class);
                // With isSearch true the view gets onSearchSuccess followed by changeData; with
                // false only onSearchAudio is called.
                if (isSearch){
                    getView().onSearchSuccess(hotBeans);
                    getView().changeData();}else {
                    getView().onSearchAudio(hotBeans);
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}
