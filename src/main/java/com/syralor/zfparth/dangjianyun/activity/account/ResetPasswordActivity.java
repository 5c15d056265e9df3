/*
 * Password reset screen: the new password is entered twice and sent to a
 * RegisterPasswordPresenter, together with the account read from Account.getAccount(). Text
 * watchers enable the submit button only while both fields have text. On submit, the two entries
 * must match exactly; otherwise a toast appears and nothing is sent. When the presenter reports
 * success, the loading indicator is hidden and the screen closes.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.account.RegisterPasswordContract;
import com.syralor.zfparth.factory.presenter.account.RegisterPasswordPresenter;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends PresenterToolbarActivity<RegisterPasswordContract.Presenter> implements RegisterPasswordContract.View{

    @BindView(R.id.edit_register_password)
    EditText editRegisterPassword;

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * No extras are passed; the account is looked up at submit time instead.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initListener();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick(){
        // editPassword supplies the first value and editRegisterPassword the second. Only their
        // equality is tested, and only the second one is sent.
        String oldPaaword = editPassword.getText().toString();
        String newPassword = editRegisterPassword.getText().toString();
        // A mismatch returns before start(), so the presenter never begins a request.
        if(!checkPassword(oldPaaword, newPassword))
            return;
        mPresenter.start();
        // The account comes from the Account store at the moment of the tap, not from the caller.
        mPresenter.register(Account.getAccount(),newPassword);
    }
    @Override
    protected RegisterPasswordContract.Presenter initPresenter() {
        return new RegisterPasswordPresenter(this, this);
    }

    @Override
    public void onSuccess() {
        hideLoading();
        // Closing returns to whichever screen lies below this one.
        finish();
    }

    private void isEnabled(Boolean isEnabled){
        btnSubmit.setEnabled(isEnabled);
        Drawable drawable = getResources().getDrawable(isEnabled ? R.drawable.denglu_icon_xiayibu : R.drawable.denglu_icon_xiayibu_blank);
        btnSubmit.setBackground(drawable);
    }

    private boolean check(){
        // Spaces count as content, because TextUtils.isEmpty only tests for null or zero length.
        return !TextUtils.isEmpty(editPassword.getText().toString()) && !TextUtils.isEmpty(editRegisterPassword.getText().toString());
    }

    /**
     * 两次输入的密码一致时返回 true，否则提示
     */
    private boolean checkPassword(String oldPaaword, String newPassword){
        // equals is case- and whitespace-sensitive, so "abc " and "abc" count as different and
        // submission stops here.
        if(!oldPaaword.equals(newPassword)) {
            Application.showToast("两次的密码不一致");
            return false;
        }
        return true;
    }

    private void initListener(){
        // Each watcher re-evaluates both fields, so the button state follows whichever field
        // changed last.
        editPassword.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                isEnabled(check());
            }
        });
        editRegisterPassword.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                isEnabled(check());
            }
        });
    }
}
