package com.syralor.zfparth.dangjianyun.activity.vr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;

/**
 * One attachment of a meeting, notice or rule: its name and its address. Tapping the address
 * hands it to an app that can show the file.
 */
public class FileInfoActivity extends ToolbarActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_path)
    TextView tvFilePath;

    private String path;
    private String name;

    /**
     * @param path address of the attachment
     * @param name file name shown to the user
     */
    public static void show(Context context, String path, String name) {
        Intent intent = new Intent(context, FileInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        path = bundle.getString("path");
        name = bundle.getString("name");
        return !TextUtils.isEmpty(path);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_file_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("附件");
        // An attachment without a name is shown by its address alone.
        tvFileName.setText(TextUtils.isEmpty(name) ? path : name);
        tvFilePath.setText(path);
    }

    @OnClick(R.id.tv_file_path)
    void onOpenClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Application.showToast("没有可以打开该文件的应用");
        }
    }
}
