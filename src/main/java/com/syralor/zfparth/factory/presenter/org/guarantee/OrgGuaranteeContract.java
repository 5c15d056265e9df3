/*
 * Pairs a funding guarantee lookup from a start time with a view that receives the bean and is
 * then told to refresh.
 */
package com.syralor.zfparth.factory.presenter.org.guarantee;

import com.syralor.zfparth.factory.model.db.GuaranteeBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgGuaranteeContract {
    interface Presenter extends BaseContract.Presenter{
        void fundingGuarantee(String startTime);

    }
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(GuaranteeBean guaranteeBean);
        /**
         * The presenter calls this right after onSuccess on each successful load.
         */
        void changData();
    }
}
