/*
 * Declares the view and presenter pair for a paged subscription search: the presenter runs
 * searchList and the view receives the resulting HotBean list through onSuccess.
 */
package com.syralor.zfparth.factory.presenter.user.subscribe;

import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.ArrayList;

public interface SubscriContract {

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(ArrayList<HotBean> hotBeans);
    }

    interface Presenter extends BaseContract.Presenter{
        void searchList(int p,int page,String phone,int status);
    }

}
