/*
 * Contract for a screen that lists ClassBean items through the base recycler contract and adds no
 * methods.
 */
package com.syralor.zfparth.factory.presenter.org.monitor;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgMonitorContract{
    interface Presenter extends BaseContract.Presenter{

    }

    interface View extends BaseContract.RecyclerView<Presenter, ClassBean>{

    }
}
