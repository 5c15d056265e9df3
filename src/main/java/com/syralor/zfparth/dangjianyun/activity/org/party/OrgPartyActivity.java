/*
 * Hosts the party-affairs publicity list under a collapsing toolbar titled 党务公开. initWidget sets
 * the toolbar title colours, then puts a PublicityFragment into lay_container, tagged with its
 * class name.
 */
package com.syralor.zfparth.dangjianyun.activity.org.party;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.party.PublicityFragment;

/**
 * OrgPartyActivity
 * 党务公开
 */
public class OrgPartyActivity extends ToolbarActivity {

    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgPartyActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_party;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initAppbar();

        // One PublicityFragment is added unless one was restored. No replace step follows.
        initFragmnet();
    }

    private void initFragmnet() {
        // Looking up by tag finds a fragment the manager restored after recreation, so the list is
        // not added a second time.
        if(getSupportFragmentManager().findFragmentByTag(PublicityFragment.class.getName())==null){
            PublicityFragment publicityFragment=new PublicityFragment();

            addFragment(R.id.lay_container,publicityFragment,PublicityFragment.class.getName());
        }
    }

    private void initAppbar() {
        collapsing.setTitle("党务公开");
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
        // commit only schedules the transaction, so the fragment is not yet attached when this
        // returns.
        getSupportFragmentManager().beginTransaction().add(res, fragment, tag).commit();
    }

}
