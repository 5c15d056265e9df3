/*
 * Shows member search results for a keyword. It reads the keyword from the intent, sets the
 * toolbar title and places a ManagerFragment built from that keyword in lay_container. The
 * fragment is first looked up by its class-name tag, so when the fragment manager restores it
 * after the activity is recreated, a second copy is not added.
 */
package com.syralor.zfparth.dangjianyun.activity.org.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.manager.ManagerFragment;

public class PartyManagerResultActivity extends ToolbarActivity {

    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    private String content;


    private ManagerFragment managerFragment;

    public static void show(Context context, String content) {
        Intent intent = new Intent(context, PartyManagerResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", content);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_party_manager_result;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        content = bundle.getString("key");
        // An absent or empty keyword makes initArgs return false.
        return !TextUtils.isEmpty(content);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("搜索结果");
        managerFragment = (ManagerFragment) getSupportFragmentManager()
                .findFragmentByTag(ManagerFragment.class.getName());
        if (managerFragment == null) {
            managerFragment = ManagerFragment.newInstance(content);
            addFragment(R.id.lay_container, managerFragment, ManagerFragment.class.getName());
        }
    }

    /**
     * commit() schedules the transaction rather than running it at once, so the fragment is
     * attached after this method returns.
     */
    public void addFragment(int layId, Fragment fragment, String tag){
        getSupportFragmentManager()
                .beginTransaction()
                .add(layId, fragment, tag)
                .commit();
    }
}
