/*
 * Callback for a send action, reporting success, cancellation, or failure.
 */
package com.syralor.zfparth.dangjianyun.wxapi;

public interface OnResponseListener{

    //发送成功
    public void onSuccess();

    //发送取消
    public void onCancel();

    //发送失败
    public void onFail(String s);
}
