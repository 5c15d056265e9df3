/*
 * initArgs requires an AnswerInfoBean that carries an exam scene. initWidget copies its subjects
 * and creates one choice string per subject, indexed in step with subjects. position selects the
 * question on screen. Each option tap and each previous or next move ends in showSubject, which
 * redraws the whole page from subjects, choices and position. Submitting counts the empty choices
 * for the confirmation text. On confirm, onClick pairs each subject id with its choice and sends
 * the list with the exam scene id; onSuccess then opens AnswerResultActivity and closes this
 * screen.
 */
package com.syralor.zfparth.dangjianyun.activity.study.answer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.dialog.AnswerDialog;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.result.AnswerResultActivity;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.factory.model.db.Answer;
import com.syralor.zfparth.factory.model.db.AnswerInfoBean;
import com.syralor.zfparth.factory.model.db.AnswerSuccessResult;
import com.syralor.zfparth.factory.model.db.SubjectBean;
import com.syralor.zfparth.factory.presenter.study.answer.AnswerContract;
import com.syralor.zfparth.factory.presenter.study.answer.AnswerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题: the questions of an exam, one at a time. Single choice and true-or-false questions take
 * one option, multiple and indefinite choice any number. After the user confirms in the
 * AnswerDialog the answers are handed in (answer_complete) and the result screen opens.
 */
public class AnswerInfoActivity extends PresenterToolbarActivity<AnswerContract.Presenter>
        implements AnswerContract.View, AnswerDialog.OnCloseListener {

    /**
     * Question types of SubjectBean.
     */
    private static final int SINGLE = 1;
    private static final int MANY = 2;
    private static final int INDEFINITE = 3;
    private static final int JUDGE = 4;

    /**
     * Fixes the order in which choose rebuilds a multi-choice answer, so the stored string stays
     * sorted whatever order the options were tapped in.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D"};

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.bt_last)
    TextView btLast;
    @BindView(R.id.bt_next)
    TextView btNext;

    private AnswerInfoBean answerInfoBean;
    private List<SubjectBean> subjects;
    /**
     * The options chosen for each question, as letters in A-D order, e.g. "AC"; "" for none.
     */
    private String[] choices;
    /**
     * Index into subjects and choices at the same time; the navigation guards keep it between 0
     * and size-1, and with no subjects it stays 0 while showSubject and choose return before
     * indexing.
     */
    private int position = 0;

    public static void show(Context context, AnswerInfoBean answerInfoBean) {
        Intent intent = new Intent(context, AnswerInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", answerInfoBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        answerInfoBean = bundle.getParcelable("key");
        // The exam scene is required because the title, the submission and the result screen all
        // read it.
        return answerInfoBean != null && answerInfoBean.getExam_scene() != null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_answer_info;
    }

    @Override
    protected AnswerContract.Presenter initPresenter() {
        return new AnswerPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText(answerInfoBean.getExam_scene().getTitle());
        // A null subject list becomes an empty one, so the size, the loops and the empty-state
        // branch all work.
        subjects = answerInfoBean.getSubject() == null ? new ArrayList<SubjectBean>()
                : answerInfoBean.getSubject();
        // A new String array holds nulls, and contains and isEmpty on the choices would fail on
        // them, so each entry starts as "".
        choices = new String[subjects.size()];
        for (int i = 0; i < choices.length; i++) {
            choices[i] = "";
        }
        showSubject();
    }

    private void showSubject() {
        // With no questions there is nothing to index, so the counter shows 0/0 and both
        // navigation buttons are disabled.
        if (subjects.isEmpty()) {
            tvNumber.setText("0/0");
            btLast.setEnabled(false);
            btNext.setEnabled(false);
            return;
        }
        SubjectBean subject = subjects.get(position);
        tvNumber.setText((position + 1) + "/" + subjects.size());
        tvType.setText(typeText(subject.getType()));
        tvTitle.setText(subject.getTitle());
        showOption(tvA, "A", subject.getA());
        showOption(tvB, "B", subject.getB());
        showOption(tvC, "C", subject.getC());
        showOption(tvD, "D", subject.getD());
        // A button is enabled only where a move exists: with 5 questions at position 4, previous
        // is on and next is off.
        btLast.setEnabled(position > 0);
        btNext.setEnabled(position < subjects.size() - 1);
    }

    /**
     * An option without text (true-or-false questions have two) is hidden; a chosen one is red.
     */
    private void showOption(TextView option, String letter, String text) {
        if (TextUtils.isEmpty(text)) {
            option.setVisibility(View.GONE);
            return;
        }
        option.setVisibility(View.VISIBLE);
        option.setText(letter + ". " + text);
        // Choices are strings of single letters, so "AC".contains("C") is true and marks C as
        // chosen.
        boolean chosen = choices[position].contains(letter);
        option.setSelected(chosen);
        option.setTextColor(getResources().getColor(chosen ? R.color.color_eb4d44 : R.color.color_333333));
    }

    /**
     * Any type other than the four constants shows an empty label.
     */
    private String typeText(int type) {
        switch (type) {
            case SINGLE:
                return "单选题";
            case MANY:
                return "多选题";
            case INDEFINITE:
                return "不定项选择题";
            case JUDGE:
                return "判断题";
            default:
                return "";
        }
    }

    private void choose(String letter) {
        if (subjects.isEmpty()) {
            return;
        }
        int type = subjects.get(position).getType();
        String chosen = choices[position];
        // Example: with "C" stored, tapping A gives A toggled on, B skipped, C kept and D skipped,
        // so "AC" is stored; tapping C again leaves "A".
        if (type == MANY || type == INDEFINITE) {
            // Toggles the option and keeps the letters in A-D order.
            StringBuilder builder = new StringBuilder();
            for (String l : LETTERS) {
                boolean has = chosen.contains(l);
                if (l.equals(letter)) {
                    has = !has;
                }
                if (has) {
                    builder.append(l);
                }
            }
            choices[position] = builder.toString();
        } else {
            // Single choice, true-or-false and unknown types keep one letter; tapping the chosen
            // option again keeps it rather than clearing it.
            choices[position] = letter;
        }
        // Redraws so the new selection shows its colour straight away.
        showSubject();
    }

    @OnClick(R.id.tv_a)
    void onAClick() {
        choose("A");
    }

    @OnClick(R.id.tv_b)
    void onBClick() {
        choose("B");
    }

    @OnClick(R.id.tv_c)
    void onCClick() {
        choose("C");
    }

    @OnClick(R.id.tv_d)
    void onDClick() {
        choose("D");
    }

    @OnClick(R.id.bt_last)
    void onLastClick() {
        if (position > 0) {
            position--;
            showSubject();
        }
    }

    @OnClick(R.id.bt_next)
    void onNextClick() {
        // With no subjects size-1 is -1, so position never moves.
        if (position < subjects.size() - 1) {
            position++;
            showSubject();
        }
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick() {
        // An empty string means the question was not answered; with 2 of them the prompt names 2
        // unanswered questions.
        int unanswered = 0;
        for (String choice : choices) {
            if (choice.isEmpty()) {
                unanswered++;
            }
        }
        String text = unanswered > 0 ? "还有" + unanswered + "题未作答，确定交卷吗？" : "确定交卷吗？";
        // Passing this as the close listener means the user's decision comes back in onClick.
        DialogUtil.answerDialog(this, text, "提示", this);
    }

    @Override
    public void onClick(Dialog dialog, boolean confirm) {
        // The dialog is dismissed whether the user confirms or cancels.
        dialog.dismiss();
        if (confirm) {
            // Answers follow question order and include unanswered questions as "", while
            // multi-choice answers are sent as sorted letter strings such as "AC".
            List<Answer> answers = new ArrayList<>();
            for (int i = 0; i < subjects.size(); i++) {
                answers.add(new Answer(subjects.get(i).getId(), choices[i]));
            }
            mPresenter.answerInfo(answerInfoBean.getExam_scene().getId(), answers);
        }
    }

    @Override
    public void onSuccess(AnswerSuccessResult answerSuccessResult) {
        hideLoading();
        // finish removes the exam from the back stack, so going back from the result screen does
        // not return to the answered questions.
        AnswerResultActivity.show(this, answerSuccessResult, answerInfoBean.getExam_scene());
        finish();
    }
}
