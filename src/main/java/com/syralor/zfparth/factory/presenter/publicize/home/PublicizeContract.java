/*
 * Declares the presenter and view pair for a class-list screen. The presenter is asked for classes
 * by a user id string, and the view receives the resulting list and is then told to switch layout.
 */
package com.syralor.zfparth.factory.presenter.publicize.home;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface PublicizeContract {

    interface Presenter extends BaseContract.Presenter{

        void getClassInfo(String uid);

    }

    interface View extends BaseContract.View<Presenter>{

        void onSuccess(List<ClassBean> list);
        void changeData();

    }

}
