/*
 * Fetches a video class's summary and a page of its videos through PulVideoModel, adding the
 * account's ids to each request. A successful list load calls onVideoSuccess and then changeData.
 * Errors from either call reach the view's showError unchanged.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.video.PulVideoModel;
import com.syralor.zfparth.factory.model.db.PulVideoResultBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PulVideoClassPresenter extends BasePresenter<PulVideoClassContract.View> implements PulVideoClassContract.Presenter {

    private PulVideoModel pulVideoModel;

    public PulVideoClassPresenter(PulVideoClassContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        pulVideoModel = new PulVideoModel(baseFrgmnet);
    }

    @Override
    public void getAlbumClassInfo(String classId) {
        Map<String, Object> request = new HashMap<>();
        // Here the org id goes to getPulVideoInfo as a separate argument rather than inside the
        // map, and status is fixed at 3.
        request.put("class_id", classId);
        request.put("status", 3);
        request.put("uid", Account.getUserId());
        pulVideoModel.getPulVideoInfo(Account.getOrgId(), request, new DataSource.Callback<PulVideoResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(PulVideoResultBean pulVideoResultBean) {
                getView().onSuccess(pulVideoResultBean);
            }
        });
    }

    @Override
    public void getVideoList(int p, int page, String classId) {
        Map<String, Object> request = new HashMap<>();
        // p and page go into the map as given, and neither is checked here. Example: p 2, page 10
        // and classId "7" give p=2, page=10 and class_id="7", plus org_id and uid.
        request.put("p", p);
        request.put("page", page);
        request.put("class_id", classId);
        request.put("org_id", Account.getOrgId());
        request.put("uid",Account.getUserId());
        pulVideoModel.getPulVideoList(request, new DataSource.Callback<ArrayList<VideoListBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<VideoListBean> videoListBeans) {
                // changeData follows onVideoSuccess, so the view has the list before it refreshes.
                // Neither call runs on failure.
                getView().onVideoSuccess(videoListBeans);
                getView().changeData();
            }
        });
    }
}
