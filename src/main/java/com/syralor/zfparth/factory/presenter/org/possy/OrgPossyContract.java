/*
 * Defines a recycler-list contract for PossyBean items, whose presenter loads the list by a type
 * filter and sends a like for an item id.
 */
package com.syralor.zfparth.factory.presenter.org.possy;

import com.syralor.zfparth.factory.model.db.PossyBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgPossyContract {

    interface Presenter extends BaseContract.Presenter {
        void orgPossyList(int type);
        void like(int id);
    }

    interface View extends BaseContract.RecyclerView<Presenter,PossyBean>{
    }
}
