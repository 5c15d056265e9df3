/*
 * Declares the presenter and view pair for a paged recommendation screen. recommendPage takes p
 * and page, and the view receives a single result bean and then switches layout.
 */
package com.syralor.zfparth.factory.presenter.publicize.home;

import com.syralor.zfparth.factory.model.db.PublicizeResultBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface PublicizeHomeContract {

    interface Presenter extends BaseContract.Presenter{

        void recommendPage(int p,int page);

    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(PublicizeResultBean resultBean);

        void changeData();
    }

}
