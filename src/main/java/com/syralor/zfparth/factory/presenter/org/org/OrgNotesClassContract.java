/*
 * Pairs a view that receives a list of class beans with a presenter that starts loading that list
 * without taking any arguments.
 */
package com.syralor.zfparth.factory.presenter.org.org;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgNotesClassContract{
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<ClassBean> classBeans);
    }

    interface Presenter extends BaseContract.Presenter{
        void getNotesClassList();
    }
}
