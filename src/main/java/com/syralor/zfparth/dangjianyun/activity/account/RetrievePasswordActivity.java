/*
 * Forgot-password screen: the user proves ownership of a phone number with an SMS code before
 * going on to reset the password. Tapping the code label asks a RetrievePasswordPresenter to send
 * the SMS and starts a sixty-second countdown that disables the label. Text watchers enable the
 * submit button only while both the phone and code fields have text. Submit hands both values to
 * the presenter's check. On success, ResetPasswordActivity opens and this screen closes.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.presenter.account.RetrievePasswordContract;
import com.syralor.zfparth.factory.presenter.account.RetrievePasswordPresenter;

/**
 * 忘记密码
 */
public class RetrievePasswordActivity extends PresenterToolbarActivity<RetrievePasswordContract.Presenter> implements RetrievePasswordContract.View {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_code)
    TextView mGetCode;

    /**
     * Launches the screen with a bare intent that carries no extras.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context, RetrievePasswordActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initListener();
        // 60000 ms in total with 1000 ms ticks gives a countdown of about sixty seconds. The timer
        // is built once and reused for each code request.
        timeCount = new TimeCount(60000, 1000);
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick(){
        // The values stay local because onSuccess needs neither of them.
        String phone = editPhone.getText().toString();
        String code = edit_code.getText().toString();
        // The presenter is started before check on every submit.
        mPresenter.start();
        mPresenter.check(phone, code);
    }

    @OnClick(R.id.tv_code)
    void onCodeClick(){
        String phone = editPhone.getText().toString();
        // An empty phone only shows a toast; no SMS request is sent and no countdown starts.
        if(TextUtils.isEmpty(phone)){
            Application.showToast("电话号码不能为空");
        }else {
            mPresenter.sendMsg(phone);
            // The countdown starts when the request is handed off, whatever the request's outcome.
            timeCount.start();
        }
    }

    @Override
    protected RetrievePasswordContract.Presenter initPresenter() {
        return new RetrievePasswordPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            // Cancelling stops further ticks from touching mGetCode once the screen is destroyed.
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        hideLoading();
        // ResetPasswordActivity takes no extras. finish() removes this screen so Back skips it.
        ResetPasswordActivity.show(this);
        finish();
    }

    /**
     * 初始化监听
     */
    private void initListener(){
        // Both watchers run the same check after each edit, so the button follows the current
        // contents of both fields.
        editPhone.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                isEnabled(check());
            }
        });

        edit_code.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                isEnabled(check());
            }
        });
    }

    /**
     * 两个输入框都不为空时返回 true
     */
    private boolean check(){
        // Spaces count as content, because TextUtils.isEmpty only tests for null or zero length.
        return !TextUtils.isEmpty(editPhone.getText().toString()) && !TextUtils.isEmpty(edit_code.getText().toString());
    }

    private void isEnabled(Boolean isEnabled){
        btnSubmit.setEnabled(isEnabled);
        // The background and the enabled state change together, so the button's look matches
        // whether it accepts taps.
        Drawable drawable = getResources().getDrawable(isEnabled ? R.drawable.denglu_icon_xiayibu : R.drawable.denglu_icon_xiayibu_blank);
        btnSubmit.setBackground(drawable);
    }

    /**
     * 定时器
     */
    private TimeCount timeCount;
    /**
     * Drives the resend label: each tick shows the remaining seconds, and the finish restores the
     * original text.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setEnabled(false);//防止重复点击
            String str = getResources().getString(R.string.label_resend_code);
            // The remaining milliseconds are divided down to whole seconds; for example, 30999 ms
            // gives 30.
            str = String.format(str, millisUntilFinished / 1000);
            mGetCode.setText(str);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            String str = getResources().getString(R.string.label_get_validate_code);
            mGetCode.setText(str);
            // Enabling the label again lets the user request another code once the countdown ends.
            mGetCode.setEnabled(true);
        }
    }
}
