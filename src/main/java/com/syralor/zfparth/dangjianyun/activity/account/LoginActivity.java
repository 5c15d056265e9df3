/*
 * Login screen for phone and password. Text watchers on both fields enable submit only when
 * neither is empty, and submit hands the raw text to the login presenter, whose onSuccess callback
 * opens the main screen and closes this one. A global layout listener hides two spacer views while
 * the soft keyboard is up. Links lead to registration, password recovery and the party application
 * form.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.factory.presenter.account.LoginContract;
import com.syralor.zfparth.factory.presenter.account.LoginPresenter;

public class LoginActivity
        extends PresenterToolbarActivity<LoginContract.Presenter>
        implements LoginContract.View{
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.span1)
    View span1;

    @BindView(R.id.span2)
    View span2;

    @BindView(R.id.im_eye)
    ImageView imEye;

    /**
     * Whether the password is shown in plain text; it starts false to match the masked field.
     */
    private boolean isEye = false;

    public static void show(Context context){
        context.startActivity(new Intent(context,LoginActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initListener();

    }

    private void initListener(){
        registerKeyboardListener();

        editPhone.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers re-check both fields, so editing either one updates the button.
                isEnabled(check());
            }
        });

        editPassword.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnabled(check());
            }
        });
    }

    @OnClick(R.id.tv_send)
    void onSendClick(){
        PartyActivity.show(this);
    }

    private void isEnabled(Boolean isEnabled){
        btnSubmit.setEnabled(isEnabled);

        // The background changes with the enabled state so a disabled button looks blank.
        Drawable drawable = getResources().getDrawable(isEnabled?R.drawable.denglu_icon_xiayibu:R.drawable.denglu_icon_xiayibu_blank);
        btnSubmit.setBackground(drawable);
    }

    @OnClick(R.id.im_eye)
    void onEyeClick(){
        isEye = !isEye;
        Drawable drawable = getResources().getDrawable(isEye?R.drawable.denglu_icon_zhnegyan:R.drawable.denglu_icon_biyan);
        imEye.setImageDrawable(drawable);

        // HideReturnsTransformationMethod shows the characters unmasked, and
        // PasswordTransformationMethod masks them again.
        editPassword.setTransformationMethod(isEye?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick(){
        String username = editPhone.getText().toString();
        String password = editPassword.getText().toString();
        // Beyond the button state nothing is checked here; the presenter receives the text exactly
        // as typed.
        mPresenter.login(username,password);
    }

    @OnClick(R.id.tv_register)
    void onShowRegisterClick(){
        RegisterActivity.show(this);
    }

    @OnClick(R.id.tv_forget)
    void onShowPasswordClick(){
        RetrievePasswordActivity.show(this);
    }

    private boolean check(){
        return !TextUtils.isEmpty(editPhone.getText().toString())&&!TextUtils.isEmpty(editPassword.getText().toString());
    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this,this);
    }

    @Override
    public void onSuccess() {
        // Loading is hidden after main is started and before this screen finishes.
        Application.showToast("登录成功");
        MainActivity.show(this);
        hideLoading();
        finish();
    }

    private void registerKeyboardListener(){
        final View rootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        // Runs on every layout pass. With the keyboard up the spacers go GONE to give their room
        // back; otherwise INVISIBLE keeps their space.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isShown = isKeyboardShown(rootView);
                if (isShown) {
                    span1.setVisibility(View.GONE);
                    span2.setVisibility(View.GONE);
                } else {
                    span1.setVisibility(View.INVISIBLE);
                    span2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The gap between the root view's bottom and the visible frame's bottom counts as keyboard
        // height; it means shown when above 100dp, for example 300px at density 3.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }
}
