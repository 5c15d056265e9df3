/*
 * Defines how a screen and its presenter exchange data: one request delivers a whole
 * OrgResultBean, the other delivers only its OrgListBean list through onMeetSuccess.
 */
package com.syralor.zfparth.factory.presenter.org;

import com.syralor.zfparth.factory.model.db.OrgListBean;
import com.syralor.zfparth.factory.model.db.OrgResultBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgHomeContract {
    interface View extends BaseContract.View<Presenter>{
        public void onSuccess(OrgResultBean orgResultBean);

        public void onMeetSuccess(List<OrgListBean> orgListBeans);

        public void changData();
    }
    interface Presenter extends BaseContract.Presenter{

        public void orgHomeInfo(int p,int page);

        public void getMeetInfo(int p,int page);
    }
}
