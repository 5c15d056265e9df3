/*
 * Hosts a set of statistics fragments behind a right-hand navigation drawer and swaps them into
 * lay_container through NavHelper. The launch Intent must carry an int under "key". initData then
 * asks the presenter for the org classes of Account.getOrgId(), and onSuccess stores the list and
 * opens the first tab: action_party when type is 0 and action_assessmnet otherwise. Drawer menu
 * ids double as NavHelper tab keys, so picking a drawer item closes the drawer and lets NavHelper
 * switch fragments, after which onTabChanged retitles the toolbar.
 */
package com.syralor.zfparth.dangjianyun.activity.user.count;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.user.count.AssessmentFragment;
import com.syralor.zfparth.dangjianyun.fragment.user.count.DuesFragment;
import com.syralor.zfparth.dangjianyun.fragment.user.count.LifeFragment;
import com.syralor.zfparth.dangjianyun.fragment.user.count.ManageFragment;
import com.syralor.zfparth.dangjianyun.fragment.user.count.StudyTimeFragment;
import com.syralor.zfparth.dangjianyun.helper.NavHelper;
import com.syralor.zfparth.factory.data.Model.user.OrgClassPresenter;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.account.OrgClassContract;

import java.util.List;

public class CountActivity extends PresenterToolbarActivity<OrgClassContract.Presenter>
        implements NavigationView.OnNavigationItemSelectedListener,
        OrgClassContract.View,
        NavHelper.OnTabChangedListener<Integer> {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigation_view_right)
    NavigationView navigationView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Launch selector read in initArgs, where -1 means absent. Only the value 0 picks the
     * action_party tab in onSuccess; every other value picks action_assessmnet.
     */
    private int type;

    /**
     * Filled by onSuccess and exposed through the public getter; it stays null until the presenter
     * answers.
     */
    private List<OrgClassBean> orgClassBeanList;
    private NavHelper<Integer> mNavHelper;

    public static void show(Context context, Integer type) {
        Intent lay = new Intent(context, CountActivity.class);
        lay.putExtra("key", type);
        context.startActivity(lay);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Returns false when the extra is absent or is -1 itself, since -1 doubles as the default.
        type = bundle.getInt("key", -1);
        return type != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_count;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Placeholder title until the first tab is chosen; onTabChanged then overwrites it with
        // the tab's label.
        toolbarTitle.setText("学习时长统计");

        mNavHelper = new NavHelper<>(this,
                R.id.lay_container,
                getSupportFragmentManager(),
                this);

        // Each key is a menu item id of navigationView, so performClickMenu can look a tab up by
        // the id of the tapped item.
        mNavHelper.add(R.id.action_party, new NavHelper.Tab<>(ManageFragment.class,
                R.string.action_party))
                .add(R.id.action_study_time, new NavHelper.Tab<>(StudyTimeFragment.class,
                        R.string.action_study_time))
                .add(R.id.action_lift, new NavHelper.Tab<>(LifeFragment.class,
                        R.string.action_lift))
                .add(R.id.action_money, new NavHelper.Tab<>(DuesFragment.class,
                        R.string.action_money))
                .add(R.id.action_assessmnet, new NavHelper.Tab<>(AssessmentFragment.class,
                        R.string.action_assessmnet));

        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_count:
                // Opens the drawer only if it is closed; super still runs for every item, so the
                // return value always comes from the base class.
                if (!drawerLayout.isDrawerOpen(setDrawerGravity())) {
                    drawerLayout.openDrawer(setDrawerGravity());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        // No tab is shown until this request succeeds, because the first tab is selected only in
        // onSuccess.
        mPresenter.searchOrg(Account.getOrgId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_count, menu);
        // Returning true shows the inflated menu, whose action_count item opens the drawer.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        drawerLayout.closeDrawers();
        // The boolean from NavHelper decides whether the navigation view marks the item as
        // selected.
        return mNavHelper.performClickMenu(menuItem.getItemId());
    }

    /**
     * @return 设置DrawerLayout的对齐方式
     */
    private int setDrawerGravity() {
        return Gravity.RIGHT;
    }

    @Override
    public void onTabChanged(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        // newTab.extra is an Integer, so setText(int) treats it as a string resource id; the tabs
        // are built with R.string labels such as R.string.action_study_time.
        toolbarTitle.setText(newTab.extra);
    }

    @Override
    protected OrgClassContract.Presenter initPresenter() {
        return new OrgClassPresenter(this, this);
    }

    @Override
    public void onSuccess(List<OrgClassBean> orgClassBeanList) {
        // Stored before the tab is opened, so a fragment created by the action below would already
        // find the list through getOrgClassBeanList.
        setOrgClassBeanList(orgClassBeanList);
        Menu menu = navigationView.getMenu();
        // Fires the drawer item as if it were tapped, which routes through
        // onNavigationItemSelected. For example, type 0 gives action_party and type 1 gives
        // action_assessmnet.
        menu.performIdentifierAction(type == 0 ?R.id.action_party : R.id.action_assessmnet, 0);

        hideLoading();
    }

    public List<OrgClassBean> getOrgClassBeanList() {
        return orgClassBeanList;
    }

    public void setOrgClassBeanList(List<OrgClassBean> orgClassBeanList) {
        this.orgClassBeanList = orgClassBeanList;
    }
}
