/*
 * Loads the second-level classes under a given class. getClassInfo puts the class id, status, user
 * id and org id into a request map and calls the model's getSecondClassInfo. An anonymous callback
 * then passes the list and a layout switch, or an error message, to the view. The constructors
 * differ only in whether the model is tied to a fragment.
 */
package com.syralor.zfparth.factory.presenter.publicize.news;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.PulHomeMdel;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PulNewsPresenter extends BasePresenter<PulNewsContract.View> implements PulNewsContract.Presenter {

    private PulHomeMdel pulHomeMdel;

    public PulNewsPresenter(PulNewsContract.View view) {
        super(view);
        // No fragment owns this presenter, so the model is bound to none.
        pulHomeMdel = new PulHomeMdel(null);
    }

    public PulNewsPresenter(PulNewsContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        pulHomeMdel = new PulHomeMdel(baseFrgmnet);
    }

    @Override
    public void getClassInfo(int id, int status) {
        // The caller's id goes out as class_id; e.g. getClassInfo(3, 1) sends class_id=3 and
        // status=1, plus the account's uid and org_id.
        Map<String, Object> request=new HashMap<>();
        request.put("class_id", id);
        request.put("status", status);
        request.put("uid", Account.getUserId());
        request.put("org_id", Account.getOrgId());
        // Same model class as the class-list presenter, but this call goes through
        // getSecondClassInfo with a request map.
        pulHomeMdel.getSecondClassInfo(request, new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            // The list reaches the view before changeData, the same order as the other presenters
            // here.
            @Override
            public void onDataLoaded(List<ClassBean> classBeans) {
                // 加载成功
                getView().onSuccess(classBeans);
                // 切换布局
                getView().changeData();
            }
        });
    }
}
