/*
 * Loads one page of video list entries for a class and hands them to a fragment's view.
 * getVideoList builds a request map from the paging arguments, the class id and the stored
 * account's organisation and user ids. It passes the map to a PulVideoModel created with the same
 * fragment, then forwards either the loaded list or the error message to the view.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.video.PulVideoModel;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PulVideoListPresenter extends BasePresenter<PulVideoListContract.View> implements PulVideoListContract.Presenter {
    private PulVideoModel pulVideoModel;

    public PulVideoListPresenter(PulVideoListContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        pulVideoModel = new PulVideoModel(baseFrgmnet);
    }

    @Override
    public void getVideoList(int p, int page, String classId) {
        Map<String, Object> request = new HashMap<>();
        request.put("p", p);
        request.put("page", page);
        request.put("class_id", classId);
        // Organisation and user ids are read from Account each time getVideoList runs, so every
        // request carries whatever account is stored at that moment.
        request.put("org_id", Account.getOrgId());
        request.put("uid", Account.getUserId());
        pulVideoModel.getPulVideoList(request, new DataSource.Callback<ArrayList<VideoListBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<VideoListBean> videoListBeans) {
                getView().onSuccess(videoListBeans);
            }
        });
    }
}
