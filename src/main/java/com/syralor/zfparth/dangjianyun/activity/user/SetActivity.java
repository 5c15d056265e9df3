/*
 * A settings screen that shows the size of the cache, clears the cache after the user confirms a
 * dialog, opens the change-password screen, and logs the user out. Logging out clears the stored
 * account, marks it as left, and opens the main screen. This screen closes both when it leads to
 * the password screen and when it logs out.
 */
package com.syralor.zfparth.dangjianyun.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.common.widget.dialog.CommomDialog;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.util.DataCleanManager;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.factory.persistence.Account;

/**
 * @描述 设置Activity
 */
public class SetActivity extends ToolbarActivity implements CommomDialog.OnCloseListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_user_info_status)
    TextView tv_user_info_status;

    public static void show(Context context) {
        context.startActivity(new Intent(context, SetActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("系统设置");
        initContent();
    }


    @OnClick(R.id.tv_up_password)
    void onUpPassword() {
        UpdatePasActivity.show(this);
        // The settings screen closes, so finishing the password change does not return here.
        finish();
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick() {
        // The account is cleared and flagged as left before MainActivity opens.
        Account.clearAccount();
        Account.setLeave(true);
        MainActivity.show(this);
        finish();
    }

    @OnClick(R.id.tv_clear_system)
    void onClearSystem() {
        showDialog();

    }

    private void showDialog() {

        // The dialog reports back to onClick with this activity as its close listener.
        DialogUtil.shwoDialog(this, "清除缓存会导致下载的内容删除，是否删除", "清除缓存", this);
    }

    @Override
    public void onClick(Dialog dialog, boolean confirm) {
        if (confirm) {
            // The cache size is shown again only after a confirmed clear. The dialog is dismissed
            // whether or not the user confirmed.
            DataCleanManager.clearAllCache(this);
            initContent();
        }
        dialog.dismiss();


    }

    private void initContent() {
        //显示缓存文件的大小
        try {
            // If the size cannot be read, the exception is printed and the label keeps its old
            // text.
            tv_user_info_status.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
