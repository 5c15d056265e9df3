/*
 * Contract for a screen that loads system classes: the presenter's call takes no arguments, and
 * the view receives the resulting ClassBean list.
 */
package com.syralor.zfparth.factory.presenter.org.system;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgSystemClassContract {

    interface Presenter extends BaseContract.Presenter{
        void getSystemClassInfo();
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<ClassBean> classBeans);

    }
}
