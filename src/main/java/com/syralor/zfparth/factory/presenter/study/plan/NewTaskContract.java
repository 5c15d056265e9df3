/*
 * Declares the pair for loading a learning plan: the view gets the plan, plus a flag saying
 * whether the plan's chapter list is empty.
 */
package com.syralor.zfparth.factory.presenter.study.plan;

import com.syralor.zfparth.factory.model.db.PlanBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * 学习计划加入新课契约层
 */
public interface NewTaskContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccess(PlanBean planBean);

        void setSuccess(boolean isOpen);
    }

    interface Presenter extends BaseContract.Presenter {
        void newTask();
    }
}
