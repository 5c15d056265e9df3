/*
 * Declares the presenter/view pair for loading a list of meeting classes: a getMeetListInfo
 * request is answered through the view's onSuccess with ClassBean items.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgMeetClassContract {

    interface Presenter extends BaseContract.Presenter {

        void getMeetListInfo();

    }


    interface View extends BaseContract.View<Presenter> {

        void onSuccess(List<ClassBean> classBeans);

    }

}
