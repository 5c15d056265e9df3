/*
 * Declares the presenter and view pair for a paged news list within one class. The view gets the
 * list of news items and then changData to switch layout.
 */
package com.syralor.zfparth.factory.presenter.publicize.news;

import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface PulNewsListContract {

    interface Presenter extends BaseContract.Presenter{
        void getClassInfo(int p, int page,int classId);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<NewsBean> newsBeans);

        void changData();
    }

}
