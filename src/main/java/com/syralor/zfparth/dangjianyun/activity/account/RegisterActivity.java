/*
 * Registration screen: the user enters a phone number, an SMS code and an optional invitation
 * code, and a RegisterPresenter does the checks. Tapping the code label asks the presenter to send
 * an SMS and starts a sixty-second countdown that keeps the label disabled. Text watchers enable
 * the submit button only while both the phone and code fields have text. Submit stores the phone
 * and code and asks the presenter to check them. onSuccess then sends the stored phone with the
 * invitation code, and checkPhone or updateUserInfo opens the next screen and closes this one.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import android.content.Context;
import android.content.Intent;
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
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.presenter.account.RegisterContract;
import com.syralor.zfparth.factory.presenter.account.RegisterPresenter;

/**
 * 注册界面
 */
public class RegisterActivity extends PresenterToolbarActivity<RegisterContract.Presenter> implements RegisterContract.View {

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.edit_code)
    EditText editCode;

    @BindView(R.id.edit_invitation_code)
    EditText editInvitationCode;

    @BindView(R.id.bt_submit)
    Button bt_submit;
    /**
     * These are filled only in onSubmit. onSuccess reuses phone, so the number sent with the
     * invitation code is the one that was checked, not whatever the field holds later.
     */
    private String phone;
    private String code;

    /**
     * Launches the screen with a bare intent that carries no extras.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initListener();
        // 60000 ms in total with 1000 ms ticks gives a resend countdown of about sixty seconds,
        // shown one second at a time. The timer is built once and reused by every code request.
        timeCount = new TimeCount(60000, 1000);
    }

    @OnClick(R.id.tv_code)
    void onCodeClick(){
        String phone = editPhone.getText().toString();
        // An empty phone only shows a toast; no SMS request is sent and the countdown does not
        // start.
        if(TextUtils.isEmpty(phone)){
            Application.showToast("电话号码不能为空");
        }else {
            mPresenter.sendMsg(phone);
            // The countdown starts as soon as the request is handed to the presenter, whatever the
            // request's outcome.
            timeCount.start();
        }
    }

    @OnClick(R.id.bt_submit)
    void onSubmit(){
        phone = editPhone.getText().toString();
        code = editCode.getText().toString();
        // The presenter is started before check on every submit.
        mPresenter.start();
        mPresenter.check(phone, code);
    }

    @Override
    protected RegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void checkPhone(User user) {
        hideLoading();
        // The name, phone, org id and org name from the returned User are forwarded. finish()
        // keeps Back from returning to the registration form.
        CheckPhoneActivity.show(this, user.getName(), user.getPhone(), user.getOrg_id(), user.getOrg_name());
        finish();
    }

    @Override
    public void updateUserInfo(User user) {
        hideLoading();
        // Only the org name and org id are forwarded here, before this screen closes.
        UserActivity.show(this, user.getOrg_name(), user.getOrg_id());
        finish();
    }

    @Override
    public void onSuccess() {
        // The invitation code is read when success is reported, not at submit time, so edits made
        // while the check runs are included. An empty field is passed as an empty string.
        String invitationCode = editInvitationCode.getText().toString();
        mPresenter.invitationCode(phone, invitationCode);

    }

    /**
     * 初始化监听
     */
    private void initListener(){
        // Both watchers run the same check after each edit. The invitation code field has no
        // watcher, so it never affects whether submit is enabled.
        editPhone.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                isEnable(check());
            }
        });

        editCode.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                isEnable(check());
            }
        });

    }

    /**
     * 两个输入框都不为空时返回 true
     */
    private boolean check(){
        // Spaces count as content, because TextUtils.isEmpty only tests for null or zero length.
        return !TextUtils.isEmpty(editPhone.getText().toString()) && !TextUtils.isEmpty(editCode.getText().toString());
    }

    private void isEnable(boolean isEnable){
        // The background and the enabled state change together, so the button's look matches
        // whether it accepts taps.
        bt_submit.setBackground(getResources().getDrawable(isEnable ? R.drawable.denglu_icon_xiayibu : R.drawable.denglu_icon_xiayibu_blank));
        bt_submit.setEnabled(isEnable);
    }

    /*
    定时
     */
    @BindView(R.id.tv_code)
    TextView mGetCode;
    /**
     * Kept as a field so onDestroy can cancel it; otherwise ticks would keep changing mGetCode
     * after the screen is gone.
     */
    private TimeCount timeCount;

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setEnabled(false);//防止重复点击
            String str = getResources().getString(R.string.label_resend_code);
            // label_resend_code is used as a format string with the remaining whole seconds; for
            // example, 42500 ms left gives 42 by integer division.
            str = String.format(str, millisUntilFinished / 1000);
            mGetCode.setText(str);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            String str = getResources().getString(R.string.label_get_validate_code);
            // Restores the original label and enables it again, so a new code can be requested.
            mGetCode.setText(str);
            mGetCode.setEnabled(true);
        }
    }
}
