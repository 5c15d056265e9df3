/*
 * Pairs a badge-wall view, which receives a loaded BadgeResultBean, with a presenter whose
 * medalList call starts that load.
 */
package com.syralor.zfparth.factory.presenter.study.badge;

import com.syralor.zfparth.factory.model.db.BadgeResultBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * 徽章墙接口
 */
public interface BadgeContract {

    interface View extends BaseContract.View<Presenter> {

        /**
         * 徽章墙成功
         *
         * @param badgeResultBean 徽章墙
         */
        void onSuccess(BadgeResultBean badgeResultBean);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Takes no user id, because the implementation reads it itself and answers through
         * onSuccess or showError.
         */
        void medalList();

    }

}
