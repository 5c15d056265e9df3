/*
 * Packs the caller's organization id and time into a request map for CountMeetModel and relays the
 * outcome to the view: a CountMeetingBean goes to onSuccess and a failure message goes to
 * showError. The model is built once in the constructor from the fragment.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.CountMeetModel;
import com.syralor.zfparth.factory.model.db.CountMeetingBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class LifePresenter  extends BasePresenter<LifeContract.View>
implements LifeContract.Presenter{

    private CountMeetModel countMeetModel;

    public LifePresenter(LifeContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        countMeetModel = new CountMeetModel(baseFrgmnet);
    }

    @Override
    public void searchMeet(String OrgId, String time) {
        Map<String,Object> request = new HashMap<>();
        // The id is sent under organization_id, the same key CountPresenter uses, and a null id or
        // time is stored as a null value.
        request.put("organization_id",OrgId);
        request.put("time",time);

        countMeetModel.countMeet(request, new DataSource.Callback<CountMeetingBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CountMeetingBean countMeetingBean) {
                getView().onSuccess(countMeetingBean);
            }
        });
    }
}
