/*
 * Supplies the meeting-specific pieces to SearchListFragment: a SearchMeetPresenter, the plain
 * text row and the meeting page to open. The presenter delivers each result page through
 * onSeachMeet, which passes it on to onPage, so the base class alone chooses whether to replace or
 * append. A row shows the meeting's name, its kind and place, and its start day.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetInfoActivity;
import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.factory.presenter.search.SearchMeetPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Search results for the meetings tab (type 8); a meeting opens its page. Page 1 replaces the
 * list, and load-more pages are appended to it.
 */
public class SearchMeetFragment extends SearchListFragment<OrgMeetBean.ListBean>
        implements SearchContract.MeetView {

    /**
     * Builds its arguments with the shared args helper, so the base initArgs finds the keyword
     * under "key" and the type under "type".
     */
    public static SearchMeetFragment newInstance(String content, Integer type) {
        SearchMeetFragment fragment = new SearchMeetFragment();
        fragment.setArguments(args(content, type));
        return fragment;
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        // This fragment goes in as both arguments; it is also the MeetView whose onSeachMeet
        // receives the pages.
        return new SearchMeetPresenter(this, this);
    }

    @Override
    public void onSeachMeet(List<OrgMeetBean.ListBean> beans) {
        // Forwards every page, so the base class keeps the replace-or-append choice and the next
        // page number.
        onPage(beans);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_text;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<OrgMeetBean.ListBean> onCreateViewHolder(View root) {
        return new SearchMeetFragment.ViewHolder(root);
    }

    @Override
    protected void open(OrgMeetBean.ListBean bean) {
        // Only the meeting id is handed to the detail screen.
        OrgMeetInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<OrgMeetBean.ListBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_extra)
        TextView tvExtra;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OrgMeetBean.ListBean bean) {
            tvTitle.setText(bean.getName());
            // Meeting kind and place, e.g. "支部党员大会 · 党员活动室".
            tvInfo.setText(bean.getClassname() + " · " + bean.getAddress());
            // Shows only the day of the start time, in year-month-day form with no hour.
            tvExtra.setText(TimeUtil.secondToDate(bean.getStart_time(), "yyyy-MM-dd"));
        }
    }
}
