package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.StudySpecialBean;

/**
 * Callbacks from the special-topic page to the screen that hosts it.
 */
public interface SubscribeListener {

    // 订阅或取消订阅, isSubscribe 为当前的订阅状态
    void changeSubscribeStatus(boolean isSubscribe);

    // 专题详情已加载
    void onBackData(StudySpecialBean studySpecialBean);
}
