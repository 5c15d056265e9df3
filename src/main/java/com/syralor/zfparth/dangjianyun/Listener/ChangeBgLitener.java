package com.syralor.zfparth.dangjianyun.Listener;

/**
 * Asks the publicize screen to switch its header style while a child page scrolls.
 */
public interface ChangeBgLitener {

    // 滑动超过界限: 白色背景
    void changeScrollBgWhite();

    // 回到顶部: 红色背景
    void chengScrollBgRed();
}
