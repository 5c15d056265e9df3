/*
 * Defines a single search presenter action shared by nine view types. Every view has the same
 * three-part shape: a type-specific handler that the shown presenters call when isSearch is false,
 * onSearchSuccess for when it is true, and changeData, which those presenters call right after
 * onSearchSuccess. The views differ only in the element type of the list they receive.
 */
package com.syralor.zfparth.factory.presenter.search;

import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface SearchContract {
    interface Presenter extends BaseContract.Presenter {
        /**
         * content becomes the title field of the request, and p, page and type are passed through
         * unchanged. isSearch only decides which view callback receives the result, not what is
         * requested.
         */
        void search(String content, int p, int page, int type, boolean isSearch);
    }

    interface ActivityView extends BaseContract.View<Presenter> {
        void onSearchActivity(List<ApplyBean> applyBeans);

        void onSearchSuccess(List<ApplyBean> applyBeans);

        void changeData();
    }

    interface AudioView extends BaseContract.View<Presenter> {
        void onSearchAudio(List<HotBean> hotBeans);

        void onSearchSuccess(List<HotBean> hotBeans);

        void changeData();
    }

    interface MeetView extends BaseContract.View<Presenter> {
        void onSeachMeet(List<OrgMeetBean.ListBean> listBeans);

        void onSearchSuccess(List<OrgMeetBean.ListBean> listBeans);

        void changeData();
    }

    interface MicrovisionView extends BaseContract.View<Presenter> {
        void onSearchMicrovision(List<VideoListBean> videoListBeans);

        void onSearchSuccess(List<VideoListBean> videoListBeans);

        void changeData();
    }

    interface AlbumView extends BaseContract.View<Presenter> {
        void onSearchAlbum(List<AlbumBean> albumBeans);

        void onSearchSuccess(List<AlbumBean> albumBeans);

        void changeData();
    }

    interface NewsView extends BaseContract.View<Presenter> {
        void onSearchNews(List<NewsBean>newsBeans);

        void onSearchSuccess(List<NewsBean> newsBeans);

        void changeData();
    }

    interface RuleView extends BaseContract.View<Presenter> {
        void onSearchRule(List<SystemBean>systemBeans);

        void onSearchSuccess(List<SystemBean> systemBeans);

        void changeData();
    }

    /**
     * SpecialView and VideoView both receive HotBean lists, the same element type that AudioView
     * uses.
     */
    interface SpecialView extends BaseContract.View<Presenter> {
        void onSearchSpecil(List<HotBean>hotBeans);

        void onSearchSuccess(List<HotBean> hotBeans);

        void changeData();
    }

    interface VideoView extends BaseContract.View<Presenter> {
        void onSearchVideo(List<HotBean>hotBeans);

        void onSearchSuccess(List<HotBean> hotBeans);

        void changeData();
    }
}
