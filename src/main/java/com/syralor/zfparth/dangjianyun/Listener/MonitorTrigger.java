package com.syralor.zfparth.dangjianyun.Listener;

/**
 * Lets a fragment ask its host activity to switch views, with a value for the new view.
 */
public interface MonitorTrigger {

    void triggerView(int value);
}
