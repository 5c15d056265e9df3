/*
 * Pairs a request for an organisation's search-info list by org id with a view that receives that
 * list.
 */
package com.syralor.zfparth.factory.presenter.org.manger;

import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgPartyUserContract {

    interface Presenter extends BaseContract.Presenter{
        /**
         * The caller supplies orgId; the presenter forwards it unchanged.
         */
        void partyList(String orgId);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<OrgSearchInfoBean> orgSearchInfoBeans);
    }
}
