/*
 * Loads the VR index for the signed-in user when the presenter starts and fills the view's
 * recycler adapter with the result. Two constructors let either a fragment or an activity host it,
 * and each builds a VrModel bound to that same host.
 */
package com.syralor.zfparth.factory.presenter.vr;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.vr.VrModel;
import com.syralor.zfparth.factory.model.db.VRBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class VRPresenter extends BasePresenter<VRContract.View>
        implements VRContract.Presenter {

    private VrModel vrModel;

    public VRPresenter(VRContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        vrModel=new VrModel(baseFrgmnet);
    }

    public VRPresenter(VRContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        vrModel=new VrModel(baseActivity);
    }

    @Override
    public void start() {
        super.start();
        // The request is made after super.start() and uses the current user id from Account; a
        // failure message goes to showError.
        vrModel.getVrIndex(Account.getUserId(), new DataSource.Callback<List<VRBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<VRBean> vrBeans) {
                // The adapter's contents are replaced with the loaded list first, then
                // onAdapterDataChanged lets the view react to the new data.
                getView().getRecyclerAdapter().replace(vrBeans);
                getView().onAdapterDataChanged();
            }
        });
    }
}
