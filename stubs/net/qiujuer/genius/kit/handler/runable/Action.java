/*
 * Stand-in for Genius kit-handler (net.qiujuer.genius:kit-handler), which no registry serves.
 * Written from this app's callers: HistoryHelper, ImageHelper and RegisterPresenter.
 */
package net.qiujuer.genius.kit.handler.runable;

/**
 * A piece of work handed to {@link net.qiujuer.genius.kit.handler.Run}.
 */
public interface Action {
    void call();
}
