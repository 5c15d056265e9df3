/*
 * Loads the current user's plan via TaskModel.taskInfo, using org_id and uid from Account. On
 * success it first sets the view's flag from the plan's chapters and then passes the plan itself,
 * so the view always receives setSuccess before onSuccess.
 */
package com.syralor.zfparth.factory.presenter.study.plan;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.plan.TaskModel;
import com.syralor.zfparth.factory.model.db.ChaptersInfoBean;
import com.syralor.zfparth.factory.model.db.PlanBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewTaskPresenter extends BasePresenter<NewTaskContract.View> implements NewTaskContract.Presenter {
    private TaskModel taskModel;

    public NewTaskPresenter(NewTaskContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        taskModel = new TaskModel(baseActivity);
    }


    @Override
    public void newTask() {
        Map<String, Object> request = new HashMap<>();
        request.put("org_id", Account.getOrgId());
        // The user id is sent here, where the other study presenters send the phone.
        request.put("uid", Account.getUserId());
        taskModel.taskInfo(request, new DataSource.Callback<PlanBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(PlanBean planBean) {
                // planBean is dereferenced in setSuccess without a null check, so the callback
                // needs a non-null plan.
                NewTaskContract.View view = getView();
                setSuccess(view, planBean);
                view.onSuccess(planBean);
            }
        });
    }


    /**
     * 根据计划中是否已有章节设置状态
     */
    private void setSuccess(NewTaskContract.View view, PlanBean planBean) {
        // A null list and an empty list both give true; a list of three chapters gives false,
        // since its size 3 is greater than 0.
        List<ChaptersInfoBean> chaptersInfoBeans = planBean.getChapters_info();
        if (chaptersInfoBeans != null && chaptersInfoBeans.size() > 0) {
            view.setSuccess(false);
        } else {
            view.setSuccess(true);
        }
    }
}
