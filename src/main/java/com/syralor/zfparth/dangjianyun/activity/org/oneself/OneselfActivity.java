package com.syralor.zfparth.dangjianyun.activity.org.oneself;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.Listener.MonitorTrigger;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.oneself.OneselfClassFragment;
import com.syralor.zfparth.dangjianyun.fragment.org.oneself.OneselfListFragment;

/**
 * OneselfActivity
 * 自身建设
 */
public class OneselfActivity extends ToolbarActivity implements MonitorTrigger {

    /**
     * Bound by the generated OneselfActivity_ViewBinding, which fails if the layout has no view
     * with this id.
     */
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    /**
     * Created once in initWidget and reused each time the view toggles back to the class list.
     */
    private OneselfClassFragment oneselfClassFragment;//主页类型列表
    /**
     * Built on the first toggle and kept while the same value is clicked; another value builds a
     * new one.
     */
    private OneselfListFragment oneselfListFragment;//通过主页类型查询的列表
    /**
     * Starts as the class list, which initWidget shows; triggerView then records each switch.
     */
    private Fragment mCurFragment;//当前的fragment

    public static void show(Context context) {
        context.startActivity(new Intent(context, OneselfActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_oneself;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initAppbar();

        oneselfClassFragment=new OneselfClassFragment();
        mCurFragment = oneselfClassFragment;

        // Tagged with the class name. Added only to an empty container, so a restored fragment is
        // not stacked over.
        if(getSupportFragmentManager().findFragmentById(R.id.lay_container)==null){
            addFragment(R.id.lay_container,oneselfClassFragment,
                    OneselfClassFragment.class.getName());
        }
    }

    private void initAppbar() {
        collapsing.setTitle("自身建设");
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.color_333333));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * 添加fragment
     * @param res
     * @param fragment
     * @param tag
     */
    public void addFragment(int res, Fragment fragment, String tag) {
        // Adds on top of whatever the container already holds; it does not remove the current
        // fragment.
        getSupportFragmentManager().beginTransaction().add(res, fragment, tag).commit();
    }

    /**
     * 替换fragment
     * @param fragment
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.lay_container, fragment)
                .commit();
    }

    /**
     * 点击监听回调，在类型列表和查询列表之间切换
     * @param value 被点击的值
     */
    @Override
    public void triggerView(int value) {
        Fragment next = null;
        // Compares by identity. Only the class list leads to the query list; any other state,
        // including none recorded yet, leads back to the class list.
        if (mCurFragment ==oneselfClassFragment) {
            if(oneselfListFragment==null || oneselfListFragment.getArguments().getInt("key")!=value){
                oneselfListFragment=OneselfListFragment.newInstance(value);
            }
            next = oneselfListFragment;
        } else {
            next = oneselfClassFragment;
        }
        // Recorded before the transaction so the next click toggles from the fragment now shown.
        mCurFragment = next;
        replaceFragment(next);
    }

}
