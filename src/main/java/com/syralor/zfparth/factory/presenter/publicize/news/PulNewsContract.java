/*
 * Declares the presenter and view pair for a second-level class list. The request is keyed by a
 * class id and a status, and the view gets the list of classes followed by a layout switch.
 */
package com.syralor.zfparth.factory.presenter.publicize.news;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface PulNewsContract {

    interface Presenter extends BaseContract.Presenter{
        void getClassInfo(int id,int status);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<ClassBean> classBeans);

        void changeData();
    }

}
