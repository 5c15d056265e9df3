/*
 * Declares a presenter that searches by a string id and a view that receives the matching
 * OrgClassBean entries as a list.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgClassContract {

    interface Presenter extends BaseContract.Presenter{
        void searchOrg(String id);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<OrgClassBean> orgClassBeans);
    }
}
