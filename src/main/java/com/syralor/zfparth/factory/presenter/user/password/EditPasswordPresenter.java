/*
 * Changes the signed-in user's password. It wraps the user id from Account with the old and new
 * passwords into an EditpasswordApi and sends it through EditpasswordModel. The view is told on
 * success, or shown the model's message on failure.
 */
package com.syralor.zfparth.factory.presenter.user.password;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.EditpasswordModel;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.EditpasswordApi;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class EditPasswordPresenter extends BasePresenter<EditPasswordContract.View> implements EditPasswordContract.Presenter {

    private EditpasswordModel editpasswordModel;


    public EditPasswordPresenter(EditPasswordContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        editpasswordModel = new EditpasswordModel(baseActivity);
    }

    @Override
    public void editpassword(String oldPassword, String newPassword) {
        // The user id is read from Account when the call runs rather than passed in by the view,
        // so the stored user is the one whose password is changed.
        EditpasswordApi editpasswordApi = new EditpasswordApi(Account.getUserId(), oldPassword, newPassword);
        editpasswordModel.editpassword(editpasswordApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User data) {
                // The returned User is not used, and the view only receives the signal that the
                // change succeeded.
                getView().onSuccess();
            }
        });
    }
}
