package com.syralor.zfparth.dangjianyun.fragment.org.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetInfoActivity;
import com.syralor.zfparth.factory.model.db.OrgListBean;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the org tab's list (OrgListBean items of the org index, the same items that
 * OrgFragment's load-more fetches through getMeetInfo). OrgFragment shows it twice: the first
 * three items and the rest, and appends later pages to the second one through addData. A tap
 * opens the meeting by its id.
 */
public class OrgListFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private RecyclerAdapter<OrgListBean> mAdapter;
    private ArrayList<OrgListBean> orgListBeans;

    /**
     * The items travel in the arguments under "key", so OrgListBean must be Serializable.
     */
    public static OrgListFragment newInstance(ArrayList<OrgListBean> orgListBeans) {
        OrgListFragment fragment = new OrgListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", orgListBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        orgListBeans = (ArrayList<OrgListBean>) bundle.getSerializable("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_recycler;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        mAdapter.replace(orgListBeans);
    }

    /**
     * Appends a further page below the items already shown.
     */
    public void addData(List<OrgListBean> orgListBeans) {
        mAdapter.add(orgListBeans);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list sits inside the org tab's scroll view, which does the scrolling.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<OrgListBean>() {
            @Override
            protected int getItemViewType(int position, OrgListBean orgListBean) {
                return R.layout.org_home_list;
            }

            @Override
            protected ViewHolder<OrgListBean> onCreateViewHolder(View root, int viewType) {
                return new OrgListFragment.ViewHolder(root);
            }
        });
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, OrgListBean orgListBean) {
                OrgMeetInfoActivity.show(getContext(), orgListBean.getId());
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<OrgListBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.im_photo)
        ImageView imPhoto;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OrgListBean orgListBean) {
            tvTitle.setText(orgListBean.getTitle());
            tvTime.setText(TimeUtil.secondToDate(orgListBean.getCreate_time(), "yyyy-MM-dd"));
            Glide.with(OrgListFragment.this.getContext())
                    .load(orgListBean.getPhoto())
                    .centerCrop()
                    .into(imPhoto);
        }
    }
}
