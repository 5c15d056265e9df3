/*
 * Shows the finished screen for a study plan, reading the PlanBean from the "key" argument and
 * displaying its total duration in minutes.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.PlanBean;

public class PlanSuccessFragment extends Fragment {

    private PlanBean planBean;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_plan_success;
    }


    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        planBean = bundle.getParcelable("key");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The total duration is divided by 60 in integer arithmetic, so a total of 150 is shown as
        // 2 minutes.
        tv_time.setText("预计学习时长   "+planBean.getInfo().getTotal_duration()/60+"分钟");
    }
}
