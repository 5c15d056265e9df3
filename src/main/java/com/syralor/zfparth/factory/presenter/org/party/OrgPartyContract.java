/*
 * Pairs a paged party-list presenter, which takes p, page and class_id, with a view that receives
 * a MoralBean and a changData notice.
 */
package com.syralor.zfparth.factory.presenter.org.party;

import com.syralor.zfparth.factory.model.db.MoralBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgPartyContract {
    interface Presenter extends BaseContract.Presenter{
        void partyIndex(int p, int page, int class_id);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(MoralBean moralBean);

        void changData();
    }
}
