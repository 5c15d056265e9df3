package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The course player. It tells its PlayState when playback of a chapter starts and when it has
 * played to the end, so the screen can time and log the study. For audio courses the cover stays
 * visible while playing, since there is no picture.
 */
public class MyJCVideoPlayer extends JCVideoPlayerStandard {

    // 与 StudyTypeInfoActivity.VIDEO / AUDIO 相同
    private static final int AUDIO = 2;

    private PlayState playState;
    private int type;

    public MyJCVideoPlayer(Context context) {
        super(context);
    }

    public MyJCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayState(PlayState playState) {
        this.playState = playState;
    }

    /**
     * 1 for a video course, 2 for an audio course.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Prepared once per url, when playback begins.
        playState.onPlaying();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        playState.playSuccess();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        keepCoverForAudio();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        keepCoverForAudio();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        keepCoverForAudio();
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        keepCoverForAudio();
    }

    private void keepCoverForAudio() {
        if (type == AUDIO) {
            thumbImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * What the player reports to its screen.
     */
    public interface PlayState {

        // 开始播放
        void onPlaying();

        // 播放完成
        void playSuccess();
    }
}
