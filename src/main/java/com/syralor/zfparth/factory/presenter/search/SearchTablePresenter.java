/*
 * Fetches two string lists for a search screen: table entries through a SearchTablesModel built
 * from the fragment, and history through the static HistoryHelper. Each loaded list is passed
 * unchanged to the matching view method, onTablesSuccess or onHistory.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.search.SearchTablesModel;
import com.syralor.zfparth.factory.data.helper.HistoryHelper;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class SearchTablePresenter extends BasePresenter<SearchTableContract.View> implements SearchTableContract.Presenter {


    /**
     * Used only by searchTablesInfo; the history path goes through HistoryHelper instead.
     */
    private SearchTablesModel searchModel;

    public SearchTablePresenter(SearchTableContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        searchModel = new SearchTablesModel(baseFrgmnet);
    }

    @Override
    public void searchTablesInfo() {
        // A failure message is shown through showError; a loaded list goes straight to
        // onTablesSuccess.
        searchModel.searchTableInfo(new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<String> strings) {
                getView().onTablesSuccess(strings);
            }
        });


    }

    @Override
    public void searchHistoryInfo() {
        // Unlike searchTablesInfo, this calls the static HistoryHelper, so it does not depend on
        // the model created in the constructor.
        HistoryHelper.searchHistoryInfo(new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {

            }

            @Override
            public void onDataLoaded(List<String> strings) {
                getView().onHistory(strings);
            }
        });
    }
}
