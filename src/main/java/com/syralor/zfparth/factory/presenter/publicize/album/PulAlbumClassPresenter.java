/*
 * Loads data for one album class screen from a PulAlbumModel built with the hosting fragment. Each
 * request builds a parameter map and adds ids from Account. The model's result is forwarded to the
 * view, and any error message goes to showError.
 */
package com.syralor.zfparth.factory.presenter.publicize.album;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.album.PulAlbumModel;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.PulAlbumResultBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PulAlbumClassPresenter extends BasePresenter<PulAlbumClassContract.View> implements PulAlbumClassContract.Presenter {

    private PulAlbumModel albumModel;

    public PulAlbumClassPresenter(PulAlbumClassContract.View view, Fragment fragment){
        super(view,fragment);
        albumModel = new PulAlbumModel(fragment);
    }

    @Override
    public void getAlbumClassInfo(int classId) {

        // status is always sent as the constant 2 alongside the class and user ids. The
        // organization id travels as a separate argument rather than in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("class_id", classId);
        map.put("status", 2);
        map.put("uid", Account.getUserId());

        albumModel.getPulAlbumInfo(Account.getOrgId(), map, new DataSource.Callback<PulAlbumResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(PulAlbumResultBean pulAlbumResultBean) {
                getView().onSuccess(pulAlbumResultBean);
            }
        });
    }

    @Override
    public void getAlbumList(int p, int page, String class_id) {
        // The paging values p and page are passed through unchanged. The class id arrives here as
        // a String, unlike the int taken by getAlbumClassInfo.
        Map<String,Object> map = new HashMap<>();
        map.put("p",p);
        map.put("page",page);
        map.put("class_id", class_id);
        map.put("org_id", Account.getOrgId());
        map.put("uid", Account.getUserId());

        albumModel.getPulAlbumList(map, new DataSource.Callback<ArrayList<AlbumBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<AlbumBean> list) {
                // changeData runs only after onAlbumSuccess has received the list, and never on
                // failure.
                getView().onAlbumSuccess(list);
                getView().changeData();
            }
        });
    }
}
