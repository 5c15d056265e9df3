/*
 * Pairs a search by text within an organisation with a view that receives a two-entry result list
 * and a refresh hook.
 */
package com.syralor.zfparth.factory.presenter.org.manger;

import com.syralor.zfparth.factory.model.db.OrgPartyResultInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgPartyInfoContract {
    interface Presenter extends BaseContract.Presenter{
        void searchPartyInfo(String search);
    }

    interface View extends BaseContract.View<Presenter>{
        /**
         * The presenter fills this list with an org entry first and a party entry second.
         */
        void onSuccess(List<OrgPartyResultInfoBean> orgPartyResultInfoBean);
        void changeData();
    }
}
