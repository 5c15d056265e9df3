/*
 * Holds one points ranking and draws its rows with IntegralFragment.RankViewHolder. replaceData
 * stores rows in a list owned by the fragment and pushes them to the adapter only once the adapter
 * exists. initWidget shows whatever was stored, so the parent may set data before or after the
 * view is made.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.study.integral.IntegralFragment;
import com.syralor.zfparth.factory.model.db.UserRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A points ranking page of AssessmentFragment (党员排行, 学习排行): place, portrait, name,
 * organisation and points. Rows set before the view exists are shown when it is made.
 */
public class AssessmentStudyListFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private RecyclerAdapter<UserRankBean> mAdapter;
    /**
     * The fragment's own copy of the rows. It outlives the view and is cleared on each
     * replaceData, so every call replaces the rows rather than appending them.
     */
    private final List<UserRankBean> rankBeans = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recycler_study;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<UserRankBean>() {
            @Override
            protected int getItemViewType(int position, UserRankBean bean) {
                return R.layout.item_count_rank;
            }

            @Override
            protected ViewHolder<UserRankBean> onCreateViewHolder(View root, int viewType) {
                return new IntegralFragment.RankViewHolder(root);
            }
        });
        mAdapter.replace(rankBeans);
    }

    public void replaceData(List<UserRankBean> beans) {
        rankBeans.clear();
        // A null list leaves the ranking empty.
        if (beans != null) {
            rankBeans.addAll(beans);
        }
        // mAdapter is null until initWidget runs, and initWidget then shows the stored rows
        // itself.
        if (mAdapter != null) {
            mAdapter.replace(rankBeans);
        }
    }
}
