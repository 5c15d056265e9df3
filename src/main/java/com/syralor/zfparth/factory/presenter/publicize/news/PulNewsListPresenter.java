/*
 * Loads one page of news for a class inside a fragment. getClassInfo builds a request map from p,
 * page and the class id, adds the signed-in account's org and user ids, and sends it through the
 * model's newList. The model replies with either an error for the view or the list followed by a
 * layout switch.
 */
package com.syralor.zfparth.factory.presenter.publicize.news;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.PulHomeMdel;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PulNewsListPresenter extends BasePresenter<PulNewsListContract.View> implements PulNewsListContract.Presenter{

    private PulHomeMdel pulHomeMdel;

    public PulNewsListPresenter(PulNewsListContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        pulHomeMdel = new PulHomeMdel(baseFrgmnet);
    }

    @Override
    public void getClassInfo(int p, int page,int classId) {
        // With getClassInfo(1, 20, 5) the map holds p=1, page=20, class_id=5, and the org_id and
        // uid from Account at call time.
        Map<String, Object> request=new HashMap<>();
        request.put("p", p);
        request.put("page", page);
        request.put("class_id", classId);
        request.put("org_id", Account.getOrgId());
        request.put("uid", Account.getUserId());
        pulHomeMdel.newList(request, new DataSource.Callback<List<NewsBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            // Only success reaches changData; on failure only the error message is shown.
            @Override
            public void onDataLoaded(List<NewsBean> newsBeans) {
                // 加载成功
                getView().onSuccess(newsBeans);
                // 切换布局
                getView().changData();
            }
        });
    }
}
