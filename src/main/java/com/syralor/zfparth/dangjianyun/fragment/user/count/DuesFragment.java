/*
 * Shows party-dues statistics for one month in an arc progress bar with paired paid and unpaid
 * figures. initWidget loads the arrow drawables, builds the month picker and sets the current
 * month. onFirstInit then turns that month into a request time and asks the presenter for data.
 * onSuccess stores the member-count and amount sections and draws the member-count view; the two
 * arrow images switch between the views, and each view disables the arrow that would lead back to
 * itself. Picking a new month updates the year and month and repeats the request.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.progressBar.ArcProgressBar;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.db.PartyCosBean;
import com.syralor.zfparth.factory.presenter.user.account.PartyCosContract;
import com.syralor.zfparth.factory.presenter.user.account.PartyCosPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 党费缴纳统计 fragment
 */
public class DuesFragment extends PresenterFragment<PartyCosContract.Presenter> implements PartyCosContract.View {
    @BindView(R.id.arcProgressBar)
    ArcProgressBar arcProgressBar;
    @BindView(R.id.im_left)
    ImageView im_left;
    @BindView(R.id.im_right)
    ImageView im_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_un_title)
    TextView tv_un_title;
    @BindView(R.id.tv_proportion)
    TextView tv_proportion;
    @BindView(R.id.tv_unproportion)
    TextView tv_unproportion;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_un_count_number)
    TextView tv_un_count_number;
    @BindView(R.id.tv_count_number)
    TextView tv_count_number;


    /**
     * Year and calendar month (1 to 12) last chosen. Being static, they belong to the class rather
     * than to one fragment instance. getTime reads them to build the request time.
     */
    private static int year, month;

    private TimePickerView pvMouthTime;
    private OptionsPickerView pvOptions;
    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * Timestamp string for the first day of the chosen month, rebuilt by getTime right before each
     * request.
     */
    private String time;
    /**
     * Both sections are cached from the last response so the arrow clicks can redraw either view
     * without a new request.
     */
    private PartyCosBean.PeopleArrBean peopleArr;
    private PartyCosBean.AmountArrBean amountArr;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_dues;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        initDrawable();
        initMouthPicker();
        initYearAndMouth(new Date());
        arcProgressBar.setProgressColor(getResources().getColor(R.color.color_0d65fc));
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        requeData();
    }

    /**
     * getTime must run first because searchParty reads the time field, which would otherwise still
     * hold the previous month, or null on the first call.
     */
    private void requeData() {
        getTime();
        mPresenter.searchParty(time);
    }

    /**
     * peopleArr stays null until onSuccess has run, and initPeopleArr dereferences it, so the
     * click does nothing before then.
     */
    @OnClick(R.id.im_left)
    void onLeftClick() {
        if (peopleArr != null) {
            initPeopleArr(peopleArr);
        }
    }

    /**
     * Switches to the amount view; does nothing until a response has supplied amountArr.
     */
    @OnClick(R.id.im_right)
    void onRighttClick() {
        if (amountArr != null) {
            initAmount(amountArr);
        }
    }

    /**
     * The yin variants mark the arrow that is disabled in the current view: the left one in the
     * member view and the right one in the amount view.
     */
    private Drawable drawableLeft, drawableRight, drawableLeftYin, drawableRightYin;

    private void initDrawable() {
        drawableLeft = getResources().getDrawable(R.drawable.left);
        drawableRight = getResources().getDrawable(R.drawable.right);
        drawableLeftYin = getResources().getDrawable(R.drawable.left_yin);
        drawableRightYin = getResources().getDrawable(R.drawable.right_yin);
    }

    @Override
    public void onSuccess(PartyCosBean bean) {
        peopleArr = bean.getPeople_arr();
        amountArr = bean.getAmount_arr();
        // Every new response resets the display to the member-count view, whichever view was
        // showing before.
        initPeopleArr(peopleArr);
    }

    private void initPeopleArr(PartyCosBean.PeopleArrBean p) {
        tv_title.setText("已交党员");
        tv_un_title.setText("未交党员");
        arcProgressBar.setFirstText("应交党员");
        String s = p.getPayable() + "人";
        arcProgressBar.setSecondText(s);
        // The paid fraction is scaled by 500 before being passed as progress, e.g. 0.29 gives 145.
        float pro = (float) p.getPay().getNum_percentage() * 500;
        arcProgressBar.setProgress(pro);
        // In the member view the left arrow is dimmed and disabled and the right one is active, so
        // the only possible switch is to the amount view.
        im_left.setImageDrawable(drawableLeftYin);
        im_right.setImageDrawable(drawableRight);
        im_left.setEnabled(false);
        im_right.setEnabled(true);
        // num_percentage is a fraction shown to one decimal, e.g. 0.29 shows "(29.0%)".
        tv_proportion.setText("(" + Math.round(1000 * p.getPay().getNum_percentage()) / 10.0 + "%)");
        tv_unproportion.setText("(" + Math.round(1000 * p.getNot_paya().getNum_percentage()) / 10.0 + "%)");

        // Schedules a redraw so the arc picks up the new texts and progress.
        arcProgressBar.postInvalidate();
        tv_un_count_number.setText(p.getNot_paya().getNum() + "人");
        tv_count_number.setText(p.getPay().getNum() + "人");
    }

    /**
     * Mirrors initPeopleArr for the money section, with the same progress scaling and percentage
     * formatting but 元 units. The arrow states are reversed, so only the left arrow, leading back
     * to the member view, is enabled.
     */
    private void initAmount(PartyCosBean.AmountArrBean p) {
        tv_title.setText("已交党费");
        tv_un_title.setText("未交党费");
        arcProgressBar.setFirstText("应收党费");
        String s = p.getPayable() + "元";
        arcProgressBar.setSecondText(s);
        float pro = (float) p.getPay().getNum_percentage() * 500;
        arcProgressBar.setProgress(pro);
        im_left.setImageDrawable(drawableLeft);
        im_right.setImageDrawable(drawableRightYin);
        im_left.setEnabled(true);
        im_right.setEnabled(false);
        tv_proportion.setText("(" + Math.round(1000 * p.getPay().getNum_percentage()) / 10.0 + "%)");
        tv_unproportion.setText("(" + Math.round(1000 * p.getNot_paya().getNum_percentage()) / 10.0 + "%)");

        arcProgressBar.postInvalidate();
        tv_un_count_number.setText(p.getNot_paya().getNum() + "元");
        tv_count_number.setText(p.getPay().getNum() + "元");
    }

    @Override
    protected PartyCosContract.Presenter initPresenter() {
        return new PartyCosPresenter(this, this);
    }

    @OnClick(R.id.ll_time)
    void timeClick() {
        if (pvMouthTime != null) {
            pvMouthTime.show();
        }
    }

    private void initMouthPicker() {
        pvMouthTime = PickerUtil.initTimePicker(getContext(), true, false, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                initYearAndMouth(date);
                requeData();
            }
        });
    }

    private void initYearAndMouth(Date date) {
        // A null date falls back to the current time.
        if (date == null) {
            date = new Date();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 month shown in the label and
        // used by getTime.
        month = cal.get(Calendar.MONTH) + 1;

        tv_time.setText(year + "年" + month + "月");
    }

    private void getTime() {
        // Month and day are not zero-padded, e.g. month 3 produces "-3-1", and this string is
        // passed along with the pattern yyyy-MM-dd.
        time = TimeUtil.dateToStamp(year + "-" + month + "-" + 1, "yyyy-MM-dd");
    }
}
