/*
 * Contract for one red record's detail page with a collection toggle. getRedInfo answers through
 * onSuccess. collection answers through onCollectSuccess with the new collection id, or "0" after
 * a removal.
 */
package com.syralor.zfparth.factory.presenter.publicize.red;

import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface RedInfoContract {
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(RedStarBean redStarBean);
        void isCollection(boolean isCollection);
        void onCollectSuccess(String collectionId);
    }

    interface Presenter extends BaseContract.Presenter{
        void getRedInfo(String id);
        void collection(int id, int type, int resources_type, String collection_id, boolean isCollection);
    }
}
