/*
 * Changes the password using the old password, the new one and the new one typed again. A text
 * watcher on each of the three fields turns the submit button on only while all three are filled.
 * On submit, the two new-password fields must match before the presenter is asked to change the
 * password. The screen closes once the presenter reports success.
 */
package com.syralor.zfparth.dangjianyun.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.presenter.user.password.EditPasswordContract;
import com.syralor.zfparth.factory.presenter.user.password.EditPasswordPresenter;

/**
 * @描述 修改密码Activity
 */
public class UpdatePasActivity extends PresenterToolbarActivity<EditPasswordContract.Presenter>
        implements EditPasswordContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edit_old_phone)
    EditText editOldPhone;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_password_ok)
    EditText editPasswordOk;
    @BindView(R.id.bt_submit)
    ShapeButton btSubmit;


    public static void show(Context context) {
        context.startActivity(new Intent(context, UpdatePasActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_update_pas;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("修改密码");
        initListener();
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick() {

        // The texts are compared exactly, so a difference in spaces or in case counts as a
        // mismatch, and nothing is sent.
        if (!editNewPassword.getText().toString().equals(editPasswordOk.getText().toString())) {
            Application.showToast("两次输入的密码不一致");
        } else {
            mPresenter.start();
            // Sends the text of editOldPhone and the confirmed password; the confirmed password
            // equals the new one at this point.
            mPresenter.editpassword(
                    editOldPhone.getText().toString(),
                    editPasswordOk.getText().toString()
            );
        }
    }

    @Override
    protected EditPasswordContract.Presenter initPresenter() {
        return new EditPasswordPresenter(this, this);
    }


    @Override
    public void onSuccess() {
        // Hides the loading state and closes the screen only after the presenter reports success.
        hideLoading();
        finish();
    }

    private void initListener() {
        // All three fields run the same check after each change, so the button follows the most
        // recent edit in any of them.
        editOldPhone.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });
        editNewPassword.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });
        editPasswordOk.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });
    }


    //检查控件是否可用
    private boolean check() {
        // A field that holds only spaces counts as filled, because the text is not trimmed.
        boolean b = !TextUtils.isEmpty(editOldPhone.getText().toString());
        boolean b1 = !TextUtils.isEmpty(editNewPassword.getText().toString());
        boolean b2 = !TextUtils.isEmpty(editPasswordOk.getText().toString());
        return b && b1 && b2;
    }

    private void isEnable(boolean isEnable) {
        btSubmit.setEnabled(isEnable);
    }
}
