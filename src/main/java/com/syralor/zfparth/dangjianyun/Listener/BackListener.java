package com.syralor.zfparth.dangjianyun.Listener;

/**
 * Tells the main screen that a page was left and whether it should return to a tab position.
 */
public interface BackListener {

    void onBack(int position, boolean isBack);
}
