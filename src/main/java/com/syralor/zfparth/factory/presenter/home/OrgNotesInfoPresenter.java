/*
 * Turns each View request into a model call and routes the asynchronous result back to the View.
 * List loading and the seeInfo call go through an OrgNotesInfoModel, and video details go through
 * a PulVideoInfoModel. Both models are built once from the fragment given to the constructor. Each
 * failure callback passes its message to showError. User and organisation ids are read from
 * Account each time a request is built, not kept as fields.
 */
package com.syralor.zfparth.factory.presenter.home;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.home.OrgNotesInfoModel;
import com.syralor.zfparth.factory.data.Model.publicize.info.PulVideoInfoModel;
import com.syralor.zfparth.factory.model.api.InfoApi;
import com.syralor.zfparth.factory.model.db.OrgNotesInfoBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgNotesInfoPresenter extends BasePresenter<OrgNotesInfoContract.View>
implements OrgNotesInfoContract.Presenter {
    private OrgNotesInfoModel orgNotesInfoModel;

    private PulVideoInfoModel pulVideoInfoModel;

    public OrgNotesInfoPresenter(OrgNotesInfoContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);

        orgNotesInfoModel = new OrgNotesInfoModel(baseFrgmnet);

        pulVideoInfoModel = new PulVideoInfoModel(baseFrgmnet);
    }

    @Override
    public void getOrgNotesInfo(int p, int page,int state) {
        // The user id is read from Account at call time, so each request carries the account
        // current when it is made; p, page and state are sent unchanged.
        Map<String,Object> request = new HashMap<>();
        request.put("p",p);
        request.put("page",page);
        request.put("uid", Account.getUserId());
        request.put("state",state);

        orgNotesInfoModel.getOrgNotesInfoList(request, new DataSource.Callback<List<OrgNotesInfoBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<OrgNotesInfoBean> orgNotesInfoBeans) {
                // onSuccess runs before changData, so the View already holds the new list when
                // changData is called.
                getView().onSuccess(orgNotesInfoBeans);
                getView().changData();
            }
        });
    }

    @Override
    public void seeInfo(int id) {
        // This call sends a typed InfoApi body instead of a map; the object returned on success is
        // ignored and only onSeeSuccess is signalled.
        InfoApi infoBean = new InfoApi(id);

        orgNotesInfoModel.seeInfo(infoBean, new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object o) {
                getView().onSeeSuccess();
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }

    @Override
    public void getVideoInfo(int id) {
        // Unlike the list request, this one also carries org_id from Account alongside the user
        // id.
        Map<String,Object> request = new HashMap<>();
        request.put("id",id);
        request.put("uid",Account.getUserId());
        request.put("org_id",Account.getOrgId());

        pulVideoInfoModel.pulVideoInfo(request, new DataSource.Callback<VideoListBean>() {
            @Override
            public void onDataLoaded(VideoListBean videoListBean) {
                getView().onSuccessVideo(videoListBean);
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}
