/*
 * Pairs a view that receives table names and search history as string lists with a presenter that
 * fetches each of them on request.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface SearchTableContract {

    interface View extends BaseContract.View<Presenter> {
        // 查询成功
        void onTablesSuccess(List<String> searchList);

        void onHistory(List<String> history);
    }

    interface Presenter extends BaseContract.Presenter {
        void searchTablesInfo();

        void searchHistoryInfo();
    }
}
