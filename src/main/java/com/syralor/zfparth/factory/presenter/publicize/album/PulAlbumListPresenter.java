/*
 * Fetches one page of albums for a class through a PulAlbumModel built from the hosting fragment.
 * The list goes to the view, or the model's message goes to showError on failure.
 */
package com.syralor.zfparth.factory.presenter.publicize.album;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.album.PulAlbumModel;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PulAlbumListPresenter extends BasePresenter<PulAlbumListContract.View> implements PulAlbumListContract.Presenter {

    private PulAlbumModel pulAlbumModel;

    public PulAlbumListPresenter(PulAlbumListContract.View view, Fragment fragment){
        super(view,fragment);
        pulAlbumModel = new PulAlbumModel(fragment);
    }

    @Override
    public void getAlbumList(int p, int page, String class_id) {
        // The map carries the same keys as the class presenter's album query: paging values and
        // class id from the caller, and organization and user ids read from Account at call time.
        Map<String,Object> map = new HashMap<>();
        map.put("p",p);
        map.put("page",page);
        map.put("class_id", class_id);
        map.put("org_id", Account.getOrgId());
        map.put("uid", Account.getUserId());

        pulAlbumModel.getPulAlbumList(map, new DataSource.Callback<ArrayList<AlbumBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<AlbumBean> list) {
                // Unlike the class presenter, no changeData call follows delivery of the list.
                getView().onSuccess(list);
            }
        });
    }
}
