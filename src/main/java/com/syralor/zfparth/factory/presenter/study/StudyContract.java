/*
 * Defines the study screen's presenter calls, a combined load for an organization and a further
 * hot-list page, and the view callbacks that receive a StudyResultBean, a HotBean list and a
 * dataChanged signal.
 */
package com.syralor.zfparth.factory.presenter.study;

import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.StudyResultBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface StudyContract {

    interface Presenter extends BaseContract.Presenter {
        // 查询热点信息
        void searchStudyInfo(String orgId, int position, int p, int page);

        void getHotList(String orgId, int p, int page);
    }

    interface View extends BaseContract.View<Presenter> {
        // 查询成功
        void onSuccess(StudyResultBean result);

        void onHotSuccess(List<HotBean> result);

        void dataChanged();
    }
}
