/*
 * Shows search results for activities on top of SearchListFragment, which receives the page
 * through onPage and asks this subclass for the row layout, the holder and what a tap opens.
 * SearchActivityPresenter delivers each page to onSearchActivity, which only forwards it. Rows
 * reuse the news row layout, with the same view ids filled from other fields.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollInfoActivity;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.presenter.search.SearchActivityPresenter;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Search results for the activities tab (type 9); an activity opens its enrolment page. Page 1
 * replaces the list, and load-more pages are appended to it.
 */
public class SearchActivityFragment extends SearchListFragment<ApplyBean>
        implements SearchContract.ActivityView {

    /**
     * args builds the arguments from the query text and the tab type.
     */
    public static SearchActivityFragment newInstance(String content, Integer type) {
        SearchActivityFragment fragment = new SearchActivityFragment();
        fragment.setArguments(args(content, type));
        return fragment;
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchActivityPresenter(this, this);
    }

    @Override
    public void onSearchActivity(List<ApplyBean> beans) {
        // The page is forwarded unchanged; onPage decides whether it replaces or extends the list.
        onPage(beans);
    }

    @Override
    protected int getItemLayoutId() {
        // This is the news row layout, so tv_part holds the address here and tv_people_number
        // holds the deadline.
        return R.layout.home_news_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<ApplyBean> onCreateViewHolder(View root) {
        return new SearchActivityFragment.ViewHolder(root);
    }

    @Override
    protected void open(ApplyBean bean) {
        // The enrolment screen gets only the activity id.
        OrgEnrollInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<ApplyBean> {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView mDate;
        @BindView(R.id.im_news)
        ImageView imageView;
        @BindView(R.id.tv_part)
        TextView tv_part;
        @BindView(R.id.tv_people_number)
        TextView tv_people_number;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ApplyBean bean) {
            tv_title.setText(bean.getTitle());
            tv_part.setText(bean.getActivity_address());
            // Uses the same yyyy-MM-dd pattern as the deadline below.
            mDate.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
            // The deadline is the last day to enrol.
            tv_people_number.setText("截止" + TimeUtil.secondToDate(bean.getDeadline(), "yyyy-MM-dd"));
            // getContext resolves to the fragment's, since the holder is an inner class; the image
            // is center-cropped with no rounding, and search_news covers loading, errors and null
            // photos.
            Glide.with(getContext())
                    .load(bean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .centerCrop()
                    .into(imageView);
        }
    }
}
