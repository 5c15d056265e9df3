/*
 * Contract for a paged list: the presenter requests OneselfBean items for one class, and the view
 * receives them and then a change notice.
 */
package com.syralor.zfparth.factory.presenter.org.oneself;

import com.syralor.zfparth.factory.model.db.OneselfBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgOneselfListContract{

    interface Presenter extends BaseContract.Presenter{
        void oneselfList(int p, int page, int class_id);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<OneselfBean>oneselfBeans);
        void changData();
    }
}
