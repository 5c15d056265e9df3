/*
 * Contract for one class's list of red records. getRedList delivers its list through onSuccess and
 * then changData, in that order.
 */
package com.syralor.zfparth.factory.presenter.publicize.red;

import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface RedHeatContract {
    interface View extends BaseContract.View<Presenter> {
        void changData();
        void onSuccess(List<RedStarBean> starBeans);
    }

    interface Presenter extends BaseContract.Presenter {
        void getRedList(int classId);
    }
}
