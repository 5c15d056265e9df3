/*
 * Serves two birthday actions through one shared model. sendBlessing builds a map of paging values
 * and a member id and gets back an info bean for the view. birthdayBlessing wraps the current user
 * id and three ids in a request object and only reports completion. In both methods a failure is
 * shown through the view's error display. The two calls share no state, so they may be made in any
 * order.
 */
package com.syralor.zfparth.factory.presenter.org.birthday;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.birthday.OrgBirthdayInfoModel;
import com.syralor.zfparth.factory.model.api.org.BirthdayApi;
import com.syralor.zfparth.factory.model.db.BirthdayOtherInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrgBirthdayOtherPresenter extends BasePresenter<OrgBirthdayOtherContract.View>
        implements OrgBirthdayOtherContract.Presenter {

    /**
     * The model is built once in the constructor from the activity and serves both requests.
     */
    private OrgBirthdayInfoModel orgBirthdayInfoModel;

    public OrgBirthdayOtherPresenter(OrgBirthdayOtherContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgBirthdayInfoModel = new OrgBirthdayInfoModel(baseActivity);
    }

    @Override
    public void sendBlessing(int p, int page, int party_member_id) {
        // Unlike the other birthday requests, no uid is added here; the member is named only by
        // party_member_id.
        Map<String, Object> request = new HashMap<>();
        request.put("p",p);
        request.put("page",page);
        request.put("party_member_id",party_member_id);
        orgBirthdayInfoModel.sendBlessing(request, new DataSource.Callback<BirthdayOtherInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(BirthdayOtherInfoBean birthdayInfoBean) {
                getView().onSuccess(birthdayInfoBean);
            }
        });
    }

    @Override
    public void birthdayBlessing(int toPid, int typeId, int contentId) {
        // The first constructor argument is the current account's user id, followed by toPid,
        // typeId and contentId.
        BirthdayApi birthdayApi  = new BirthdayApi(Account.getUserId(),toPid,typeId,contentId);
        orgBirthdayInfoModel.birthdayBlessing(birthdayApi, new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object o) {
                // The loaded object is ignored; the view is told only that the call completed.
                getView().onBlessingSuccess();
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}
