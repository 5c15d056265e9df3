/*
 * Shows a points leaderboard. Two tabs pick branch or group scope, the month and year labels pick
 * the period, and two pickers pick which month or year. Every one of these inputs ends in
 * initFristData, which turns the static year and month into a start-of-period timestamp and asks
 * the presenter for rankings. The presenter answers through onSuccessIntegral, which puts levels 1
 * to 3 on the podium slots, the rest of the list into IntegralFragment, and the user's own entry
 * into the info row. isYear, isGroup, year and month are the state that all these paths share.
 */
package com.syralor.zfparth.dangjianyun.activity.study.integer;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.RulesPopup;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.study.integral.IntegralFragment;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.model.db.UserRankBean;
import com.syralor.zfparth.factory.presenter.study.integral.IntegralContract;
import com.syralor.zfparth.factory.presenter.study.integral.IntegralPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntegralActivity extends PresenterToolbarActivity<IntegralContract.Presenter>
        implements IntegralContract.View {

    /**
     * Launches the screen with a plain explicit intent that carries no extras, so all initial
     * state comes from initWidget.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context, IntegralActivity.class));
    }

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.im_one)
    PortraitView im_one;
    @BindView(R.id.tv_name_one)
    TextView tv_name_one;
    @BindView(R.id.tv_party_one)
    TextView tv_party_one;
    @BindView(R.id.tv_one_number)
    TextView tv_one_number;

    @BindView(R.id.im_two)
    PortraitView im_two;
    @BindView(R.id.tv_name_two)
    TextView tv_name_two;
    @BindView(R.id.tv_party_two)
    TextView tv_party_two;
    @BindView(R.id.tv_two_number)
    TextView tv_two_number;

    @BindView(R.id.im_there)
    PortraitView im_there;
    @BindView(R.id.tv_name_there)
    TextView tv_name_there;
    @BindView(R.id.tv_party_there)
    TextView tv_party_there;
    @BindView(R.id.tv_there_number)
    TextView tv_there_number;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rb_month)
    TextView rb_month;
    @BindView(R.id.rb_year)
    TextView rb_year;

    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    @BindView(R.id.im_portrait)
    PortraitView im_portrait;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_party)
    TextView tv_party;
    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.ll_info)
    View ll_info;
    @BindView(R.id.constraint_one)
    ConstraintLayout constraint_one;
    @BindView(R.id.constraint_two)
    ConstraintLayout constraint_two;
    @BindView(R.id.constraint_there)
    ConstraintLayout constraint_there;

    @BindView(R.id.tv_zhan_wei)
    View tv_zhan_wei;

    @BindView(R.id.container)
    View container;

   @Override
    protected int getContentLayoutId() {
        return R.layout.activity_integral;
    }

    private IntegralFragment integralFragment;

    /**
     * Period mode, where true means whole-year ranking. The click handlers, the picker callbacks
     * and initFristData read it to choose both the request type and the tv_time text.
     */
    private boolean isYear = false; //false为月

    /**
     * True when any tab other than the first is selected; initFristData sends 2 for it and 1
     * otherwise.
     */
    private boolean isGroup = false;
    /**
     * Only the tab listener writes this, as tab position plus one, so tab 0 gives 1 and tab 1
     * gives 2. The request itself is built from isGroup.
     */
    private static int type;    // 1为支部 2集团

    /**
     * Start-of-period timestamp last sent to the presenter, rebuilt on every initFristData call.
     */
    private static String time;

    /**
     * The selected year, and the month as 1 to 12, are set by initYearAndMouth. Switching between
     * month and year mode keeps them, so the switch reuses the last picked year. Because they are
     * static, every instance of this activity shares them.
     */
    private static int year;
    private static int month;

    @Override
    protected void initWidget() {
        super.initWidget();
        initYearAndMouth(isYear, new Date()); // 初始化年月
        // A fragment already registered under this tag is reused, so a recreated activity does not
        // add a second IntegralFragment on top of the restored one.
        integralFragment = (IntegralFragment) getSupportFragmentManager()
                .findFragmentByTag(IntegralFragment.class.getName());
        if (integralFragment == null){
            integralFragment = new IntegralFragment();   // 初始化fragment
            addFragment(R.id.lay_content,integralFragment,IntegralFragment.class.getName());
        }
        // The listener must be in place before setupViewPager adds the first tab as selected,
        // because that selection sets isGroup and sends the first request.
        initListener();

        setupViewPager();
        // The pickers are built last, and onTimeClick checks them for null before showing them.
        initTimePicker();
        initMouthPicker();
    }

    // 月的点击事件
    @OnClick(R.id.rb_month)
    void onMouthClick(){
        // Acts only when leaving year mode. changeYearAndMonth receives the old value true, whose
        // branch enlarges the month label and shows view1. The flag is flipped only after that
        // call.
        if (isYear){
            changeYearAndMonth(isYear);
            isYear = false;
            initFristData();
            tv_time.setText(year+"年"+month+"月");
        }
    }

    // 年的点击事件
    @OnClick(R.id.rb_year)
    void onYearClick(){
        // Mirrors onMouthClick: the old value false selects the branch that enlarges the year
        // label and shows view2.
        if (!isYear){
            changeYearAndMonth(isYear);
            isYear = true;
            initFristData();
            tv_time.setText(year+"年");
        }
    }

    // 弹出日历
    @OnClick(R.id.tv_time)
    void onTimeClick(){
        // Year mode opens pvTime and month mode opens pvMouthTime. Both report back through
        // initYearAndMouth and then initFristData.
        if (isYear){
            if (pvTime != null)
                pvTime.show();
        } else{
            if (pvMouthTime != null)
                pvMouthTime.show();
        }
    }

    @OnClick(R.id.tv_rules)
    void ruleClick(){
        showPop();
    }

    private void showPop(){
        RulesPopup rulesPopup = new RulesPopup(this);
        // The popup is centred over the ll_content view with no offset.
        rulesPopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.CENTER, 0,0);
    }

    //改变按钮样式
    private void changeYearAndMonth(Boolean isYear){
        // Callers pass the mode being left, so true styles month as active (text size 28 against
        // 20, view1 shown) and false styles year as active.
        if (isYear){
            rb_month.setTextSize(28);
            rb_year.setTextSize(20);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }else{
            rb_month.setTextSize(20);
            rb_year.setTextSize(28);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        }
    }

    // tab监听
    private void initListener(){
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives type 1 (branch) and any other position gives 2 (group). For
                // example, selecting the second tab sets isGroup and reloads.
                type = tab.getPosition()+1;
                if (type == 1){
                    isGroup = false;
                }else{
                    isGroup = true;
                }
                initFristData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // 初始化Presenter数据
    private void initFristData(){
        // The period always starts on day 1. Year mode fixes the month at 01, while month mode
        // uses the stored month, so month 3 gives year-3-1, parsed with the yyyy-MM-dd pattern.
        if (isYear)
            time = TimeUtil.dateToStamp(year+"-01-1","yyyy-MM-dd");
        else
            time = TimeUtil.dateToStamp(year+"-" + month + "-1","yyyy-MM-dd");
        // start() runs before every search, not only before the first one, so each reload passes
        // through it.
        mPresenter.start();
        // group 1本支  2本集团     时间类型 1月 2年
        mPresenter.searchIntegral(isGroup ? 2 : 1, isYear ? 2 : 1, 1, time);
    }

    private void setupViewPager(){
        // Tab order defines the mapping in initListener: index 0 is branch and index 1 is group.
        mTabLayout.addTab(mTabLayout.newTab().setText("支部排行榜"),true);
        mTabLayout.addTab(mTabLayout.newTab().setText("集团排行榜"));
    }

    // 初始化第一名的数据
    private void initOne(UserRankBean rankBeans){
        // An entry whose name is null or empty hides its podium slot instead of showing blanks;
        // initTwo and initThere follow the same rule.
        if (!TextUtils.isEmpty(rankBeans.getName())){
            constraint_one.setVisibility(View.VISIBLE);
            im_one.setUp(Glide.with(this),rankBeans);
            tv_name_one.setText(rankBeans.getName());
            tv_party_one.setText(rankBeans.getOrg_name());
            // Appending an empty string turns the points value into a string for setText.
            tv_one_number.setText(rankBeans.getGrade_num()+"");
        }else{
            constraint_one.setVisibility(View.GONE);
        }
    }

    // 初始化第二名
    private void initTwo(UserRankBean rankBeans){
        if (!TextUtils.isEmpty(rankBeans.getName())){
            constraint_two.setVisibility(View.VISIBLE);
            im_two.setUp(Glide.with(this),rankBeans);
            tv_name_two.setText(rankBeans.getName());
            tv_party_two.setText(rankBeans.getOrg_name());
            tv_two_number.setText(rankBeans.getGrade_num()+"");
        }else{
            constraint_two.setVisibility(View.GONE);
        }
    }

    // 初始化第三名
    private void initThere(UserRankBean rankBeans){
        if (!TextUtils.isEmpty(rankBeans.getName())){
            constraint_there.setVisibility(View.VISIBLE);
            im_there.setUp(Glide.with(this),rankBeans);
            tv_name_there.setText(rankBeans.getName());
            tv_party_there.setText(rankBeans.getOrg_name());
            tv_there_number.setText(rankBeans.getGrade_num()+"");
        }else{
            constraint_there.setVisibility(View.GONE);
        }
    }

    private void initYearAndMouth(Boolean isYear,Date date){
        // A null date falls back to now, so initWidget and both picker callbacks share this one
        // path.
        if (date == null){
            date = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Year and month are overwritten together even in year mode, so picking a year also moves
        // the stored month to the chosen date's month.
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;// Calendar的月份从0开始
        if (isYear){
            tv_time.setText(year + "年");
        }else{
            tv_time.setText(year + "年" + month + "月");
        }
    }

    // 添加fragment
    public void addFragment(int res, Fragment fragment, String tag) {
        // commit() schedules the transaction on the main thread rather than running it
        // immediately.
        getSupportFragmentManager().beginTransaction().add(res, fragment, tag).commit();
    }

    @Override
    protected IntegralContract.Presenter initPresenter() {
        return new IntegralPresenter(this,this);
    }


    //请求成功得到的值
    @Override
    public void onSuccessIntegral(IntegralBean bean) {
        //改变fragment的值
        changeFragmnet(bean.getRank());
        // 三个头的值
        initRank(bean.getRank());
        // 个人的信息
        initUserInfo(bean.getInfo());
        // The loading indicator is hidden only after all three sections are filled.
        hideLoading();
    }

    // 从第四名开始
    private void changeFragmnet(List<UserRankBean> rankBeans){
        // Rows from index 3 onward go to the list, leaving the first three to the podium. For
        // example, 10 entries give indices 3 to 9, which is seven rows, while 3 or fewer entries
        // clear the list.
        if (rankBeans.size() > 3){
            integralFragment.replaceData(rankBeans.subList(3,rankBeans.size()));
        }else{
            integralFragment.clearData();
        }
    }

    /**
     * Podium slots are chosen by each entry's getLv value, not by list position. Entries with
     * other levels are skipped, and a later entry with the same level overwrites an earlier one.
     * An empty list shows the tv_zhan_wei placeholder and hides the podium container.
     */
    private void initRank(List<UserRankBean> rankBeans){
        if (rankBeans.size()  > 0){
            container.setVisibility(View.VISIBLE);
            tv_zhan_wei.setVisibility(View.GONE);
            // Places this ranking lacks are hidden, not left showing the last ranking's members.
            constraint_two.setVisibility(View.GONE);
            constraint_there.setVisibility(View.GONE);
            for (UserRankBean rankBean : rankBeans){
                if (rankBean.getLv() == 1){
                    initOne(rankBean);
                } else if (rankBean.getLv() == 2){
                    initTwo(rankBean);
                } else if (rankBean.getLv() == 3){
                    initThere(rankBean);
                }
            }
        }else{
            tv_zhan_wei.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }

    // 初始化个人信息
    private void initUserInfo(UserRankBean bean){
        // A null info hides the whole row. The rank text is the level followed by a dot, so level
        // 5 shows as "5.", and the points get a trailing unit.
        if (bean != null){
            im_portrait.setUp(Glide.with(this),bean);
            ll_info.setVisibility(View.VISIBLE);
            tv_ranking.setText(bean.getLv()+".");
            tv_name.setText(bean.getName());
            tv_party.setText(bean.getOrg_name());
            tv_number.setText(bean.getGrade_num()+" 分");
        }else{
            ll_info.setVisibility(View.GONE);
        }
    }

    private TimePickerView pvTime;
    private TimePickerView pvMouthTime;

    /**
     * Year picker, shown by onTimeClick in year mode. A chosen date updates year and month and
     * reloads with the current isYear.
     */
    private void initTimePicker() {
        pvTime = PickerUtil.initTimePicker(IntegralActivity.this, false, false, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                initYearAndMouth(isYear,date);
                initFristData();
            }
        });
    }

    private void initMouthPicker(){
        // Month picker, built like pvTime except for the first boolean passed to PickerUtil.
        pvMouthTime = PickerUtil.initTimePicker(this, true, false, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                initYearAndMouth(isYear, date);
                initFristData();
            }
        });

    }

}
