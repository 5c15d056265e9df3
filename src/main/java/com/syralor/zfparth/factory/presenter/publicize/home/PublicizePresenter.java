/*
 * Fetches the class list for a user id and passes it to the view. The presenter is itself the
 * model's callback: getClassInfo hands over this, so the same instance later receives onDataLoaded
 * or onDataNotAvailable. One constructor ties the model to an owning fragment and the other passes
 * none.
 */
package com.syralor.zfparth.factory.presenter.publicize.home;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.PulHomeMdel;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class PublicizePresenter extends BasePresenter<PublicizeContract.View> implements PublicizeContract.Presenter, DataSource.Callback<List<ClassBean>> {

    private PulHomeMdel pulHomeMdel;

    public PublicizePresenter(PublicizeContract.View view) {
        super(view);
        // No fragment owns this presenter, so the model is bound to none.
        pulHomeMdel = new PulHomeMdel(null);
    }

    public PublicizePresenter(PublicizeContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        // 把model对应进来
        pulHomeMdel = new PulHomeMdel(baseFrgmnet);
    }

    @Override
    public void getClassInfo(String uid) {
        // 进行一些初始化的准备工作
        start();
        // Only the user id comes from the caller; the org id is read from Account when the request
        // starts.
        pulHomeMdel.getClassInfo(uid,Account.getOrgId(),this);
    }

    @Override
    public void onDataLoaded(List<ClassBean> classBeans) {
        // 加载成功
        getView().onSuccess(classBeans);
        // 切换布局
        getView().changeData();
    }

    /**
     * Failure only reports the message; changeData is not called on this path, so the layout is
     * not switched.
     */
    @Override
    public void onDataNotAvailable(String msg) {
        // 数据失败
        getView().showError(msg);
    }
}
