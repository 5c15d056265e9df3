/*
 * Asks UserGradeModel.totalIntegral for the current account's UserGrade and hands the outcome to
 * the view, the message to showError or the grade to onSuccess.
 */
package com.syralor.zfparth.factory.presenter.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.UserGradeModel;
import com.syralor.zfparth.factory.model.db.UserGrade;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class UserGreadPresenter extends BasePresenter<UserGreadContract.View>
        implements UserGreadContract.Presenter{

    private UserGradeModel userGradeModel;

    public UserGreadPresenter(UserGreadContract.View view, Fragment baseFrgmnet) {
        super(view,baseFrgmnet);
        userGradeModel = new UserGradeModel(baseFrgmnet);
    }

    @Override
    public void searchIntegral() {
        // The account is read from Account at call time rather than passed in, so the query
        // follows whichever account is stored when searchIntegral runs.
        userGradeModel.totalIntegral(Account.getAccount(), new DataSource.Callback<UserGrade>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(UserGrade userGrade) {
                getView().onSuccess(userGrade);
            }
        });
    }
}
