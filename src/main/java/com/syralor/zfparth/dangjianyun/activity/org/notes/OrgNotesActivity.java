/*
 * Hosts the notice list fragment and lets the user filter it by category through a drop-down
 * popup. At startup the presenter loads the categories, and onSuccess keeps them; until then the
 * filter button does nothing. Tapping the button fills the popup with the category names in list
 * order and turns the app bar white. Choosing an entry sends that category's id to the fragment,
 * then the popup closes and the bar turns transparent again.
 */
package com.syralor.zfparth.dangjianyun.activity.org.notes;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.notes.OrgNotesFragment;
import com.syralor.zfparth.dangjianyun.popupWindow.MeetClassPopWindow;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.org.org.OrgNotesClassContract;
import com.syralor.zfparth.factory.presenter.org.org.OrgNotesClassPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrgNotesActivity extends PresenterToolbarActivity<OrgNotesClassContract.Presenter>
        implements OrgNotesClassContract.View, MeetClassPopWindow.OnItemListener {

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Created once in initWidget and reused each time the popup opens.
     */
    private MeetClassPopWindow meetClassPopWindow;
    /**
     * Categories from the presenter, in the same order as their names in the popup. This stays
     * null until loaded.
     */
    private List<ClassBean> resultNotesBean;

    private OrgNotesFragment orgNotesFragment;

    public static void show(Context context) {
        Intent intent = new Intent(context, OrgNotesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_notes;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initPop();

        // Looking the fragment up by tag reuses one the system restored after recreation, instead
        // of adding a second copy.
        orgNotesFragment = (OrgNotesFragment) getSupportFragmentManager()
                .findFragmentByTag(OrgNotesFragment.class.getName());
        if (orgNotesFragment == null) {
            orgNotesFragment = new OrgNotesFragment();
            // Added only when not already restored. commit() applies the transaction asynchronously.
            addFragment(R.id.lay_container, orgNotesFragment, OrgNotesFragment.class.getName());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getNotesClassList();
    }

    @OnClick(R.id.ll_brush)
    void onBrushClick() {
        if (resultNotesBean != null) {
            showClassPulWindow(getTables(resultNotesBean));
            changeAppColor(true);
        }
    }

    public void addFragment(int layoutId, Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(layoutId, fragment, tag)
                .commit();
    }

    @Override
    protected OrgNotesClassContract.Presenter initPresenter() {
        return new OrgNotesClassPresenter(this, this);
    }


    @Override
    public void onSuccess(List<ClassBean> resultNotesBean) {
        this.resultNotesBean = resultNotesBean;
    }

    /**
     * index comes from the popup and must be valid for resultNotesBean. When isPost is false the
     * popup just closes without filtering.
     */
    @Override
    public void onClick(PopupWindow popupWindow, boolean isPost, int index) {
        queryData(index, isPost);
        popupWindow.dismiss();
        changeAppColor(false);
    }

    private void queryData(int pos, boolean isPost) {
        if (isPost) {
            // Example: choosing the third name (index 2) sends the id of the third category,
            // because getTables kept the same order.
            changeData(resultNotesBean.get(pos).getId());
        }
    }

    private void initPop() {
        meetClassPopWindow = new MeetClassPopWindow(this, this);
    }

    public void showClassPulWindow(List<String> list) {
        meetClassPopWindow.replaceData(list);
        meetClassPopWindow.setTvTitle("工作计划");
        meetClassPopWindow.showAsDropDown(appBar);
    }

    /**
     * Produces one name per category, in the same order and count.
     */
    private List<String> getTables(List<ClassBean> resultNotesBean) {
        List<String> list = new ArrayList<>();
        for (ClassBean bean : resultNotesBean) {
            list.add(bean.getName());
        }

        return list;
    }

    /**
     * White while the popup is open, transparent after a choice.
     */
    private void changeAppColor(boolean isDown) {
        appBar.setBackgroundColor(getResources().getColor(isDown ? R.color.white : R.color.trans));
    }

    private void changeData(int classid) {
        orgNotesFragment.changeData(classid);
    }
}
