/*
 * Defines a paged notes screen. The presenter fetches notes by p, page and class_id, and the view
 * receives the result plus a separate changData notice.
 */
package com.syralor.zfparth.factory.presenter.org.org;

import com.syralor.zfparth.factory.model.db.OrgResultNotesBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgNotesContract{
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(OrgResultNotesBean resultNotesBean);

        void changData();
    }

    interface Presenter extends BaseContract.Presenter{
        void orgNotes(int p,int page,int class_id);
    }
}
