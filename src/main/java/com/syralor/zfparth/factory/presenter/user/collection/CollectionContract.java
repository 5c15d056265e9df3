/*
 * Pairs a view and presenter that load one page of collection entries for a given key.
 */
package com.syralor.zfparth.factory.presenter.user.collection;

import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.ArrayList;

public interface CollectionContract {
    interface View extends BaseContract.View<Presenter> {

        /**
         * Receives the list loaded for the requested page.
         */
        void onSuccess(ArrayList<CollectionBean> dataList);
    }

    interface Presenter extends BaseContract.Presenter {

        void searchCollectionInfo(String level, int current, int everySize);
    }
}
