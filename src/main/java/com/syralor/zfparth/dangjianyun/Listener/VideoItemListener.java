package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.VideoListBean;

/**
 * Click on one video of a video list.
 */
public interface VideoItemListener {

    void onItem(int position, VideoListBean videoListBean);
}
