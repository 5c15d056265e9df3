package com.syralor.zfparth.dangjianyun.Listener;

/**
 * Tells the main screen that the publicize page has been reached after a jump.
 */
public interface JumpListener {

    void onJump();
}
