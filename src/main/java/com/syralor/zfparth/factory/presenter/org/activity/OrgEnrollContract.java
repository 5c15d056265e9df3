/*
 * Defines how a screen and its presenter exchange data: the presenter loads ApplyBean entries for
 * the given p, page and type, then signals changData.
 */
package com.syralor.zfparth.factory.presenter.org.activity;

import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgEnrollContract {
    interface View extends BaseContract.View<Presenter>{
        public void onSuccess(List<ApplyBean> applyBeans);

        public void changData();
    }
    interface Presenter extends BaseContract.Presenter{
        public void activityList(int p,int page,int type);
    }
}
