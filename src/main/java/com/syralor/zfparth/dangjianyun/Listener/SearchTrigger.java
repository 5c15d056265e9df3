package com.syralor.zfparth.dangjianyun.Listener;

/**
 * Lets the hot-word page start a search in its host with the given keyword.
 */
public interface SearchTrigger {

    void triggerView(String search);
}
