/*
 * Declares the presenter and view pair for a news detail screen. One presenter method loads the
 * item and another adds it to or removes it from the user's collection. The view is told the
 * loaded item, whether it is collected, and the collection id after each change.
 */
package com.syralor.zfparth.factory.presenter.publicize.news;

import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface PulNewsInfoContract {

    interface Presenter extends BaseContract.Presenter{

        void getClassInfo(int id, String type);

        /**
         * collection_id is needed only for removal and isCollection chooses between the two
         * requests.
         */
        void collection(int id, int type, int resources_type, String collection_id, boolean isCollection);
    }

    interface View extends BaseContract.View<Presenter>{

        void onSuccess(NewsBean newsBean);

        void isCollect(boolean isCollect);

        void onCollectSuccess(String collectId);
    }

}
