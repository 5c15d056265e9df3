/*
 * Pairs a presenter whose searchIntegral takes no arguments with a view that receives the
 * resulting UserGrade or, through the base view, an error.
 */
package com.syralor.zfparth.factory.presenter.user;

import com.syralor.zfparth.factory.model.db.UserGrade;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface UserGreadContract {

    interface View extends BaseContract.View<Presenter>{

        void onSuccess(UserGrade userGrade);
    }

    interface  Presenter extends BaseContract.Presenter{

        void searchIntegral();
    }
}
