package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.ChaptersBean;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;

/**
 * Callbacks from a course fragment to the player screen that hosts it.
 */
public interface PlayListener {

    // 播放一个章节: 播放地址与封面
    void play(String playUrl, String imageUrl);

    // 当前课程和章节
    void onBackData(StudyTypeInfoBean studyTypeInfoBean, ChaptersBean chaptersBean);

    // 订阅或取消订阅, isSubscribe 为当前的订阅状态
    void onSubscribe(boolean isSubscribe);

    // 记录上一章节的学习时长
    void studyLog();

    // 分享
    void onShare();
}
