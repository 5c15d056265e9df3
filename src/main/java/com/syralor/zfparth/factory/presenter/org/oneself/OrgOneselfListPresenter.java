/*
 * Fetches one page of OneselfBean items for a class on behalf of the logged-in user and passes
 * them to the view.
 */
package com.syralor.zfparth.factory.presenter.org.oneself;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.oneself.OrgOneselfModel;
import com.syralor.zfparth.factory.model.db.OneselfBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgOneselfListPresenter extends BasePresenter<OrgOneselfListContract.View>
        implements OrgOneselfListContract.Presenter {
    private OrgOneselfModel orgOneselfModel;

    public OrgOneselfListPresenter(OrgOneselfListContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        orgOneselfModel = new OrgOneselfModel(baseFrgmnet);
    }

    @Override
    public void oneselfList(int p, int page, int class_id) {
        // p and page are sent as given without any checks, and uid comes from the stored account,
        // not from the caller.
        Map<String,Object> request = new HashMap<>();
        request.put("p", p);
        request.put("page", page);
        request.put("class_id", class_id);
        request.put("uid", Account.getUserId());
        orgOneselfModel.oneselfList(request, new DataSource.Callback<List<OneselfBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // The model's message reaches the view unchanged.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<OneselfBean> result) {
                // The page is delivered first and changData second, so the view holds the new
                // items before it gets the change notice.
                getView().onSuccess(result);
                getView().changData();
            }
        });
    }
}
