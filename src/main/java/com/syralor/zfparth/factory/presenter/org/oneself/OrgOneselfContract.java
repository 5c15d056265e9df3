/*
 * Contract for a screen that lists ClassBean categories through the base recycler contract, with
 * no extra methods.
 */
package com.syralor.zfparth.factory.presenter.org.oneself;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgOneselfContract{
    interface Presenter extends BaseContract.Presenter{
    }

    interface View extends BaseContract.RecyclerView<Presenter, ClassBean>{
    }
}
