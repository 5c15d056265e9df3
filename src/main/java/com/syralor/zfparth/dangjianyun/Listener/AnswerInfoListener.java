package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.AnswerDataBean;

/**
 * Click on one exam of an exam list; flag tells the host how to open it.
 */
public interface AnswerInfoListener {

    void answerInfoItme(int flag, AnswerDataBean data);
}
