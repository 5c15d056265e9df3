/*
 * Hosts two fragments in lay_container and swaps between them. The monitoring fragment is shown
 * first, and each triggerView call replaces it with the selection fragment or switches back.
 * mCurFragment records which one is showing, and it is the only state triggerView reads to decide
 * the direction of the swap.
 */
package com.syralor.zfparth.dangjianyun.activity.org.monitor;

import android.content.Context;
import android.content.Intent;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.Listener.AccountTrigger;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.monitor.MonitorFragment;
import com.syralor.zfparth.dangjianyun.fragment.org.monitor.MonitorSelectFragment;

public class MonitorActivity extends ToolbarActivity implements AccountTrigger{

    // 基层监测 加入到fragment中
    private MonitorFragment monitorFragment;

    // 监测
    private MonitorSelectFragment monitorSelectFragment;

    // 当前的Fragment
    private Fragment mCurFragment;

    public static void show(Context context){
        context.startActivity(new Intent(context,MonitorActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_monitor;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        monitorFragment = new MonitorFragment();
        // mCurFragment starts out equal to monitorFragment, so the first triggerView switches to
        // the selection fragment.
        mCurFragment = monitorFragment;
        // The fragment is added only when the container is empty, so a fragment the manager
        // restored is not covered by a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.lay_container) == null) {
            addFragment(R.id.lay_container,monitorFragment,MonitorFragment.class.getName());
        }
    }

    /**
     * Add Fragment
     *
     * @param containerId  容器Id
     * @param fragment     Fragment
     * @param tag          TAG
     */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment, tag)
                .commit();
    }

    /**
     * Replace Fragment
     *
     * @param fragment     Fragment
     */
    public void replaceFragment(Fragment fragment) {
        // replace is used without a tag or a back-stack entry, so the back key does not undo a
        // swap.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.lay_container, fragment)
                .commit();
    }

    @Override
    public void triggerView() {
        // 替换布局
        Fragment fragment = null ;
        if (mCurFragment == monitorFragment){
            // The selection fragment is created on the first switch, and the same instance is
            // reused on later switches.
            if (monitorSelectFragment == null) {
                monitorSelectFragment = new MonitorSelectFragment();
            }
            fragment = monitorSelectFragment;
        }else {
            fragment = monitorFragment;
        }
        mCurFragment = fragment;
        replaceFragment(fragment);
    }
}
