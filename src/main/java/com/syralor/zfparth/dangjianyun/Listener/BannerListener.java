package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.BannerBean;

/**
 * Click on one page of a banner.
 */
public interface BannerListener {

    void onItem(int position, BannerBean bannerBean);
}
