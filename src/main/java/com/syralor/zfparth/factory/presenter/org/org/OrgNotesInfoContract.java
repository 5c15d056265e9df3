/*
 * Describes a note detail screen with a collect toggle. The view gets the detail, a collected flag
 * and the collection id after each change, while the presenter fetches the detail and collects or
 * un-collects it.
 */
package com.syralor.zfparth.factory.presenter.org.org;

import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgNotesInfoContract {
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(OrgPartBean orgPartBean);

        void isCollect(boolean collect);

        void onCollectSuccess(String collection_id);
    }

    interface Presenter extends BaseContract.Presenter{
        void notesInfo(int id);

        /**
         * The boolean chooses the direction of the toggle, and cid is used only when it is true.
         */
        void collection(int id,int type,int resources_type,String cid,boolean collection);
    }
}
