/*
 * Shows three ranking tabs. The first and third tabs share one list page type and show members
 * ranked for a month or a year, and the second shows exam rankings. The current tab, the
 * year/month and group/branch toggles and the picked date together form the query sent to the
 * presenter. The presenter answers through the view callbacks, which store the returned list, push
 * it into the page for the current tab and fill the user's summary panel. Rank options fetched on
 * first init feed a filter dialog, and a choice there starts a new exam-rank search.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.viewpager.NoScrollViewPager;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.dangjianyun.util.RecyclerDialog;
import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.model.db.RankListBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.model.db.UserRankBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.account.AssessmentContract;
import com.syralor.zfparth.factory.presenter.user.account.AssessmentPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AssessmentFragment extends PresenterFragment<AssessmentContract.Presenter>
        implements TabLayout.OnTabSelectedListener, AssessmentContract.View,
        RecyclerDialog.OnCloseListener {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ll_select_time)
    View ll_select_time;
    @BindView(R.id.ll_select_number)
    View ll_select_number;
    @BindView(R.id.ll_date)
    View ll_date;
    @BindView(R.id.ll_examination)
    View ll_examination;
    @BindView(R.id.ll_info)
    View ll_info;


    @BindView(R.id.tv_count_time)
    TextView tv_count_time;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_group)
    TextView tv_group;

    @BindView(R.id.im_portrait)
    ImageView im_portrait;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_party)
    TextView tv_party;
    @BindView(R.id.tv_user_number)
    TextView tv_user_number;
    @BindView(R.id.tv_k_number)
    TextView tv_k_number;

    private BaseFragmentAdapter adapter;
    /**
     * Pages are kept in tab order, so an index here equals a tab position; replaceFragment depends
     * on this.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private TimePickerView pvTime;
    private TimePickerView pvMouthTime;
    /**
     * False means monthly mode. It decides which picker selectClick opens, how the time label
     * reads and which start date getTime builds.
     */
    private boolean isYear = false;
    /**
     * Drives the first argument of searchIntegral: true sends 1, false sends 2.
     */
    private boolean isGroup = false;
    /**
     * These are static, so every instance of this fragment shares the year and month last written
     * by initYearAndMouth.
     */
    private static int year;
    private static int month;
    /**
     * Query start time, rebuilt by getTime just before each searchIntegral call.
     */
    private static String time;
    /**
     * Index of the selected tab. It starts at 0 to match the first tab and chooses both the
     * request type and the page that receives data.
     */
    private int position = 0;

    private List<UserRankBean> mRankBeans;
    private List<RankListBean> mRankListBeans;

    /**
     * Options for the filter dialog. It stays null until the presenter delivers them through
     * onSuccessRank(List).
     */
    private List<RankSelect> selectList;

    public AssessmentFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_assessment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The order matters here. The titles must be filled before setupViewPager, which creates
        // one page per title; with no titles no pages or tabs would exist.
        initYearAndMouth(isYear,new Date());
        initTitles();
        initTimePicker();
        setupViewPager();
        initMouthPicker();
        initUserInfo();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Fetches the filter options and loads the first tab with request type 2.
        mPresenter.rankSelect();
        initFristData(2);
    }

    @OnClick(R.id.ll_select_time)
    void selectClick() {
        // Year mode opens pvTime and month mode opens pvMouthTime. The null checks cover clicks
        // that arrive before the pickers are built.
        if (isYear) {
            if (pvTime != null) {
                pvTime.show();
            }
        } else {
            if (pvMouthTime != null) {
                pvMouthTime.show();
            }
        }
    }

    @OnClick(R.id.tv_month)
    void onMouthClick() {
        // This acts only when leaving year mode, so tapping the active label does nothing. It
        // restyles with the old flag value, flips the flag, then relabels and reloads.
        if (isYear) {
            changeYearAndMonth(isYear);
            isYear = false;
            tv_count_time.setText(year + "年" + month + "月");
            requestData();
        }
    }

    @OnClick(R.id.tv_year)
    void onYearClick() {
        // This mirrors onMouthClick. It runs only from month mode and sets a year-only label
        // before reloading.
        if (!isYear) {
            changeYearAndMonth(isYear);
            isYear = true;
            tv_count_time.setText(year + "年");
            requestData();
        }

    }

    @OnClick(R.id.tv_group)
    void onGroupClick() {
        // This acts only when the flag is set. It restyles with the old value and then clears the
        // flag, so the next query sends 2 as the first argument.
        if (isGroup) {
            changeGroupAndBranch(isGroup);
            isGroup = false;
            requestData();
        }
    }

    @OnClick(R.id.tv_branch)
    void onBranchClick() {
        // This acts only when the flag is clear. It sets the flag, so the next query sends 1 as
        // the first argument.
        if (!isGroup) {
            changeGroupAndBranch(isGroup);
            isGroup = true;
            requestData();
        }

    }

    @OnClick(R.id.bt_brush)
    void brushClick() {
        // The dialog opens only after the options have arrived and the list is not empty.
        if (selectList != null && selectList.size() > 0) {
            DialogUtil.showRecyclerDialog(getContext(), selectList, this);
        }
    }

    @Override
    protected AssessmentContract.Presenter initPresenter() {
        return new AssessmentPresenter(this, this);
    }

    @Override
    public void onSuccessIntegral(IntegralBean bean) {
        // The list is stored before replaceFragment runs, because that method reads the field
        // instead of taking a parameter.
        mRankBeans = bean.getRank();
        replaceFragment();
        // With no info, the user's panel is hidden.
        if (bean.getInfo() != null) {
            ll_info.setVisibility(View.VISIBLE);
            // The panel shows the level as the rank, the organisation name as the middle line and
            // the score followed by " 分".
            updateUserInfo(
                    bean.getInfo().getLv() + "", bean.getInfo().getOrg_name(),
                    bean.getInfo().getGrade_num() + " 分");
        } else {
            ll_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessRank(RankBean rankBean) {
        ll_info.setVisibility(View.VISIBLE);
        mRankListBeans = rankBean.getRank_list();
        replaceFragment();
        tv_k_number.setText(rankBean.getTotal_num()+"人");

        String date;
        // The test is strictly greater than 60. For example, 45 gives "45秒" and 60 gives "60秒";
        // from 61 upward TimeUtil formats the value with a minutes-and-seconds pattern.
        if (rankBean.getMy_time_consuming() > 60) {
            date = TimeUtil.secondToDate(rankBean.getMy_time_consuming(), "mm分ss秒");
        } else {
            date = rankBean.getMy_time_consuming() + "秒";
        }

        updateUserInfo(rankBean.getMy_top() + "",
                date,
                rankBean.getMy_fraction() + "分");
    }

    @Override
    public void onSuccessRank(List<RankSelect> selectList) {
        this.selectList = selectList;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is stored before loading, so that when the response arrives replaceFragment
        // targets the newly selected page.
        position = tab.getPosition();
        switch (position) {
            case 0:
                initFristData(2);
                initTime();
                break;
            case 1:
                // The exam tab searches with id 0 and hides the date controls in favour of the
                // exam filter bar.
                mPresenter.searchRank(0);
                initExamination();
                break;
            case 2:
                initFristData(1);
                initTime();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Callers pass the flag value from before they flip it, so the styling here follows that
     * earlier value.
     */
    private void changeYearAndMonth(Boolean isYear) {
        if (isYear) {
            tv_year.setTextColor(getResources().getColor(R.color.color_08bae9));
            tv_month.setTextColor(getResources().getColor(R.color.color_113560));
            tv_year.setBackground(getResources().getDrawable(R.drawable.bg_violet));
            tv_month.setBackground(getResources().getDrawable(R.drawable.bg_blue_2));
        } else {
            tv_year.setTextColor(getResources().getColor(R.color.color_113560));
            tv_month.setTextColor(getResources().getColor(R.color.color_08bae9));
            tv_year.setBackground(getResources().getDrawable(R.drawable.bg_blue_2));
            tv_month.setBackground(getResources().getDrawable(R.drawable.bg_violet));
        }
    }

    private void changeGroupAndBranch(Boolean isGroup) {
        if (isGroup) {
            tv_branch.setTextColor(getResources().getColor(R.color.color_08bae9));
            tv_group.setTextColor(getResources().getColor(R.color.color_113560));
            tv_branch.setBackground(getResources().getDrawable(R.drawable.bg_violet));
            tv_group.setBackground(getResources().getDrawable(R.drawable.bg_blue_2));
        } else {
            tv_branch.setTextColor(getResources().getColor(R.color.color_113560));
            tv_group.setTextColor(getResources().getColor(R.color.color_08bae9));
            tv_branch.setBackground(getResources().getDrawable(R.drawable.bg_blue_2));
            tv_group.setBackground(getResources().getDrawable(R.drawable.bg_violet));
        }
    }

    /**
     * A null date falls back to the current time. Calendar.MONTH is zero-based, so adding 1 gives
     * months 1 to 12.
     */
    private void initYearAndMouth(Boolean isYear,Date date) {
        if (date == null) {
            date = new Date();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        if (isYear) {
            tv_count_time.setText(year + "年");
        }else {
            tv_count_time.setText(year + "年" + month + "月");
        }
    }

    private void initTitles() {
        mTitles.add("党员排行");
        mTitles.add("考试排行");
        mTitles.add("学习排行");
    }

    private void initFristData(int type) {
        getTime();
        // Mapping: isGroup true sends 1 and false sends 2, while isYear true sends 2 and false
        // sends 1. The type is passed through unchanged, and getTime must run first so that time
        // matches the current year and month.
        mPresenter.searchIntegral((isGroup?1:2), (isYear?2:1), type, time);
    }

    private void getTime() {
        if (isYear) {
            // Year mode starts at the first of January of the chosen year, and month mode starts
            // at the first day of the chosen month. The month is not zero-padded, so month 3 gives
            // the text year-3-1 before TimeUtil.dateToStamp converts it.
            time = TimeUtil.dateToStamp(year + "-01-1", "yyyy-MM-dd");
        }else {
            time = TimeUtil.dateToStamp(year + "-" + month + "-1", "yyyy-MM-dd");
        }

    }

    private void initUserInfo() {
        // The photo and name come from the stored account once, when the view is built; the query
        // callbacks never change them.
        Glide.with(this.getContext()).load(Account.getUser().getPhoto()).into(im_portrait);
        tv_name.setText(Account.getUser().getName());
    }

    private void updateUserInfo(String rank, String part, String number) {
        tv_party.setText(part);
        tv_ranking.setText(rank);
        tv_user_number.setText(number);
    }

    private void setupViewPager() {
        //初始化fragment要显示的内容
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            // Positions 0 and 2 get study-list pages and position 1 gets a test-list page, which
            // is the split replaceFragment uses.
            if (i==0||i==2){
                AssessmentStudyListFragment meetingListFragmnet = new AssessmentStudyListFragment();
                mFragments.add(meetingListFragmnet);
            }else if (i == 1){
                AssessmentTestListFragment assessmentTestListFragment = new AssessmentTestListFragment();
                mFragments.add(assessmentTestListFragment);
            }
        }
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Setting the limit to the page count (3) keeps every page alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mTabLayout.setupWithViewPager(mViewPager);
        // The listener is added after setupWithViewPager, so tab selection both changes the page
        // and starts a load here.
        mTabLayout.addOnTabSelectedListener(this);
    }

    //时间选择器
    private void initTimePicker() {
        pvTime = PickerUtil.initTimePicker(this.getContext(), false, false, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date replaces the shared year and month, and the current mode decides
                // the label format and the reload.
                initYearAndMouth(isYear,date);
                requestData();
            }
        });
    }


    //时间选择器
    private void initMouthPicker() {
        pvMouthTime = PickerUtil.initTimePicker(this.getContext(), true, false, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                initYearAndMouth(isYear,date);
                requestData();
            }
        });
    }

    private void initTime() {
        ll_select_time.setVisibility(View.VISIBLE);
        ll_date.setVisibility(View.VISIBLE);
        ll_select_number.setVisibility(View.GONE);
        ll_examination.setVisibility(View.GONE);
    }

    private void initExamination() {
        ll_select_time.setVisibility(View.GONE);
        ll_date.setVisibility(View.GONE);
        ll_select_number.setVisibility(View.VISIBLE);
        ll_examination.setVisibility(View.VISIBLE);
    }

    private void requestData() {
        // Tab 0 loads with type 2. Every other position loads with type 1, the exam tab included.
        if (position == 0) {
            initFristData(2);
        }else {
            initFristData(1);
        }
    }

    private void replaceFragment() {
        // The page at the current position receives the list that matches its type. For example,
        // position 1 holds the test-list page and receives mRankListBeans.
        Fragment fragment = mFragments.get(position);
        if (fragment instanceof AssessmentStudyListFragment) {
            ((AssessmentStudyListFragment) fragment).replaceData(mRankBeans);
        }else if (fragment instanceof AssessmentTestListFragment) {
            ((AssessmentTestListFragment) fragment).replaceData(mRankListBeans);
        }
    }

    @Override
    public void onClick(Dialog dialog, RankSelect confirm) {
        // The chosen option's id becomes the new exam-rank search.
        mPresenter.searchRank(confirm.getId());
    }
}
