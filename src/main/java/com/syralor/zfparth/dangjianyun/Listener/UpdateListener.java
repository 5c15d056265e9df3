package com.syralor.zfparth.dangjianyun.Listener;

/**
 * Asks the opener of a screen to reload, after that screen changed shared data.
 */
public interface UpdateListener {

    void updateInfo();
}
