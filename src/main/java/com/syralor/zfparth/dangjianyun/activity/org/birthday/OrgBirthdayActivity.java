/*
 * Lists the members whose birthday falls on a selected calendar day. A calendar tap and a date
 * from the picker both end in the calendar's select listener, which calls changeDate. changeDate
 * updates the label and asks the presenter for that day. onSuccess fills the count and the list
 * from the reply. A tap on a member opens OrgBirthdayOtherActivity with that member's id and name.
 */
package com.syralor.zfparth.dangjianyun.activity.org.birthday;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.db.BirthdayUserInfoBean;
import com.syralor.zfparth.factory.model.db.OrgBirthdayBean;
import com.syralor.zfparth.factory.presenter.org.birthday.OrgBirthdayContract;
import com.syralor.zfparth.factory.presenter.org.birthday.OrgBirthdayPresenter;

import java.util.Date;
import java.util.Locale;

/**
 * Birthday wishes: a month calendar; the members whose birthday falls on the chosen day are listed
 * below it with their number. The date label opens a date picker that moves the calendar, "my
 * birthday" opens the user's own birthday page, and a tapped member opens the page where a
 * blessing is sent to them.
 */
public class OrgBirthdayActivity extends PresenterToolbarActivity<OrgBirthdayContract.Presenter>
        implements OrgBirthdayContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * Stays null until initTimePicker runs; onCheseTime checks for that before showing it.
     */
    private TimePickerView pvTime;
    /**
     * Kept so each day's reply can replace the rows.
     */
    private RecyclerAdapter<BirthdayUserInfoBean> mAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgBirthdayActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_birthday;
    }

    @Override
    protected OrgBirthdayContract.Presenter initPresenter() {
        return new OrgBirthdayPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // initRecycler runs before the calendar listener is set, so mAdapter exists before any day
        // is requested.
        initRecycler();
        initTimePicker();
        // The calendar reports its current day (today) as soon as the listener is set, which
        // loads that day's birthdays; each later choice of a day loads again.
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The calendar's month is already 1 to 12, unlike java.util.Calendar in the picker
                // callback.
                changeDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            }
        });
    }

    @Override
    public void onSuccess(OrgBirthdayBean orgBirthdayBean) {
        // The number shown is the reply's count field, taken separately from the rows listed.
        tv_number.setText("共" + orgBirthdayBean.getCount() + "人过生日");
        mAdapter.replace(orgBirthdayBean.getList());
        hideLoading();
    }

    @OnClick(R.id.tv_date)
    void onCheseTime() {
        if (pvTime != null) {
            pvTime.show();
        }
    }

    @OnClick(R.id.tv_birthday)
    void onBirthdayClick() {
        OrgBirthdayInfoActivity.show(this);
    }

    /**
     * Shows the month of the chosen day and asks for its birthdays; the day goes out as
     * "yyyy-MM-dd" (month 1 to 12) under new_days.
     */
    private void changeDate(int year, int month, int day) {
        // The label shows month and day unpadded while the request pads them to two digits: day 5
        // of month 3 reads 3月5日 here but goes out as -03-05.
        tvDate.setText(year + "年" + month + "月" + day + "日");
        mPresenter.start();
        // A fixed locale keeps the formatted digits the same whatever the device locale is.
        mPresenter.orgBirthdayList(String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day));
    }

    private void initTimePicker() {
        pvTime = PickerUtil.initTimePicker(this, true, true, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                // java.util.Calendar counts months from 0 to 11, hence the +1 below that converts
                // to the view's 1 to 12.
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTime(date);
                // Moving the calendar selects the day, which reloads the list.
                mCalendarView.scrollToCalendar(cal.get(java.util.Calendar.YEAR),
                        cal.get(java.util.Calendar.MONTH) + 1,
                        cal.get(java.util.Calendar.DAY_OF_MONTH));
            }
        });
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The list scrolls with the page around it instead of on its own.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<BirthdayUserInfoBean>() {
            @Override
            protected int getItemViewType(int position, BirthdayUserInfoBean bean) {
                return R.layout.org_birthday_list;
            }

            @Override
            protected ViewHolder<BirthdayUserInfoBean> onCreateViewHolder(View root, int viewType) {
                return new MemberViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<BirthdayUserInfoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, BirthdayUserInfoBean bean) {
                // The id passed is the one the next screen sends as its member key in every
                // request.
                OrgBirthdayOtherActivity.show(OrgBirthdayActivity.this, bean.getId(), bean.getName());
            }
        });
    }

    class MemberViewHolder extends RecyclerAdapter.ViewHolder<BirthdayUserInfoBean> {
        @BindView(R.id.im_portrait)
        ImageView imPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;

        MemberViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(BirthdayUserInfoBean bean) {
            tvName.setText(bean.getName());
            tvOrgName.setText(bean.getOrg_name());
            // The portrait is cropped to fill its view.
            Glide.with(OrgBirthdayActivity.this).load(bean.getPhoto()).centerCrop().into(imPortrait);
        }
    }
}
