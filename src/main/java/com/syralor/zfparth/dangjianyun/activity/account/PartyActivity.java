/*
 * Form that applies for an organization to join, collecting organization name, applicant name,
 * phone and an SMS code. Getting a code sends it through the presenter and starts a 60-second
 * countdown that disables the code button. Submitting checks the code; the presenter's
 * checkSuccess callback then files the application, and onSuccess shows a notice whose closing
 * finishes the screen. Submit is enabled only while all four fields are non-empty.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import android.app.Dialog;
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
import com.syralor.zfparth.common.widget.dialog.AnswerInfoDialog;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.factory.presenter.account.PartyContract;
import com.syralor.zfparth.factory.presenter.account.PartyPresenter;

public class PartyActivity extends PresenterToolbarActivity<PartyContract.Presenter> implements PartyContract.View{
    @BindView(R.id.tv_code)
    TextView mGetCode;

    @BindView(R.id.edit_org_name)
    EditText editOrgName;

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.edit_code)
    EditText editCode;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    private TimeCount timeCount;

    /**
     * Phone and code are captured at submit; checkSuccess reuses this phone, so the application
     * carries the checked number even if the field changes later.
     */
    private String phone;
    private String code;

    public static void show(Context context){
        context.startActivity(new Intent(context,PartyActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_party;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTime();
        initListener();
    }

    @Override
    protected PartyContract.Presenter initPresenter() {
        return new PartyPresenter(this,this);
    }

    @OnClick(R.id.tv_code)
    void onCodeClick(){
        // A local that shadows the field; the field itself is written only at submit.
        String phone = editPhone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            Application.showToast("电话号码不能为空");
        }else {
            mPresenter.sendMsg(phone); // 发送验证码
            // The countdown starts right after the request, without waiting for the presenter's
            // result.
            timeCount.start();
        }
    }

    @OnClick(R.id.bt_submit)
    void onSubmit(){
        phone = editPhone.getText().toString();
        code = editCode.getText().toString();
        // start is called before check on each submit.
        mPresenter.start();
        mPresenter.check(phone, code); // 验证验证码
    }

    @Override
    public void onSuccess() {
        hideLoading();
        initDialog();
    }

    @Override
    public void checkSuccess() {
        String name = editName.getText().toString();
        // The two names are read when the check succeeds, not at submit time.
        String orgName = editOrgName.getText().toString();
        mPresenter.organizationApply(phone, orgName, name);
    }

    private void initListener(){
        editOrgName.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each of the four watchers re-runs the full four-field check.
                isEnable(check());
            }
        });

        editName.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });

        editPhone.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });

        editCode.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });
    }

    private boolean check(){
        return !TextUtils.isEmpty(editOrgName.getText().toString())&&!TextUtils.isEmpty(editName.getText().toString())
                &&!TextUtils.isEmpty(editPhone.getText().toString())&&!TextUtils.isEmpty(editCode.getText().toString());
    }

    private void isEnable(boolean isEnable){
        btSubmit.setBackground(getResources().getDrawable(isEnable?R.drawable.denglu_icon_tijiao:R.drawable.denglu_icon_tijiao2));
        btSubmit.setEnabled(isEnable);
    }

    /**
     * Inner class so ticks can reach mGetCode; the button stays disabled while ticking and is
     * enabled again on finish.
     */
    class TimeCount  extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mGetCode.setEnabled(false);

            String label = getResources().getString(R.string.label_resend_code);
            // Remaining seconds round down, so 59500 ms shows 59, filled into the format string's
            // placeholder.
            label = String.format(label, millisUntilFinished / 1000);
            mGetCode.setText(label);

        }

        @Override
        public void onFinish() {// 计时完毕时触发
            String label = PartyActivity.this.getResources().getString(R.string.label_get_validate_code);
            mGetCode.setText(label);

            mGetCode.setEnabled(true);
        }
    }


    private void initTime(){
        // Sixty seconds in total with a tick every second.
        timeCount = new TimeCount(60000,1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching views after destroy; the null check covers a
        // destroy before initWidget ran.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void initDialog(){
        DialogUtil.answerInfoDialog(this,"你的组织入驻已提交,请保持电话畅通,工作人员将尽快联系你","提示", new AnswerInfoDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Any close of the notice, confirmed or not, finishes the screen.
                finish();
            }
        });
    }
}
