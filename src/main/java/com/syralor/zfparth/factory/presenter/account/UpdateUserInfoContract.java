/*
 * Contract for completing a user's details: the presenter registers a full profile and loads the
 * list of NactionBean entries. The view gets a success call for the registration and receives the
 * list for display.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.factory.model.api.table.NactionBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface UpdateUserInfoContract {

    interface View extends BaseContract.View<UpdateUserInfoContract.Presenter> {

        void onSuccess();

        void onNaSuccess(List<NactionBean> naction);

    }

    interface Presenter extends BaseContract.Presenter {
        // 填写信息的注册
        void register(String phone, String password, String organization_id, String name, int mz_id, String party_time,
                      String party_posts, String party_status, String edu, String cardId, String organizationName);

        void getNaction();
    }
}
