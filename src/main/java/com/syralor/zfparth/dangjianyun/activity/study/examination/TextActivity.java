/*
 * Lists exams in two tabs and sends a tapped exam either to the answer guide or to its analysis.
 * Each tab holds an AnswerListFragment that reports taps back through answerInfoItme with a flag.
 * With flag 1, the exam state decides between a waiting dialog, an ended-exam dialog and opening
 * the guide directly. Any other flag asks the presenter for the questions, which arrive in
 * onSuccess and open AnswerAnalysisActivity. Before the guide opens, Account's text type is set to
 * 3 for a running exam or 2 for an ended one.
 */
package com.syralor.zfparth.dangjianyun.activity.study.examination;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.dialog.CommomDialog;
import com.syralor.zfparth.dangjianyun.Listener.AnswerInfoListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.answer.AnswerAnalysisActivity;
import com.syralor.zfparth.dangjianyun.activity.study.answer.AnswerGuideActivity;
import com.syralor.zfparth.dangjianyun.fragment.study.exa.AnswerListFragment;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.factory.model.db.AnswerDataBean;
import com.syralor.zfparth.factory.model.db.AnswerTextBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.answer.AnswerTestInfoContract;
import com.syralor.zfparth.factory.presenter.study.answer.AnswerTestInfoPresenter;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class TextActivity extends PresenterToolbarActivity<AnswerTestInfoContract.Presenter>
        implements AnswerInfoListener, AnswerTestInfoContract.View{

    @BindView(R.id.tabs)    TabLayout mTabLayout;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    /**
     * Built in step with mTitles, one fragment per title, and both lists are handed together to
     * BaseFragmentAdapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private BaseFragmentAdapter adapter;
    private boolean isStart = false;//开始标志

    public static void show(Context context){
        context.startActivity(new Intent(context,TextActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exa;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        toolbar_title.setText("在线考试");
        setupViewPager();
    }

    /**
     * Must run before setupViewPager, which creates one fragment for each title added here.
     */
    private void initTitle() {
        mTitles.add("待考试");
        mTitles.add("已考试");
    }

    private void setupViewPager() {
        for (int i=0;i<mTitles.size();i++){
            // Tab i gets the argument i+1, so the first tab's fragment receives 1 and the second
            // receives 2.
            AnswerListFragment answerListFragment = AnswerListFragment.newInstance(i+1);
            mFragments.add(answerListFragment);
            // Both fragments report taps to this activity, which is how answerInfoItme is reached.
            answerListFragment.setAnswerInfoListener(this);
        }
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtil.initTabLayout(mTabLayout,this);
    }

    @Override
    public void answerInfoItme(int flag, AnswerDataBean data) {
        if (flag==1){
            toGuide(data);
        }else {
            toAnalysis(data);
        }
    }

    private void toAnalysis(AnswerDataBean data){
        mPresenter.start();
        mPresenter.testInfo(data.getId());
    }

    private void toGuide(AnswerDataBean data){
        // States other than 1, 2 and 3 match no branch, and the tap does nothing.
        if (data.getState()==1){//等待开始
            readyWork();
        }else if (data.getState()==2){//试卷时间结束
            endWork(data);
        }else if (data.getState()==3){//试卷正式开始，即试卷答题时间
            startWork(data);
        }
    }

    @Override
    public void onSuccess(List<AnswerTextBean> answerTextBeans) {
        hideLoading();
        // Loading is hidden first, then the returned questions open the analysis screen.
        AnswerAnalysisActivity.show(this, (ArrayList<AnswerTextBean>) answerTextBeans);
    }

    @Override
    protected AnswerTestInfoContract.Presenter initPresenter() {
        return new AnswerTestInfoPresenter(this,this);
    }

    private void startWork(AnswerDataBean answerDataBean){
        // The text type is stored on Account before the guide opens, and finish() closes this list
        // so the user does not return to it.
        Account.setTextType(3);//考试模式
        AnswerGuideActivity.show(this,answerDataBean.getId());
        finish();
    }

    private void endWork(final AnswerDataBean answerDataBean){
        isStart = false;
        // The message says the exam has ended and that answers will not count toward the score.
        // Only a confirm opens the guide with text type 2, and on cancel this listener does
        // nothing.
        DialogUtil.shwoDialog(this, "该考试已结束，可以正常进行答题，但是不记录到成绩中", "提示", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm){//按确定键
                    dialog.dismiss();
                    Account.setTextType(2);
                    AnswerGuideActivity.show(TextActivity.this,answerDataBean.getId());
                    finish();
                }
            }
        });
    }

    private void readyWork() {
        isStart = true;
        // The listener dismisses on either button, so an exam that has not started only shows this
        // notice.
        DialogUtil.shwoDialog(this, "该考试未开始，请到开考时间再进入答题!", "提示", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
    }
}
