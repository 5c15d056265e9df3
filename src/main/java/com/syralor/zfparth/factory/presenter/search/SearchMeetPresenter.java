/*
 * Searches by title for one page of meeting results and delivers them to a meeting view as
 * OrgMeetBean.ListBean items. The request holds the paging, type and title arguments plus the
 * stored user id, and it goes through a SearchModel bound to the fragment. The untyped reply is
 * re-serialised with Gson and parsed into the nested ListBean type.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.search.SearchModel;
import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMeetPresenter extends BasePresenter<SearchContract.MeetView> implements SearchContract.Presenter {
    private SearchModel searchModel;

    public SearchMeetPresenter(SearchContract.MeetView view, Fragment baseFrgmnet) {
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
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(Object object) {
                String jsonString = new Gson().toJson(object);
                // Parsing targets the nested ListBean class, so the reply is read as a list of
                // entries rather than as a whole OrgMeetBean.
                List<OrgMeetBean.ListBean> albumBeans = GsonUtil.parseString2List(jsonString, OrgMeetBean.ListBean.class);
                // isSearch true routes the list to onSearchSuccess followed by changeData; false
                // routes it to onSeachMeet.
                if (isSearch){getView().onSearchSuccess(albumBeans);
                    getView().changeData();
                }else {
                    getView().onSeachMeet(albumBeans);
                }
            }
        });

    }
}
