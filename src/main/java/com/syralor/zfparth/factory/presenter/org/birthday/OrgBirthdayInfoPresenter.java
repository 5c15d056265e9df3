/*
 * Loads the current user's birthday information one page at a time. Each call builds a request map
 * from the account's user id and the two paging values, then passes it to the model. The model's
 * callback goes either to the view's error display or to its success method. The model is created
 * once per presenter from the same activity handed to the base class.
 */
package com.syralor.zfparth.factory.presenter.org.birthday;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.birthday.OrgBirthdayInfoModel;
import com.syralor.zfparth.factory.model.db.BirthdayInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrgBirthdayInfoPresenter extends BasePresenter<OrgBirthdayInfoContract.View>
        implements OrgBirthdayInfoContract.Presenter {


    private OrgBirthdayInfoModel orgBirthdayModel;

    public OrgBirthdayInfoPresenter(OrgBirthdayInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgBirthdayModel = new OrgBirthdayInfoModel(baseActivity);
    }

    @Override
    public void selfBirthday(int p,int page) {
        Map<String, Object> request = new HashMap<>();
        // The user id is read from Account on each call, so a request uses whichever user is
        // current at that moment.
        request.put("uid", Account.getUserId());
        request.put("p",p);
        request.put("page",page);
        orgBirthdayModel.selfBirthday(request, new DataSource.Callback<BirthdayInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // The model's failure text goes straight to the view; no retry is made and no
                // empty bean is produced.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(BirthdayInfoBean orgBirthdayBean) {
                getView().onSuccess(orgBirthdayBean);
            }
        });
    }
}
