/*
 * Study home screen of shortcuts: each of four tappable views in fragment_study_rec opens one
 * screen by calling that activity's static show with this fragment's context. The screens are the
 * daily quiz, study plan, notes and points. Each @OnClick id must exist in the layout, because the
 * binding looks them up as required views.
 */
package com.syralor.zfparth.dangjianyun.fragment.study;

import butterknife.OnClick;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.examination.TextActivity;
import com.syralor.zfparth.dangjianyun.activity.study.integer.IntegralActivity;
import com.syralor.zfparth.dangjianyun.activity.study.notes.StudyNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.study.plan.StudyPlanActivity;

public class StudyRecFragment extends Fragment{
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_rec;
    }

    @OnClick(R.id.im_study)
    void onStudyClick(){
        //每日答题
        TextActivity.show(getContext());
    }

    @OnClick(R.id.ll_study)
    void onPlanClick(){
        //学习计划
        StudyPlanActivity.show(getContext());
    }

    @OnClick(R.id.im_notes)
    void onNotesClick(){
        //笔记
        StudyNotesActivity.show(getContext());
    }

    @OnClick(R.id.im_order)
    void IntegralClick(){
        //我的积分
        IntegralActivity.show(getContext());
    }
}
