/*
 * Contract for a paged system list filtered by class id: the view receives a loaded page as
 * SystemBean items, followed by a changData call.
 */
package com.syralor.zfparth.factory.presenter.org.system;

import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgSystemListContract {

    interface Presenter extends BaseContract.Presenter{
        void systemList(int p,int page, int class_id);
    }

    interface View extends BaseContract.View<Presenter>{
        void changData();
        void onSuccess(List<SystemBean> systemBeans);
    }
}
