/*
 * Fetches the organisation birthday list for a time value. The presenter puts that value and the
 * current user id into a request map and hands the map to the model. The model's callback then
 * either shows an error or delivers the bean to the view's success method.
 */
package com.syralor.zfparth.factory.presenter.org.birthday;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.birthday.OrgBirthdayModel;
import com.syralor.zfparth.factory.model.db.OrgBirthdayBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrgBirthdayPresenter extends BasePresenter<OrgBirthdayContract.View>
        implements OrgBirthdayContract.Presenter {
    private OrgBirthdayModel orgBirthdayModel;

    public OrgBirthdayPresenter(OrgBirthdayContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgBirthdayModel = new OrgBirthdayModel(baseActivity);
    }

    @Override
    public void orgBirthdayList(String time) {
        Map<String, Object> request = new HashMap<>();
        // The caller's time string goes out under the key new_days rather than time.
        request.put("new_days", time);
        // The user id is taken from Account at call time, not passed in by the caller.
        request.put("uid", Account.getUserId());
        orgBirthdayModel.birthdayList(request, new DataSource.Callback<OrgBirthdayBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgBirthdayBean orgBirthdayBean) {
                getView().onSuccess(orgBirthdayBean);
            }
        });
    }
}
