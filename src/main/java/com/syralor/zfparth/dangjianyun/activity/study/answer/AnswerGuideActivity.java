/*
 * Shows the briefing for one exam, picked by an id passed in the intent, and starts the exam when
 * the user confirms. initData asks the presenter for the exam info. onSuccess keeps the returned
 * bean and fills in score, question count, pass mark, duration, time window and title. The submit
 * button asks the presenter to start the exam scene, and the startQuestion view callback then
 * opens AnswerInfoActivity with the stored bean and closes this screen.
 */
package com.syralor.zfparth.dangjianyun.activity.study.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.AnswerInfoBean;
import com.syralor.zfparth.factory.model.db.ExamSceneBean;
import com.syralor.zfparth.factory.model.db.TestInfoBean;
import com.syralor.zfparth.factory.presenter.study.answer.AnswerInfoContract;
import com.syralor.zfparth.factory.presenter.study.answer.AnswerInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.text.DecimalFormat;

public class AnswerGuideActivity extends PresenterToolbarActivity<AnswerInfoContract.Presenter>
    implements AnswerInfoContract.View {

  /**
   * -1 marks a missing extra; see initArgs.
   */
  private int id;
  @BindView(R.id.toolbar_title) TextView toolbar_title;

  @BindView(R.id.tv_text) TextView tv_text;
  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.tv_start_time) TextView tv_start_time;
  @BindView(R.id.tv_time) TextView tv_time;
  @BindView(R.id.tv_pass) TextView tv_pass;
  @BindView(R.id.tv_score) TextView tv_score;

  public static void show(Context context, int id) {
    Intent intent = new Intent(context, AnswerGuideActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("key", id);
    intent.putExtras(bundle);

    context.startActivity(intent);
  }

  @Override
  protected void initData() {
    super.initData();
    mPresenter.start();
    // The presenter takes the id as text, so the int is concatenated into a string.
    mPresenter.searchAnswerInfo(""+id);
  }

  @Override
  protected boolean initArgs(Bundle bundle) {

    id = bundle.getInt("key", -1);
    // Any id is accepted except -1, which is also the default used when the extra is absent.
    return id!=-1;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_start_answer;
  }

  @Override
  protected void initWidget() {
    super.initWidget();

    toolbar_title.setText("\u7b54\u9898\u5f15\u5bfc");
  }

  /**
   * Null until onSuccess runs; onSubmitClick and startQuestion rely on it being set by then.
   */
  private AnswerInfoBean answerInfoBean;

  @Override
  public void onSuccess(AnswerInfoBean answerInfoBean) {
    this.answerInfoBean = answerInfoBean;
    showInfo(answerInfoBean);
    hideLoading();
  }

  @Override
  public void startQuestion() {
    AnswerInfoActivity.show(this, answerInfoBean);
    hideLoading();
    finish();
  }


  private void showInfo(AnswerInfoBean answerInfoBean) {
    TestInfoBean testInfoBean = answerInfoBean.getTest_info();
    // Each section is filled only when its part of the bean is present; otherwise those views keep
    // their layout text.
    if (testInfoBean!=null){
      tv_score.setText(testInfoBean.getFraction()+"\u5206");
      tv_pass.setText(testInfoBean.getQuestion_num()+"\u9898");
      tv_text.setText(testInfoBean.getPass_grade()+"\u5206");

      // The duration divided by 60 is shown with no decimals through doubleToString, so a result
      // of 90.0 displays as "90".
      double number = TimeUtil.div(testInfoBean.getDuration(), 60D, 1);
      tv_time.setText(doubleToString(number)+"\u5206\u949f");
    }

    ExamSceneBean examSceneBean = answerInfoBean.getExam_scene();
    if (examSceneBean!=null){
      String create_time = TimeUtil.secondToDate(examSceneBean.getCreate_time(), "yyyy-MM-dd HH:mm");
      String close_time = TimeUtil.secondToDate(examSceneBean.getClose_time(), "yyyy-MM-dd HH:mm");
      // Both times use the same pattern and are joined with a dash, giving a start-end range.
      tv_start_time.setText(create_time+"-"+close_time);
      tv_title.setText("-"+examSceneBean.getTitle()+"-");
    }
  }

  @Override
  protected AnswerInfoContract.Presenter initPresenter() {
    return new AnswerInfoPresenter(this,this);
  }

  @OnClick(R.id.btn_submit)
  void onSubmitClick(){
    // the exam info may not be loaded yet
    if (answerInfoBean==null || answerInfoBean.getExam_scene()==null)
      return;
    mPresenter.start();
    mPresenter.startQuestion(answerInfoBean.getExam_scene().getId());
  }

  public static String doubleToString(double num){
    // DecimalFormat rounds half-even by default, so 2.5 shows as "2" and 3.5 as "4".
    DecimalFormat decimalFormat = new DecimalFormat("0");
    return decimalFormat.format(num);
  }
}
