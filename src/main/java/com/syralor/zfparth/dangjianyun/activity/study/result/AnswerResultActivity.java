/*
 * Shows an exam's result: show packs an AnswerSuccessResult and an ExamSceneBean into an Intent,
 * initArgs reads them back, and initWidget copies the totals, pass mark, time taken and
 * per-question-type counts into the bound TextViews. Both buttons then read the same stored state.
 * The ranking button opens RankingActivity with the scene id, unless Account reports text type 2;
 * in that case it shows an AnswerInfoDialog, which this activity closes as the dialog's listener.
 * The analysis button hands the stored answer list to AnswerAnalysisActivity.
 */
package com.syralor.zfparth.dangjianyun.activity.study.result;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.common.widget.dialog.AnswerInfoDialog;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.answer.AnswerAnalysisActivity;
import com.syralor.zfparth.dangjianyun.activity.study.ranking.RankingActivity;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.factory.model.db.AnswerSuccessBean;
import com.syralor.zfparth.factory.model.db.AnswerSuccessResult;
import com.syralor.zfparth.factory.model.db.AnswerTextBean;
import com.syralor.zfparth.factory.model.db.ExamSceneBean;
import com.syralor.zfparth.factory.model.db.SingleBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试成绩
 */
public class AnswerResultActivity extends ToolbarActivity implements AnswerInfoDialog.OnCloseListener {

    private static final String TAG = "AnswerResultActivity";

    public static final int START=1;
    public static final int CONTEN = 2;
    public static final int END = 3;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_total_points)
    TextView tv_total_points;
    @BindView(R.id.tv_qualified_points)
    TextView tv_qualified_points;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_answer_points)
    TextView tv_answer_points;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_tool)
    TextView tv_tool;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_pass)
    TextView tv_pass;

    @BindView(R.id.tv_single_a)
    TextView tv_single_a;
    @BindView(R.id.tv_single_b)
    TextView tv_single_b;
    @BindView(R.id.tv_single_c)
    TextView tv_single_c;
    @BindView(R.id.tv_single_d)
    TextView tv_single_d;
    @BindView(R.id.tv_many_a)
    TextView tv_many_a;
    @BindView(R.id.tv_many_b)
    TextView tv_many_b;
    @BindView(R.id.tv_many_c)
    TextView tv_many_c;
    @BindView(R.id.tv_many_d)
    TextView tv_many_d;
    @BindView(R.id.tv_indefinite_a)
    TextView tv_indefinite_a;
    @BindView(R.id.tv_indefinite_b)
    TextView tv_indefinite_b;
    @BindView(R.id.tv_indefinite_c)
    TextView tv_indefinite_c;
    @BindView(R.id.tv_indefinite_d)
    TextView tv_indefinite_d;
    @BindView(R.id.tv_judge_a)
    TextView tv_judge_a;
    @BindView(R.id.tv_judge_b)
    TextView tv_judge_b;
    @BindView(R.id.tv_judge_c)
    TextView tv_judge_c;
    @BindView(R.id.tv_judge_d)
    TextView tv_judge_d;

    /**
     * Read from the "type" extra; only its id is used, when the ranking screen is opened.
     */
    private ExamSceneBean mExamSceneBean;

    /**
     * Read from the "key" extra; initWidget splits it into mAnswerSuccessBean and answerTextBeans,
     * while onBrushClick reads its answer list again straight from here.
     */
    private AnswerSuccessResult answerSuccessResult;
    private AnswerSuccessBean mAnswerSuccessBean;
    private List<AnswerTextBean> answerTextBeans;

    /**
     * The extra keys "key" and "type" must match the ones initArgs reads back from the same
     * Bundle; both values travel as Parcelables.
     */
    public static void show(Context context, AnswerSuccessResult answerSuccessBean, ExamSceneBean examSceneBean) {
        Intent intent = new Intent(context, AnswerResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", answerSuccessBean);
        bundle.putParcelable("type", examSceneBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the result parcelable is present; the ExamSceneBean is not checked.
     * What a false return leads to is up to ToolbarActivity.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        answerSuccessResult = bundle.getParcelable("key");
        Log.e(TAG, "initArgs: "+answerSuccessResult );
        mExamSceneBean = bundle.getParcelable("type");
        return answerSuccessResult != null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_answer_result;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("考试成绩");
        answerTextBeans = answerSuccessResult.getAnswer();
        mAnswerSuccessBean = answerSuccessResult.getData();
        // Every block below is guarded, so a result without data, or without one of the four
        // question-type breakdowns, leaves those TextViews as the layout defines them.
        if (mAnswerSuccessBean != null) {
            //总分
            tv_total_points.setText(mAnswerSuccessBean.getTest_total() + "");
            //及格分数
            tv_qualified_points.setText(mAnswerSuccessBean.getPass_grade() + "");
            //共计用时(总时间除以60)
            double date = TimeUtil.div(mAnswerSuccessBean.getTime_consuming(), 60.0, 1);
            // The double keeps Java's default formatting, so a quotient of 2.0 shows as "2.0"
            // rather than "2".
            tv_time.setText(date + "");
            // tv_answer_points here and tv_tool further down both show getExam_total.
            tv_answer_points.setText(mAnswerSuccessBean.getExam_total() + "");

            //单选题等
            SingleBean singles = mAnswerSuccessBean.getSingle() ;
            SingleBean manys = mAnswerSuccessBean.getMany() ;
            SingleBean indefinite = mAnswerSuccessBean.getIndefinite() ;
            SingleBean judge = mAnswerSuccessBean.getJudge()  ;
            //单选题ABCD
            if (singles != null) {
                // Concatenation hands setText text. If a getter returns an int, passing it bare
                // would pick the setText(int) overload, which looks the number up as a string
                // resource id.
                tv_single_a.setText(singles.getA() + "");
                tv_single_b.setText(singles.getB() + "");
                tv_single_c.setText(singles.getC() + "");
                tv_single_d.setText(singles.getD() + "");
            }

            //多选
            if (manys != null) {
                tv_many_a.setText(manys.getA() + "");
                tv_many_b.setText(manys.getB() + "");
                tv_many_c.setText(manys.getC() + "");
                tv_many_d.setText(manys.getD() + "");
            }

            //不定项
            if (indefinite != null) {
                tv_indefinite_a.setText(indefinite.getA() + "");
                tv_indefinite_b.setText(indefinite.getB() + "");
                tv_indefinite_c.setText(indefinite.getC() + "");
                tv_indefinite_d.setText(indefinite.getD() + "");
            }

            //判断题
            if (judge != null) {
                tv_judge_a.setText(judge.getA() + "");
                tv_judge_b.setText(judge.getB() + "");
                tv_judge_c.setText(judge.getC() + "");
                tv_judge_d.setText(judge.getD() + "");
            }
        }

        // This block repeats the null check on the same bean, so both blocks run or neither does.
        if (mAnswerSuccessBean != null) {
            tv_score.setText(mAnswerSuccessBean.getTotal_item() + "");//总题数
            tv_pass.setText(mAnswerSuccessBean.getTest_total() + "");//满分
            tv_text.setText(mAnswerSuccessBean.getAnswer_item() + "");//答题数
            tv_tool.setText(mAnswerSuccessBean.getExam_total() + "");
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick(R.id.bt_order)
    void onOrderClick(){
        // Only a text type of 2 blocks the ranking; every other value opens RankingActivity with
        // the scene id, and this activity is passed as the dialog's close listener.
        if (Account.getTextType() == 2){
            //说明考试已经结束
            DialogUtil.answerInfoDialog(this, "考试已经结束，不能进入排行榜", "提示", this);
        }else{
            //进入排行榜
            RankingActivity.show(this, mExamSceneBean.getId());
        }
    }

    /**
     * The cast works only if getAnswer returns an ArrayList at runtime; any other List type would
     * throw ClassCastException on click.
     */
    @OnClick(R.id.bt_brush)
    void onBrushClick(){
        //查看解析页面
        AnswerAnalysisActivity.show(this, (ArrayList<AnswerTextBean>) answerSuccessResult.getAnswer());
    }

    /**
     * Called by the dialog shown from onOrderClick; confirm and cancel are treated alike and only
     * dismiss it.
     */
    @Override
    public void onClick(Dialog dialog, boolean confirm) {
        dialog.dismiss();
    }
}
