/*
 * Loads the study screen data through the Fragment subscription path. getStudyInfo chains the
 * addList and hotlist requests and returns both lists in one StudyResultBean. hotlist runs the
 * second request alone and returns just the HotBean list. Both report through a
 * DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.study;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.BannerBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.StudyResultBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.BaseResponse;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudyModel extends BaseModule {
    private static final String TAG = "StudyModel";

    public StudyModel(Fragment baseFragment) {
        super(baseFragment);
    }

    // 查询轮播图和热门列表，第一个列表结果作为轮播图，第二个作为热门
    public void getStudyInfo(Map<String, Object> addList, Map<String, Object> hotlist,
                             final DataSource.Callback<StudyResultBean> callback) {
        // Per-call holder, captured by the observer and filled across two onSuccess calls before
        // the callback sees it.
        StudyResultBean studyResultBean = new StudyResultBean();
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        Observable<BaseResponse<ArrayList<BannerBean>>> banner = service.addList(addList);
        Observable<BaseResponse<ArrayList<HotBean>>> hot = service.hotlist(hotlist);
        // concat starts hotlist only after addList completes, so the banner list always comes
        // first. The raw casts join two streams whose element types differ.
        Observable<BaseResponse<Object>> observable = Observable.concat((Observable) banner, (Observable) hot);
        doFragmentSubscribe(observable, new MyObserver<Object>() {
            // Kept per request, so a later getStudyInfo call does not change this one's order.
            private boolean isFrist = true;

            @Override
            public void onSuccess(Object result) {
                // A value that is not a List is ignored and leaves the flag as is, so the next
                // List still counts as the banner list.
                if (result instanceof List) {
                    if (isFrist) {
                        ArrayList<BannerBean> bannerBeans = (ArrayList<BannerBean>) result;
                        isFrist = false;
                        studyResultBean.setBannerBeans(bannerBeans);
                    } else {
                        ArrayList<HotBean> bannerBeans = (ArrayList<HotBean>) result;
                        studyResultBean.setHot(bannerBeans);
                        // The callback runs only after the second list. A banner list followed by
                        // a hot list yields one onDataLoaded carrying both.
                        callback.onDataLoaded(studyResultBean);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // An error in either request ends the concatenated stream; banners already stored
                // are dropped and only the message reaches the caller.
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Reuses the same hotlist request as getStudyInfo. It returns the list directly for callers
     * that need only the hot entries.
     */
    public void hotlist(Map<String,Object> map, final DataSource.Callback<ArrayList<HotBean>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.hotlist(map), new MyObserver<ArrayList<HotBean>>() {
            @Override
            public void onSuccess(ArrayList<HotBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}
