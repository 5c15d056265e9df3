/*
 * Holds the exam ranking and binds each row with its own ViewHolder into the shared
 * item_count_rank layout. replaceData copies the rows into a list owned by the fragment and
 * updates the adapter only once initWidget has created it. initWidget shows whatever was stored by
 * then. The tv_party view of that layout shows the time taken here, and tv_number shows the score.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.RankListBean;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam ranking page of AssessmentFragment (考试排行): place, portrait, name, time taken and
 * score of each member. Rows set before the view exists are shown when it is made.
 */
public class AssessmentTestListFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private RecyclerAdapter<RankListBean> mAdapter;
    /**
     * Owned by the fragment and kept across view creation. Each replaceData clears it first, so a
     * call replaces the rows instead of appending.
     */
    private final List<RankListBean> rankListBeans = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recycler_study;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<RankListBean>() {
            @Override
            protected int getItemViewType(int position, RankListBean bean) {
                return R.layout.item_count_rank;
            }

            @Override
            protected ViewHolder<RankListBean> onCreateViewHolder(View root, int viewType) {
                return new AssessmentTestListFragment.ViewHolder(root);
            }
        });
        mAdapter.replace(rankListBeans);
    }

    public void replaceData(List<RankListBean> beans) {
        // Clearing first means a null argument leaves an empty ranking, not the old rows.
        rankListBeans.clear();
        if (beans != null) {
            rankListBeans.addAll(beans);
        }
        // Before initWidget there is no adapter; the rows wait in rankListBeans until initWidget
        // shows them.
        if (mAdapter != null) {
            mAdapter.replace(rankListBeans);
        }
    }

    /**
     * One exam result: place, portrait, name, time taken and score.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<RankListBean> {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.im_portrait)
        PortraitView imPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_party)
        TextView tvParty;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RankListBean bean) {
            // top is shown as the place it came with; no sorting or numbering happens here.
            tvRanking.setText(String.valueOf(bean.getTop()));
            // The portrait is tied to this fragment, with the default portrait shown while
            // loading; no separate error image is set.
            Glide.with(AssessmentTestListFragment.this)
                    .load(bean.getPhoto())
                    .placeholder(R.drawable.default_portrait)
                    .into(imPortrait);
            tvName.setText(bean.getName());
            // Same time format as the exam ranking screen: raw seconds up to a minute.
            if (bean.getTime_consuming() > 60) {
                // Only values above 60 reach this pattern, and TimeUtil turns them into minutes
                // and seconds.
                tvParty.setText(TimeUtil.secondToDate(bean.getTime_consuming(), "mm分ss秒"));
            } else {
                // E.g. 45 shows "45秒"; exactly 60 also lands here and shows "60秒", because the
                // test is strictly greater than 60.
                tvParty.setText(bean.getTime_consuming() + "秒");
            }
            // The score gets the 分 suffix, e.g. 85 shows "85分".
            tvNumber.setText(bean.getFraction() + "分");
        }
    }
}
