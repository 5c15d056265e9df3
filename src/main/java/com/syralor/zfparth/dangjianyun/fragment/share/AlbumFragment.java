/*
 * Shows HotBean courses in a grid and leaves fetching to the host. The first list comes from the
 * arguments and is shown at once; after that the host listens through setSwipeRefreshListener and
 * pushes results back with replaceData or addData. Taps are forwarded with their adapter position
 * to the listener set by setStudyAdapterListener. Both listeners are optional: without them, the
 * pull gestures still end and taps do nothing.
 */
package com.syralor.zfparth.dangjianyun.fragment.share;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.StudyAdapterListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.study.StudyHotFragment;
import com.syralor.zfparth.factory.data.SwipeRefreshListener;
import com.syralor.zfparth.factory.model.db.HotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of video or audio courses (two a row) with pull-to-refresh and load-more. The host
 * loads the pages: refresh and load-more go to its SwipeRefreshListener, the results come back
 * through replaceData and addData, and a tapped course goes to its StudyAdapterListener.
 */
public class AlbumFragment extends Fragment {

    /**
     * Courses per grid row.
     */
    private static final int COLUMNS = 2;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * The list passed to newInstance, read back in initArgs and shown once the view is set up.
     */
    private ArrayList<HotBean> hotBeans;
    private RecyclerAdapter<HotBean> mAdapter;
    private SwipeRefreshListener swipeRefreshListener;
    private StudyAdapterListener studyAdapterListener;

    /**
     * Courses travel as a Parcelable list under "key"; initArgs reads them back from that key.
     */
    public static AlbumFragment newInstance(ArrayList<HotBean> hotBeans) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", hotBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        hotBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The manager comes from a protected method, so a subclass can change the grid.
        mRecycler.setLayoutManager(getLayoutManager());
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<HotBean>() {
            @Override
            protected int getItemViewType(int position, HotBean hotBean) {
                return getItemLayoutId();
            }

            @Override
            protected ViewHolder<HotBean> onCreateViewHolder(View root, int viewType) {
                // Rows reuse the course holder from StudyHotFragment, so binding matches that
                // list.
                return new StudyHotFragment.CourseViewHolder(root);
            }
        });
        // Shows the list from the arguments before any refresh has run.
        mAdapter.replace(hotBeans);
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<HotBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, HotBean hotBean) {
                if (studyAdapterListener != null) {
                    // The position is read when tapped, so it follows the adapter's current order.
                    studyAdapterListener.onItemClick(holder.getAdapterPosition(), hotBean);
                }
            }
        });
        initListener();
    }

    /** Two courses a row. */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), COLUMNS);
    }

    /** The row layout of a course. */
    protected int getItemLayoutId() {
        return R.layout.item_study_album;
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a listener nothing is loaded, but the spinner below still closes.
                if (swipeRefreshListener != null) {
                    swipeRefreshListener.onRefresh();
                }
                // Closes the refresh header after 1000 ms, whether or not the host has answered by
                // then.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (swipeRefreshListener != null) {
                    swipeRefreshListener.onLoadMore();
                }
                // The load-more footer likewise closes after 1000 ms, independent of any reply.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    public void setSwipeRefreshListener(SwipeRefreshListener swipeRefreshListener) {
        this.swipeRefreshListener = swipeRefreshListener;
    }

    public void setStudyAdapterListener(StudyAdapterListener studyAdapterListener) {
        this.studyAdapterListener = studyAdapterListener;
    }

    /**
     * Used for refresh results: the whole grid is replaced.
     */
    public void replaceData(List<HotBean> hotBeans) {
        mAdapter.replace(hotBeans);
    }

    public void addData(List<HotBean> hotBeans) {
        // A null or empty page adds nothing and shows a "no more data" toast.
        if (hotBeans != null && hotBeans.size() > 0) {
            mAdapter.add(hotBeans);
        } else {
            Application.showToast("没有更多数据");
        }
    }
}
