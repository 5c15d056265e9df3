/*
 * Shows an exam leaderboard with a header holding the exam title and head count, a list of ranked
 * participants, and a bottom strip with the current user's rank, photo, score and time. The exam
 * id arrives through the launch intent, and initData asks the presenter for that exam's ranking
 * and, separately, for the list of exams the user can switch to. Results come back through the
 * StudyRankContract.View callbacks: onSuccess fills all three areas from one RankBean, and
 * onSuccessRank stores the exam choices for the switch dialog. Picking an exam in that dialog
 * requests the ranking again with the chosen id.
 */
package com.syralor.zfparth.dangjianyun.activity.study.ranking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.dangjianyun.util.RecyclerDialog;
import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.model.db.RankListBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.presenter.study.rank.StudyRankContract;
import com.syralor.zfparth.factory.presenter.study.rank.StudyRankPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

public class RankingActivity extends PresenterToolbarActivity<StudyRankContract.Presenter>
        implements StudyRankContract.View, RecyclerDialog.OnCloseListener{

    /**
     * Exam id read from the launch extras; -1 means the extra was missing.
     */
    private int id;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.im_portrait)
    PortraitView imPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private RecyclerAdapter<RankListBean> mAdapter;
    private List<RankSelect> selectList;

    public static void show(Context context, int id) {
        Intent intent = new Intent(context, RankingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // show always stores the id under "key"; with no such extra the default -1 makes this
        // return false, marking the arguments as unusable.
        id = bundle.getInt("key", -1);
        return id != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbar_title.setText("考试排行榜");
        initRecycler();

    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<RankListBean>() {
            @Override
            protected int getItemViewType(int position, RankListBean bean) {
                // Every row uses the same layout, so the view type is simply that layout id.
                return R.layout.order_list;
            }

            @Override
            protected ViewHolder<RankListBean> onCreateViewHolder(View root, int viewType) {
                return new RankingActivity.ViewHolder(root);
            }

        });
    }

    //切换考试
    @OnClick(R.id.submit)
    void onSubmitClick() {
        // The exam choices come from onSuccessRank; until they arrive, or if the list is empty, a
        // tap does nothing.
        if (selectList != null && selectList.size() > 0) {
            DialogUtil.showRecyclerDialog(this, selectList, this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the ranking for the launch id, then the exam choices for the switch dialog;
        // each answer arrives through its own callback.
        mPresenter.start();
        mPresenter.searchRank(id);
        mPresenter.rankSelect();
    }

    @Override
    public void onSuccess(RankBean rankBean) {
        changeData(rankBean);
        // Each success callback hides the loading indicator on its own.
        hideLoading();
    }

    @Override
    public void onSuccessRank(List<RankSelect> selectList) {
        this.selectList = selectList;
        hideLoading();
    }

    @Override
    protected StudyRankContract.Presenter initPresenter() {
        return new StudyRankPresenter(this, this);
    }

    @Override
    public void onClick(Dialog dialog, RankSelect confirm) {
        dialog.dismiss();
        mPresenter.start();
        mPresenter.searchRank(confirm.getId());
    }

    //数据装配
    private void changeData(RankBean rankBean) {
        // The list, the header and the bottom strip all come from the same RankBean, so one
        // response refreshes the whole screen.
        replaceData(rankBean.getRank_list());
        initTop(rankBean);
        initBottom(rankBean);
    }

    //排行列表更新
    private void replaceData(List<RankListBean> rankListBeans) {
        mAdapter.replace(rankListBeans);
    }

    //考试头部信息初始化
    private void initTop(RankBean rankBean) {
        tvTitle.setText(rankBean.getTitle());
        tv_person.setText("考试总人数" + rankBean.getTotal_num() + "人");
    }

    //底部个人排名信息
    private void initBottom(RankBean rankBean) {
        tvRanking.setText(rankBean.getMy_top() + "");

        Glide.with(this)
                .load(rankBean.getMy_photo())
                .into(imPortrait);

        tvName.setText(rankBean.getMy_name());
        tvNumber.setText(rankBean.getMy_fraction()+"分");
        // The user's own time always uses the mm分ss秒 pattern, whatever its length, unlike list
        // rows, which show short times in plain seconds.
        String data = TimeUtil.secondToDate(rankBean.getMy_time_consuming(), "mm分ss秒");

        tvTime.setText(data);
    }

    /**
     * 排行列表条目
     */

    class ViewHolder extends RecyclerAdapter.ViewHolder<RankListBean> {

        @BindView(R.id.im_portrait)
        PortraitView im_portrait;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_party)
        TextView tv_party;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_ranking)
        TextView tv_ranking;
        @BindView(R.id.im_eggs)
        ImageView im_eggs;
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(R.id.tv_crown)
        ImageView tv_crown;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RankListBean bean) {
            Glide.with(RankingActivity.this)
                    .load(bean.getPhoto())
                    .into(im_portrait);

            // Top-three styling is chosen by the row's position in the adapter, while the rank
            // number shown comes from the bean's own top value.
            int position = getAdapterPosition();
            tv_ranking.setText(bean.getTop() + "");
            // Positions 0, 1 and 2 get white rank text, a NO.1 to NO.3 label and the extra icons;
            // every other row hides them and uses grey text, which is needed because a recycled
            // holder keeps the previous row's colours and visibility.
            if (position == 0) {
                tv_ranking.setTextColor(getResources().getColor(R.color.white));
                tv_order.setText("NO.1");
                im_eggs.setVisibility(View.VISIBLE);
                tv_order.setVisibility(View.VISIBLE);
                tv_crown.setVisibility(View.VISIBLE);
            } else if (position == 1){
                tv_ranking.setTextColor(getResources().getColor(R.color.white));
                tv_order.setText("NO.2");
                im_eggs.setVisibility(View.VISIBLE);
                tv_order.setVisibility(View.VISIBLE);
                tv_crown.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                tv_ranking.setTextColor(getResources().getColor(R.color.white));
                tv_order.setText("NO.3");
                im_eggs.setVisibility(View.VISIBLE);
                tv_order.setVisibility(View.VISIBLE);
                tv_crown.setVisibility(View.VISIBLE);
            } else {
                tv_ranking.setTextColor(getResources().getColor(R.color.color_666666));
                tv_order.setVisibility(View.GONE);
                im_eggs.setVisibility(View.GONE);
                tv_order.setVisibility(View.GONE);
                tv_crown.setVisibility(View.GONE);

            }

            tv_name.setText(bean.getName());
            // Times over 60 seconds use the mm分ss秒 pattern; 60 or less prints the raw count, so 45
            // shows as 45秒 and exactly 60 as 60秒.
            if (bean.getTime_consuming()>60) {
                String data = TimeUtil.secondToDate(bean.getTime_consuming(),"mm分ss秒");
                tv_party.setText(data);
            } else {
                tv_party.setText(bean.getTime_consuming()+"秒");
            }

            tv_number.setText(bean.getFraction() + "");

        }

    }
}
