package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.VideoListBean;

/**
 * Collect and share buttons of one video item.
 */
public interface CollectionListener {

    // 收藏或取消收藏, isCollection 为当前是否已收藏
    void onClick(int position, boolean isCollection);

    // 分享
    void onShareClick(VideoListBean videoListBean);
}
