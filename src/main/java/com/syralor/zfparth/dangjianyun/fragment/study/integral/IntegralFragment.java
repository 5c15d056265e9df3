package com.syralor.zfparth.dangjianyun.fragment.study.integral;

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
import com.syralor.zfparth.factory.model.db.UserRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The points ranking below the podium of IntegralActivity: place, portrait, name, organisation
 * and points of each member. The host sets the rows with replaceData and empties them with
 * clearData; rows set before the view exists are shown when it is made.
 */
public class IntegralFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private RecyclerAdapter<UserRankBean> mAdapter;
    private final List<UserRankBean> rankBeans = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recycler_study;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<UserRankBean>() {
            @Override
            protected int getItemViewType(int position, UserRankBean bean) {
                return R.layout.item_count_rank;
            }

            @Override
            protected ViewHolder<UserRankBean> onCreateViewHolder(View root, int viewType) {
                return new RankViewHolder(root);
            }
        });
        mAdapter.replace(rankBeans);
    }

    public void replaceData(List<UserRankBean> beans) {
        rankBeans.clear();
        rankBeans.addAll(beans);
        if (mAdapter != null) {
            mAdapter.replace(rankBeans);
        }
    }

    public void clearData() {
        rankBeans.clear();
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }

    /**
     * A row of a points ranking: place (lv), portrait, name, organisation and points. Also used
     * by the study ranking of the statistics screen.
     */
    public static class RankViewHolder extends RecyclerAdapter.ViewHolder<UserRankBean> {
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

        public RankViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(UserRankBean bean) {
            tvRanking.setText(String.valueOf(bean.getLv()));
            imPortrait.setUp(Glide.with(itemView.getContext()), bean);
            tvName.setText(bean.getName());
            tvParty.setText(bean.getOrg_name());
            tvNumber.setText(bean.getGrade_num() + "分");
        }
    }
}
