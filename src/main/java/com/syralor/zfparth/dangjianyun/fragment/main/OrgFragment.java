/*
 * Builds the organisation home screen from one presenter result, which fills several child
 * containers with fragments, and adds a fixed grid of eleven shortcut icons that each open an
 * activity. onFirstInit builds the icon list, starts the presenter and asks for page 1 of 20. The
 * presenter answers through onSuccess, which stores the result and hands it to one init method per
 * container. Its list is split into the first three items on top and the rest at the end. A pull
 * repeats the page-1 request. A load-more asks getMeetInfo for page number, and onMeetSuccess
 * appends that page to the end fragment only while isLoad is true.
 */
package com.syralor.zfparth.dangjianyun.fragment.main;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.AdapterListener;
import com.syralor.zfparth.dangjianyun.Listener.BannerListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollActivity;
import com.syralor.zfparth.dangjianyun.activity.org.birthday.OrgBirthdayActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetActivity;
import com.syralor.zfparth.dangjianyun.activity.org.money.OrgMoneyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.monitor.MonitorActivity;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.org.oneself.OneselfActivity;
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.plan.OrgPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.org.possy.OrgPossyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.system.OrgSystemActivity;
import com.syralor.zfparth.dangjianyun.activity.vr.VrInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.org.main.OrgInfoFragment;
import com.syralor.zfparth.dangjianyun.fragment.org.main.OrgListFragment;
import com.syralor.zfparth.dangjianyun.fragment.org.main.OrgMeetFragment;
import com.syralor.zfparth.dangjianyun.fragment.org.main.OrgRecFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.BannerFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.ColFragment;
import com.syralor.zfparth.factory.model.db.BannerBean;
import com.syralor.zfparth.factory.model.db.ImageBean;
import com.syralor.zfparth.factory.model.db.OrgListBean;
import com.syralor.zfparth.factory.model.db.OrgMeetingBean;
import com.syralor.zfparth.factory.model.db.OrgResultBean;
import com.syralor.zfparth.factory.presenter.org.OrgHomeContract;
import com.syralor.zfparth.factory.presenter.org.OrgHomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the icon grid's AdapterListener and as the banner's
 * BannerListener, so every click and result comes back to this one instance.
 */
public class OrgFragment extends PresenterFragment<OrgHomeContract.Presenter> implements OrgHomeContract.View, AdapterListener, BannerListener {
    private static final int startPage = 1;
    /**
     * Page size of the first-page request; load() passes a literal 20, so changing this leaves
     * load-more pages at 20.
     */
    private static final int numberPage = 20;
    private static final String TAG = "OrgFragment";
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set true by a load-more gesture and false by a pull; onMeetSuccess appends rows only while
     * it is true.
     */
    private boolean isLoad;
    /**
     * Next page for load-more. Page 1 (startPage) is fetched in onFirstInit and on a pull, so paging
     * continues from 2. It advances only when a page returns rows, so an empty page is asked for
     * again next time.
     */
    private int number = 2;
    /**
     * End-of-list fragment that load-more pages are appended to; null whenever the latest result
     * had three or fewer list items.
     */
    private OrgListFragment orgListFragment;
    /**
     * Built once in onFirstInit and reused by initCol on every result; its order fixes the
     * positions that onItemClick switches on.
     */
    private ArrayList<ImageBean> dataBeanList;
    /**
     * Null until the first onSuccess, so check() reports empty until some result has arrived.
     */
    private OrgResultBean orgResultBean;
    private boolean isFrist = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org;
    }

    @Override
    protected void onFirstInit() {
        // initDataBean runs before the request because initCol, called from onSuccess, passes
        // dataBeanList and needs it filled.
        super.onFirstInit();
        initDataBean();
        mPresenter.start();
        mPresenter.orgHomeInfo(startPage, numberPage);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The empty view is tied to the refresh layout and registered as the placeholder that
        // changData switches between content and empty.
        mEmptyView.bind(refreshLayout);
        setPlaceHolderView(mEmptyView);
        initListener();
    }

    @Override
    public void onSuccess(OrgResultBean orgResultBean) {
        // Stored first because every init method below reads the field instead of taking a
        // parameter.
        this.orgResultBean = orgResultBean;
        initBanner();
        initInfo();
        initCol();
        initRec();
        initNewsFor3();
        initMeeting();
        initNewsForEnd();
    }

    @Override
    public void onMeetSuccess(List<OrgListBean> orgListBeans) {
        // Only load-more responses are appended; a response that arrives after a pull has reset
        // isLoad is ignored here.
        if (isLoad) {
            if (orgListBeans.size() > 0) {
                number++;
            }
            // The field is set only when the latest result held more than 3 list items. Otherwise
            // loaded rows are dropped, although the page number has already advanced.
            if (orgListFragment != null) {
                orgListFragment.addData(orgListBeans);
            }
        }
    }

    @Override
    public void changData() {
        // Shows content as soon as any result exists, even when every section in it was empty.
        mPlaceHolderView.triggerOkOrEmpty(check());
    }

    private boolean check() {
        return orgResultBean != null;
    }

    @Override
    protected OrgHomeContract.Presenter initPresenter() {
        return new OrgHomePresenter(this, this);
    }

    private void initBanner() {
        // With no banner data nothing is removed, so a banner from an earlier result stays in its
        // container.
        if (orgResultBean.getBannder() != null) {
            Log.e(TAG, "initBanner: " + orgResultBean.getBannder().toString());
            BannerFragment bannerFragment = BannerFragment.newInstance(orgResultBean.getBannder());
            addFragment(R.id.lay_org_banner, bannerFragment, BannerFragment.class.getName());
            bannerFragment.setBannerListener(this);
        }
    }

    private void initInfo() {
        // Same rule as the banner: an empty info list leaves the previous info fragment in place.
        if (orgResultBean.getInfrom() != null && orgResultBean.getInfrom().size() > 0) {
            OrgInfoFragment orgInfoFragment = OrgInfoFragment.newInstance(orgResultBean.getInfrom());
            addFragment(R.id.lay_org_info, orgInfoFragment, OrgInfoFragment.class.getName());
        }
    }

    private void initCol() {
        // A new grid fragment is built from the same fixed icon list on every result, replacing
        // the previous one.
        ColFragment colFragment = ColFragment.newInstance(dataBeanList);
        addFragment(R.id.lay_org_col, colFragment, ColFragment.class.getName());
        colFragment.setAdapterListener(this);
    }

    private void initRec() {
        // Takes no data from the result; it is only re-created on each result.
        OrgRecFragment orgRecFragment = new OrgRecFragment();
        addFragment(R.id.lay_org_rec, orgRecFragment, OrgRecFragment.class.getName());
    }

    private void initNewsFor3() {
        // Items 0..2 go here and the rest go to lay_org_type_end; for example, 5 items give 3 on
        // top and 2 at the end, and 2 items give 2 on top and none at the end.
        if (orgResultBean.getList() != null && orgResultBean.getList().size() > 0) {
            ArrayList<OrgListBean> arrayList = new ArrayList<>();
            // The subList view is copied into a new ArrayList, the type newInstance takes.
            List<OrgListBean> orgListBeans = orgResultBean.getList().subList(0, Math.min(3, orgResultBean.getList().size()));
            arrayList.addAll(orgListBeans);
            // This local shadows the field, so the top fragment is never the target of appended
            // pages.
            OrgListFragment orgListFragment = OrgListFragment.newInstance(arrayList);
            addFragment(R.id.lay_org_type_4, orgListFragment, OrgListFragment.class.getName());
        } else if (getChildFragmentManager().findFragmentById(R.id.lay_org_type_4) != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(getChildFragmentManager().findFragmentById(R.id.lay_org_type_4)).commitAllowingStateLoss();
        }
    }

    private void initMeeting() {
        if (orgResultBean.getMeeting() != null && orgResultBean.getMeeting().size() > 0) {
            ArrayList<OrgMeetingBean> orgMeetingBeans = orgResultBean.getMeeting();
            // Appends one blank entry to the result's own meeting list before handing it on; 2
            // meetings become 3 entries.
            orgMeetingBeans.add(new OrgMeetingBean());
            OrgMeetFragment orgMeetFragment = OrgMeetFragment.newInstance(orgMeetingBeans);
            addFragment(R.id.lay_org_meet, orgMeetFragment, OrgMeetFragment.class.getName());
        }
    }

    private void initNewsForEnd() {
        // Only items from index 3 on belong here; 5 items give subList(3, 5), which holds items 3
        // and 4.
        if (orgResultBean.getList() != null && orgResultBean.getList().size() > 3) {
            ArrayList<OrgListBean> arrayList = new ArrayList<>();
            List<OrgListBean> orgListBeans = orgResultBean.getList().subList(3, orgResultBean.getList().size());
            arrayList.addAll(orgListBeans);
            // Kept in the field so onMeetSuccess can append later pages to this instance.
            orgListFragment = OrgListFragment.newInstance(arrayList);
            addFragment(R.id.lay_org_type_end, orgListFragment, OrgListFragment.class.getName());
        } else if (orgListFragment != null) {
            getChildFragmentManager().beginTransaction().remove(orgListFragment).commitAllowingStateLoss();
            orgListFragment = null;
        }
    }

    private void initDataBean() {
        // Eleven entries, so onItemClick handles positions 0 to 10.
        dataBeanList = new ArrayList<>();
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_dangdehuiyi, "党的会议"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_huodongbaoming, "活动报名"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_dangwugongkai, "党务公开"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_qunzhongjiandu, "群众监督"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_gongzuojihua, "工作计划"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_tongzhifabu, "通知发布"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_zhendijianshe, "阵地建设"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_zhidujianshe, "制度建设"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_zishenjianshe, "自身建设"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_jingfeibaozhang, "经费保障"));
        dataBeanList.add(new ImageBean(R.drawable.zuzhi_shouye_icon_shengri, "党员生日"));
    }

    /**
     * Each call replaces what the container held, so the onSuccess of a pull does not stack new
     * fragments on the old ones. The commit is asynchronous; listeners are set on the instance
     * right after.
     */
    public void addFragment(int res, Fragment fragment, String tag) {
        this.getChildFragmentManager().beginTransaction().replace(res, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public void onItemClick(int position, ImageBean imageBean) {
        // Positions follow the insertion order in initDataBean, so reordering that list means
        // reordering these branches too. Positions outside 0..10 do nothing.
        if (position == 0) {
            OrgMeetActivity.show(getContext());
        } else if (position == 1) {
            OrgEnrollActivity.show(getContext());
        } else if (position == 2) {
            OrgPartyActivity.show(getContext());
        } else if (position == 3) {
            MonitorActivity.show(getContext());
        } else if (position == 4) {
            OrgPlanActivity.show(getContext());
        } else if (position == 5) {
            OrgNotesActivity.show(getContext());
        } else if (position == 6) {
            OrgPossyActivity.show(getContext());
        } else if (position == 7) {
            OrgSystemActivity.show(getContext());
        } else if (position == 8) {
            OneselfActivity.show(getContext());
        } else if (position == 9) {
            OrgMoneyActivity.show(getContext());
        } else if (position == 10) {
            OrgBirthdayActivity.show(getContext());
        }
    }

    @Override
    public void onItem(int position, BannerBean bannerBean) {
        // TextUtils.isEmpty is true for null too, so a banner with no link does nothing on tap.
        if (!TextUtils.isEmpty(bannerBean.getLink())) {
            VrInfoActivity.show(getContext(), bannerBean.getLink());
        }
    }

    private void initListener() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts paging, so page responses are no longer appended until the next
                // load-more.
                isLoad = false;
                refresh();
                // Closes the header after a fixed 1000 ms delay, not when the response arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the coming getMeetInfo response for appending in onMeetSuccess.
                isLoad = true;
                load();
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void refresh() {
        // Resets to 2 so the next load-more continues right after the page 1 being fetched here.
        number = startPage + 1;
        mPresenter.orgHomeInfo(startPage, numberPage);
    }

    private void load() {
        // Uses the current number; it advances only in onMeetSuccess, so a failed or empty page is
        // asked for again.
        mPresenter.getMeetInfo(number, 20);
    }
}
