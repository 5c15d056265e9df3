/*
 * The screen is given all of its data, a parcelable list of AnswerTextBean in the "key" extra, so
 * it needs no presenter or loading step. initArgs closes the screen when that list is absent.
 * initWidget builds an adapter with one layout and fills it once with replace. Each row is drawn
 * by the inner ViewHolder, which numbers the question from its adapter position, hides empty
 * options and colours the user's answer by comparing it with the correct one.
 */
package com.syralor.zfparth.dangjianyun.activity.study.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.AnswerTextBean;

import java.util.ArrayList;

/**
 * 答题解析: every question of an exam with its options, the correct answer and the user's
 * answer, which is red when it differs from the correct one.
 */
public class AnswerAnalysisActivity extends ToolbarActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Not null once initArgs has returned true; it is set only from the extras.
     */
    private ArrayList<AnswerTextBean> answerTextBeans;

    public static void show(Context context, ArrayList<AnswerTextBean> answerTextBeans) {
        Intent intent = new Intent(context, AnswerAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", answerTextBeans);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        answerTextBeans = bundle.getParcelableArrayList("key");
        // Only a missing list closes the screen; an empty list opens a screen with no rows.
        return answerTextBeans != null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_answer_analysis;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("答题解析");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerAdapter<AnswerTextBean> adapter = new RecyclerAdapter<AnswerTextBean>() {
            @Override
            protected int getItemViewType(int position, AnswerTextBean bean) {
                return R.layout.item_answer_analysis;
            }

            @Override
            protected ViewHolder<AnswerTextBean> onCreateViewHolder(View root, int viewType) {
                // The qualified name is needed because, inside this anonymous RecyclerAdapter
                // subclass, the plain name ViewHolder refers to the inherited
                // RecyclerAdapter.ViewHolder rather than to this activity's inner class.
                return new AnswerAnalysisActivity.ViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        // The list is set once here; nothing later changes it.
        adapter.replace(answerTextBeans);
    }

    /**
     * One question: number and text, its options, the correct and the user's answer.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<AnswerTextBean> {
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
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_user_answer)
        TextView tvUserAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AnswerTextBean bean) {
            // Numbers come from the row's place in the list, so the bean at position 0 shows as
            // "1. " followed by its title.
            tvTitle.setText((getAdapterPosition() + 1) + ". " + bean.getTitle());
            showOption(tvA, "A", bean.getA());
            showOption(tvB, "B", bean.getB());
            showOption(tvC, "C", bean.getC());
            showOption(tvD, "D", bean.getD());
            // A null answer or user answer is treated as "" so that the comparison and isEmpty
            // below cannot fail on null.
            String answer = bean.getAnswer() == null ? "" : bean.getAnswer();
            String userAnswer = bean.getUser_answer() == null ? "" : bean.getUser_answer();
            tvAnswer.setText("正确答案：" + answer);
            tvUserAnswer.setText("你的答案：" + (userAnswer.isEmpty() ? "未作答" : userAnswer));
            // The comparison is an exact string match, so a correct "AC" against a user's "AC"
            // stays dark, while "CA" or an unanswered "" turns red; two empty strings count as
            // equal.
            tvUserAnswer.setTextColor(getResources().getColor(
                    answer.equals(userAnswer) ? R.color.color_333333 : R.color.color_eb4d44));
        }

        /**
         * Setting VISIBLE again is needed because holders are reused: a view hidden for a row with
         * two options would otherwise stay hidden on a row with four.
         */
        private void showOption(TextView option, String letter, String text) {
            if (TextUtils.isEmpty(text)) {
                option.setVisibility(View.GONE);
            } else {
                option.setVisibility(View.VISIBLE);
                option.setText(letter + ". " + text);
            }
        }
    }
}
