package com.syralor.zfparth.dangjianyun.Listener;

/**
 * Lets a supervision fragment ask its host activity to switch to the next view.
 */
public interface AccountTrigger {

    // 切换界面
    void triggerView();
}
