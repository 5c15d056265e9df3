/*
 * Sends a full profile through UpdateUserModle and loads the NactionBean list, passing each
 * outcome to the view. Neither call shows a loading state, and failures from both go to showError
 * with the model's message.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.account.UpdateUserModle;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.RegisterApi;
import com.syralor.zfparth.factory.model.api.table.NactionBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class UpdateUserInfoPresenter extends BasePresenter<UpdateUserInfoContract.View>
        implements UpdateUserInfoContract.Presenter {
    private UpdateUserModle updateUserModle;

    public UpdateUserInfoPresenter(UpdateUserInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        updateUserModle = new UpdateUserModle(baseActivity);
    }

    @Override
    public void register(String phone, String password, String organization_id, String name, int mz_id,
                         String party_time, String party_posts, String party_status, String edu, String cardId, String organizationName) {
        // All eleven values go to RegisterApi in the same order as this method's parameters, with
        // mz_id kept as an int.
        RegisterApi registerApi = new RegisterApi(phone, password,
                organization_id, name, mz_id, party_time, party_posts, party_status, edu, cardId, organizationName);
        updateUserModle.register(registerApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                // Only success is signalled; the returned User is not passed on.
                getView().onSuccess();
            }
        });
    }

    @Override
    public void getNaction() {
        // The list is loaded with no arguments, so the same request serves every user.
        updateUserModle.getNaction(new DataSource.Callback<List<NactionBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<NactionBean> nactionBeans) {
                // The list is handed to the view unchanged, in the order the model returns it.
                getView().onNaSuccess(nactionBeans);
            }
        });
    }
}
