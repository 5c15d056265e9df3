/*
 * Pairs a lookup of the users in a party by party id with a view that receives the user list.
 */
package com.syralor.zfparth.factory.presenter.org.manger;

import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgPartyUserInfoContract {

    interface Presenter extends BaseContract.Presenter{
        void partyInfo(String partyId);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<User> users);
    }
}
