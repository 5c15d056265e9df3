/*
 * Pairs three query methods on the presenter with three result callbacks on the view, one callback
 * per query.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface AssessmentContract {

    interface Presenter extends BaseContract.Presenter {
        void searchIntegral(Integer state,Integer status,Integer type,String census_time);

        void searchRank(int id);

        void rankSelect();
    }

    interface View extends BaseContract.View<Presenter> {
        void onSuccessIntegral(IntegralBean integralBean);

        void onSuccessRank(RankBean rankBean);

        /**
         * Overloads the name above; Java picks the version by argument type, so a RankSelect list
         * lands here and a single RankBean lands in the other.
         */
        void onSuccessRank(List<RankSelect> rankSelects);
    }
}
