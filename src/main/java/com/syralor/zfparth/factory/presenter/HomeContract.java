/*
 * Contract for the home screen: the presenter loads home data for an id, and the view receives the
 * result and then a change notice.
 */
package com.syralor.zfparth.factory.presenter;

import com.syralor.zfparth.factory.model.db.HomeResultInfo;

public interface HomeContract {
    // 界面约定
    interface View extends BaseContract.View<HomeContract.Presenter> {
        void changData();
        void onSuccess(HomeResultInfo result);
    }
    
    interface Presenter extends BaseContract.Presenter {
        void homeInfo(String id);
    }
}
