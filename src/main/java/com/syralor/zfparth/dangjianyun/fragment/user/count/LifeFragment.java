/*
 * On first init it asks the presenter for the meeting counts of the user's own organisation in the
 * current month. onSuccess stores both splits and shows the state page. Picking an organisation or
 * a month changes orgId or the static year and month, then asks again through requestData.
 * showPage builds the slices and fills the legend from the same list, and both take their colour
 * from colorAt by index, so a legend row matches its slice. The host activity supplies the
 * organisation list used by the picker.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.model.db.AllCountBean;
import com.syralor.zfparth.factory.model.db.CountMeetingBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.account.LifeContract;
import com.syralor.zfparth.factory.presenter.user.account.LifePresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 组织生活统计: the meetings of an organisation in a month, as a pie chart with a legend list. The
 * arrows switch between the split by meeting state (left page) and by meeting class (right
 * page); the organisation and the month are picked above.
 */
public class LifeFragment extends PresenterFragment<LifeContract.Presenter>
        implements LifeContract.View, PickerUtil.OptionsPicker {

    @BindView(R.id.pie_chart)
    PieChartView pieChart;
    @BindView(R.id.tv_org)
    TextView tv_org;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.im_left)
    ImageView im_left;
    @BindView(R.id.im_right)
    ImageView im_right;
    /**
     * The chart and its legend; hidden, with tv_end shown instead, when the page has no data.
     */
    @BindView(R.id.lay_container)
    View lay_container;
    @BindView(R.id.tv_end)
    View tv_end;

    /**
     * Static like the other statistics pages, so the chosen month is kept between visits.
     */
    private static int year, month;

    /**
     * Starts as the account's organisation and is replaced by onOptionsSelect.
     */
    private String orgId;
    /**
     * The stamp of the month last sent to the presenter.
     */
    private String time;
    private List<OrgClassBean> orgBeanList;
    /**
     * Names in the same order as orgBeanList, so the index the picker returns selects the bean at
     * that index in onOptionsSelect.
     */
    private ArrayList<String> optionsItems = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private TimePickerView pvMouthTime;

    /**
     * Both splits are set together on each success. Either may be null or empty, and showPage then
     * shows tv_end for that page.
     */
    private List<AllCountBean> meetingStatus;
    private List<AllCountBean> classNames;
    /**
     * Filled once in initWidget with five colours, before any showPage can run.
     */
    private final List<Integer> colors = new ArrayList<>();
    private RecyclerAdapter<AllCountBean> mAdapter;
    /**
     * The Yin variants are the dimmed arrows, used for the arrow of the page already shown.
     */
    private Drawable drawableLeft, drawableRight, drawableLeftYin, drawableRightYin;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    protected LifeContract.Presenter initPresenter() {
        return new LifePresenter(this, this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Colours must exist before the first result arrives, since showPage and the legend rows
        // read them through colorAt.
        initColors();
        initDrawable();
        initRecycler();
        orgId = Account.getOrgId();
        tv_org.setText(Account.getUser().getOrganization());
        // Requires the host activity to be a CountActivity.
        orgBeanList = ((CountActivity) getActivity()).getOrgClassBeanList();
        // The organisation picker is built from the host's list, and its order is what
        // onOptionsSelect relies on.
        initOptionPicker(orgBeanList);
        initMouthPicker();
        // Sets year and month to today and shows them, before onFirstInit sends the first request.
        initYearAndMouth(new Date());
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Only the first init requests data; later requests come from the two pickers.
        requestData();
    }

    private void requestData() {
        // The first day of the chosen month, e.g. "2020-3-1", as a stamp.
        time = TimeUtil.dateToStamp(year + "-" + month + "-1", "yyyy-MM-dd");
        // The answer comes back through onSuccess, which redraws from the left page.
        mPresenter.searchMeet(orgId, time);
    }

    private void initColors() {
        colors.add(getResources().getColor(R.color.color_08bea9));
        colors.add(getResources().getColor(R.color.color_0d65fc));
        colors.add(getResources().getColor(R.color.color_ff7a52));
        colors.add(getResources().getColor(R.color.color_ffc63d));
        colors.add(getResources().getColor(R.color.color_00f0e7));
    }

    /**
     * The index is capped at the last colour: with five colours, index 7 gives min(7, 4) = 4.
     */
    private int colorAt(int index) {
        // Slices after the fifth reuse the last colour.
        return colors.get(Math.min(index, colors.size() - 1));
    }

    private void initDrawable() {
        drawableLeft = getResources().getDrawable(R.drawable.left);
        drawableRight = getResources().getDrawable(R.drawable.right);
        drawableLeftYin = getResources().getDrawable(R.drawable.left_yin);
        drawableRightYin = getResources().getDrawable(R.drawable.right_yin);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<AllCountBean>() {
            @Override
            protected int getItemViewType(int position, AllCountBean bean) {
                return R.layout.item_count_legend;
            }

            @Override
            protected ViewHolder<AllCountBean> onCreateViewHolder(View root, int viewType) {
                return new LifeFragment.ViewHolder(root);
            }
        });
    }

    @Override
    public void onSuccess(CountMeetingBean countMeetingBean) {
        // Both lists are kept so the arrows can switch pages without a new request.
        meetingStatus = countMeetingBean.getAll_meeting_status();
        classNames = countMeetingBean.getAll_class_name_res();
        // Every new result starts on the state page, even if the class page was shown before.
        onLeftClick();
    }

    /**
     * Left page: the meetings by state. The left arrow is dimmed and off, the right one on.
     */
    @OnClick(R.id.im_left)
    void onLeftClick() {
        showPage(meetingStatus);
        im_left.setImageDrawable(drawableLeftYin);
        im_right.setImageDrawable(drawableRight);
        // Disabling the arrow of the page already shown stops a second tap from redrawing the same
        // page.
        im_left.setEnabled(false);
        im_right.setEnabled(true);
    }

    /**
     * Right page: the meetings by class, with the arrow states reversed.
     */
    @OnClick(R.id.im_right)
    void onRighttClick() {
        showPage(classNames);
        im_left.setImageDrawable(drawableLeft);
        im_right.setImageDrawable(drawableRightYin);
        im_left.setEnabled(true);
        im_right.setEnabled(false);
    }

    private void showPage(List<AllCountBean> beans) {
        // The empty case also clears the legend, so rows from the previous month or organisation
        // do not stay behind.
        if (beans == null || beans.isEmpty()) {
            lay_container.setVisibility(View.GONE);
            tv_end.setVisibility(View.VISIBLE);
            mAdapter.clear();
            return;
        }
        lay_container.setVisibility(View.VISIBLE);
        tv_end.setVisibility(View.GONE);
        List<SliceValue> values = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // A slice's size is its count's share of the total, e.g. counts 3 and 1 give 75% and
            // 25%.
            values.add(new SliceValue(beans.get(i).getValue(), colorAt(i)));
        }
        PieChartData data = new PieChartData();
        // Labels are drawn on the slices, and the pie has no centre hole.
        data.setHasLabels(true);
        data.setHasCenterCircle(false);
        data.setValues(values);
        pieChart.setPieChartData(data);
        // The legend gets the same list in the same order, so row i describes slice i.
        mAdapter.replace(beans);
    }

    @OnClick(R.id.ll_org)
    void orgClick() {
        // pvOptions stays null when the host gave no organisations, and the tap then does nothing.
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    @OnClick(R.id.ll_select_time)
    void timeClick() {
        if (pvMouthTime != null) {
            pvMouthTime.show();
        }
    }

    private void initOptionPicker(List<OrgClassBean> orgBeans) {
        // A null or empty list leaves pvOptions null, so the organisation cannot be changed.
        if (orgBeans != null && orgBeans.size() > 0) {
            for (OrgClassBean bean : orgBeans) {
                optionsItems.add(bean.getName());
            }
            pvOptions = PickerUtil.initOptionPicker(optionsItems, getContext(), "组织", this);
        }
    }

    @Override
    public void onOptionsSelect(int options) {
        // options indexes orgBeanList directly, because optionsItems was built in the same order.
        tv_org.setText(orgBeanList.get(options).getName());
        orgId = orgBeanList.get(options).getId();
        requestData();
    }

    private void initMouthPicker() {
        pvMouthTime = PickerUtil.initTimePicker(getContext(), true, false, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                // A picked date only changes year and month; the request then asks for the first
                // day of that month.
                initYearAndMouth(date);
                requestData();
            }
        });
    }

    private void initYearAndMouth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added to get 1 to 12, e.g. March is 2 and
        // becomes 3.
        month = cal.get(Calendar.MONTH) + 1;
        // E.g. "2020年3月".
        tv_time.setText(year + "年" + month + "月");
    }

    /**
     * A legend row: the slice colour, the name, the count and the share in percent.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<AllCountBean> {
        @BindView(R.id.im_color)
        View imColor;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_percentage)
        TextView tvPercentage;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AllCountBean bean) {
            // The colour comes from the row's adapter position, the same index its slice used in
            // showPage.
            imColor.setBackgroundColor(colorAt(getAdapterPosition()));
            tvName.setText(bean.getName());
            tvNumber.setText(bean.getValue() + "次");
            // The share is formatted by ManageFragment.doubleToString and followed by a percent
            // sign.
            tvPercentage.setText(ManageFragment.doubleToString(bean.getPercentage()) + "%");
        }
    }
}
