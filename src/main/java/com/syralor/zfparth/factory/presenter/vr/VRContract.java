/*
 * Pairs a presenter with a recycler-backed view that shows VRBean items; the presenter adds
 * nothing beyond the base contract.
 */
package com.syralor.zfparth.factory.presenter.vr;

import com.syralor.zfparth.factory.model.db.VRBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface VRContract {

    interface View extends BaseContract.RecyclerView<Presenter, VRBean> {
    }

    interface Presenter extends BaseContract.Presenter {

    }

}
