/*
 * Loads the current user's badge wall and passes the result to the view. The constructor builds a
 * BadgeModel from the activity. medalList gives that model the user id from Account and an
 * anonymous callback. The callback sends failure text to showError and the loaded bean to
 * onSuccess.
 */
package com.syralor.zfparth.factory.presenter.study.badge;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.badge.BadgeModel;
import com.syralor.zfparth.factory.model.db.BadgeResultBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class BadgePresenter extends BasePresenter<BadgeContract.View> implements BadgeContract.Presenter {

    private BadgeModel badgeModel;

    public BadgePresenter(BadgeContract.View view, Activity activity) {
        super(view, activity);
        badgeModel = new BadgeModel(activity);
    }

    @Override
    public void medalList() {
        // The user id is read from Account on every call rather than being stored in the
        // presenter.
        badgeModel.medalList(Account.getUserId(), new DataSource.Callback<BadgeResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // The view is fetched when the callback fires, not captured when the request
                // starts.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(BadgeResultBean badgeResultBean) {
                getView().onSuccess(badgeResultBean);
            }
        });
    }
}
