/*
 * Lists reports by hosting a ReportFragment under a collapsing toolbar with a fixed title and dark
 * title colors. initWidget looks for a fragment already added under the class-name tag. It adds a
 * new one only if none exists, so a restored fragment is reused instead of being stacked a second
 * time.
 */
package com.syralor.zfparth.dangjianyun.activity.user.report;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.user.report.ReportFragment;

public class ReportListActivity extends ToolbarActivity {

    public static void show(Context context){
        context.startActivity(new Intent(context,ReportListActivity.class));
    }

    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    private ReportFragment reportFragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initAppbar();
        // The tag used for the lookup must equal the one passed to addFragment below, or every
        // recreation would add another fragment.
        reportFragment=(ReportFragment) getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());
        if(reportFragment==null){
            reportFragment=new ReportFragment();
            addFragment(R.id.lay_container,reportFragment,ReportFragment.class.getName());
        }
    }

    private void initAppbar() {
        collapsing.setTitle("思想汇报列表");
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.color_333333));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    public void addFragment(int res, Fragment fragment, String tag) {
        // commit schedules the transaction rather than running it at once, so the fragment is not
        // attached when initWidget returns.
        getSupportFragmentManager().beginTransaction().add(res,fragment,tag).commit();
    }
}
