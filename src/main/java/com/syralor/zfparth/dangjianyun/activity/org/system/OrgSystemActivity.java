/*
 * Lists the items of one category in an OrgSystemFragment and lets the user switch category
 * through a drop-down popup. initData asks the presenter for the category list, and onSuccess
 * stores it. Only after that does the ll_brush button open the popup, filled with category names.
 * A confirmed choice maps the row index back to a ClassBean and passes its id to the fragment. The
 * app bar goes white while the popup is open and transparent after it closes.
 */
package com.syralor.zfparth.dangjianyun.activity.org.system;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.system.OrgSystemFragment;
import com.syralor.zfparth.dangjianyun.popupWindow.MeetClassPopWindow;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.org.system.OrgSystemClassContract;
import com.syralor.zfparth.factory.presenter.org.system.OrgSystemClassPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrgSystemActivity extends PresenterToolbarActivity<OrgSystemClassContract.Presenter>
        implements OrgSystemClassContract.View, MeetClassPopWindow.OnItemListener {
    @BindView(R.id.ll_brush)
    LinearLayout llBrush;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    private MeetClassPopWindow meetClassPopWindow;
    /**
     * Null until the presenter replies; its order matches the popup rows built by getTables.
     */
    private List<ClassBean> classBeanList;

    private OrgSystemFragment orgSystemFragment;

    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgSystemActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_system;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The popup must exist before any click can reach showClassPulWindow.
        initPop();
        // Looking the fragment up by tag first reuses one restored after recreation, so no
        // duplicate is added to lay_container.
        orgSystemFragment = (OrgSystemFragment) getSupportFragmentManager()
                .findFragmentByTag(OrgSystemFragment.class.getName());
        if (orgSystemFragment == null) {
            orgSystemFragment = new OrgSystemFragment();
            addFragment(R.id.lay_container, orgSystemFragment, OrgSystemFragment.class.getName());
        }
    }

    // 把Frgment添加到Activity中
    public void addFragment(int res, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(res, fragment, tag).commit();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getSystemClassInfo();
    }

    @Override
    protected OrgSystemClassContract.Presenter initPresenter() {
        return new OrgSystemClassPresenter(this, this);
    }

    @Override
    public void onSuccess(List<ClassBean> classBeanList) {
        // Replaces the whole list, and later popup indexes refer to this list.
        this.classBeanList = classBeanList;
    }

    @OnClick(R.id.ll_brush)
    void onBrushClick() {
        // Clicks that come before the categories arrive, or when the list is empty, do nothing.
        if (classBeanList != null && classBeanList.size() > 0) {
            showClassPulWindow(getTables());
            changeAppColor(true);
        }
    }

    @Override
    public void onClick(PopupWindow popupWindow, boolean isConfirm, int id) {
        queryData(id, isConfirm);
        popupWindow.dismiss();
        changeAppColor(false);
    }

    private void queryData(int id, boolean isConfirm) {
        if (isConfirm)
            changeData(classBeanList.get(id).getId());
    }

    public void showClassPulWindow(List<String> classBeanList) {
        meetClassPopWindow.replaceData(classBeanList);
        meetClassPopWindow.setTvTitle("工作计划");
        meetClassPopWindow.showAsDropDown(appBar);
    }

    private void initPop() {
        meetClassPopWindow = new MeetClassPopWindow(this, this);
    }

    /**
     * Builds one name per ClassBean in the same order, so a popup index can index classBeanList
     * directly.
     */
    public List<String> getTables() {
        List<String> tabels = new ArrayList<>();
        for (ClassBean classBean : classBeanList) {
            tabels.add(classBean.getName());
        }
        return tabels;
    }

    private void changeAppColor(boolean isHide) {
        appBar.setBackgroundColor(getResources().getColor(isHide ? R.color.white : R.color.trans));
    }

    private void changeData(int classId) {
        orgSystemFragment.changeData(classId);
    }
}
