/*
 * Shows how far a study plan has got, using the PlanBean passed under the "key" argument.
 * initProgress turns the plan's already and total durations, which it treats as seconds, into a
 * percentage for the bar and into minute labels. It then posts setPos, which runs after layout and
 * slides the value label along so it sits over the filled end of the bar.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.plan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.PlanBean;
import com.syralor.zfparth.util.TimeUtil;

public class PlanProgressFragment extends Fragment {

    private PlanBean planBean;

    @BindView(R.id.progesss)
    ProgressBar progesss;
    @BindView(R.id.progesss_value)
    TextView progesssValue;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_plan_progress;
    }


    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        planBean = bundle.getParcelable("key");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        initProgress();
    }

    private void initProgress() {
        Integer already = planBean.getInfo().getAlready_duration();
        Integer total = planBean.getInfo().getTotal_duration();
        double progesssNumber = TimeUtil.div((double) already, (double) total, 2);
        // The ratio is scaled to a whole percent, so a ratio of 0.5 (for example 1800 of 3600)
        // gives 50 on the bar.
        int pro = (int) Math.round(progesssNumber * 100);
        double minutes = TimeUtil.div((double) already, 60.00, 1);
        // Integer division drops any part minute, so a total of 3599 shows as 59.
        long totalMinutes = total / 60;
        tv_time.setText(" 预计学习时长：" + totalMinutes + "分钟");
        progesssValue.setText(minutes + "分钟");
        progesss.setProgress(pro);
        setPosWay();
    }

    private void setPosWay() {
        // Posting to the label defers setPos until the views have been measured, because before
        // layout getWidth returns 0 and the label would stay at the left edge.
        progesssValue.post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
    }

    public void setPos() {
        ViewGroup.MarginLayoutParams params
                = (ViewGroup.MarginLayoutParams) progesssValue.getLayoutParams();
        int pro = progesss.getProgress();
        int screenWidth = progesss.getWidth();
        // The margin is the same fraction of the bar's width as the progress; a bar 600 pixels
        // wide at 50 puts the label at 300.
        params.leftMargin = screenWidth * pro / 100;
        progesssValue.setLayoutParams(params);
    }

    /**
     * Lets the host overwrite the expected-duration text after creation; this text has no leading
     * space, unlike the one set in initProgress.
     */
    public void replaceData(long totalMinutes) {
        tv_time.setText("预计学习时长：" + totalMinutes + "分钟");
    }
}
