/*
 * Shows a fixed horizontal row of meeting cards handed over at creation. newInstance puts the list
 * in the arguments, initArgs reads it back, and initRecycler builds the adapter and fills it once.
 * For each item, one test, isMore, decides both the view type (and so which holder binds it) and
 * what a tap opens, so the layout and the click of the "more" card always agree. No presenter is
 * involved, and nothing updates the row after it is built.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetInfoActivity;
import com.syralor.zfparth.factory.model.db.OrgMeetingBean;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;

/**
 * Recent meetings on the org tab, as a horizontal row of cards. OrgFragment appends one blank
 * OrgMeetingBean after the real meetings; it is shown as the "more" card, which opens the meeting
 * screen. A real card opens that meeting's details.
 */
public class OrgMeetFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Set in initArgs and given to the adapter in initRecycler; nothing changes it afterwards.
     */
    private ArrayList<OrgMeetingBean> orgMeetingBeans;

    /**
     * The meetings travel in the arguments under "key", so OrgMeetingBean must be Serializable.
     */
    public static OrgMeetFragment newInstance(ArrayList<OrgMeetingBean> orgMeetingBeans) {
        OrgMeetFragment fragment = new OrgMeetFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", orgMeetingBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // The unchecked cast holds because newInstance stores an ArrayList under the same key.
        orgMeetingBeans = (ArrayList<OrgMeetingBean>) bundle.getSerializable("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_meet;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
    }

    /**
     * The blank entry has no name; every real meeting has one.
     */
    private static boolean isMore(OrgMeetingBean bean) {
        // Any entry with a null name is treated as the more card, whatever its id.
        return bean.getName() == null;
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerAdapter<OrgMeetingBean> adapter = new RecyclerAdapter<OrgMeetingBean>() {
            @Override
            protected int getItemViewType(int position, OrgMeetingBean bean) {
                // The layout id serves as the view type, so onCreateViewHolder can tell the two
                // cards apart by it. For three meetings plus the blank entry, positions 0 to 2 get
                // org_home_meet and position 3 gets org_home_meet_more.
                return isMore(bean) ? R.layout.org_home_meet_more : R.layout.org_home_meet;
            }

            @Override
            protected ViewHolder<OrgMeetingBean> onCreateViewHolder(View root, int viewType) {
                return viewType == R.layout.org_home_meet_more
                        ? new MoreViewHolder(root) : new MeetViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        // The list is filled once here; the fragment offers no method to change it later.
        adapter.replace(orgMeetingBeans);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgMeetingBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, OrgMeetingBean bean) {
                // This is the same test as getItemViewType, so the card drawn as "more" is the one
                // that opens the meeting screen.
                if (isMore(bean)) {
                    OrgMeetActivity.show(getContext());
                } else {
                    OrgMeetInfoActivity.show(getContext(), bean.getId());
                }
            }
        });
    }

    class MeetViewHolder extends RecyclerAdapter.ViewHolder<OrgMeetingBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;

        MeetViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OrgMeetingBean bean) {
            tvTitle.setText(bean.getName());
            tvAddress.setText(bean.getAddress());
            // The start time is shown as month, day and time only, with no year.
            tvTime.setText(TimeUtil.secondToDate(bean.getStart_time(), "MM月dd日 HH:mm"));
        }
    }

    /**
     * The "more" card keeps the text of its layout.
     */
    class MoreViewHolder extends RecyclerAdapter.ViewHolder<OrgMeetingBean> {

        MoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OrgMeetingBean bean) {
        }
    }
}
