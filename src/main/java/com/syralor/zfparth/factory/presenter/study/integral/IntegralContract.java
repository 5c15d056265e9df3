/*
 * Declares the view and presenter pair for loading an integral ranking record: the presenter takes
 * four filter values and the view receives one IntegralBean.
 */
package com.syralor.zfparth.factory.presenter.study.integral;

import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * 积分契约层
 */
public interface IntegralContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccessIntegral(IntegralBean integralBean);
    }

    interface Presenter extends BaseContract.Presenter {
        //搜索积分排名记录
        void searchIntegral(Integer state, Integer status, Integer type, String census_time);
    }
}
