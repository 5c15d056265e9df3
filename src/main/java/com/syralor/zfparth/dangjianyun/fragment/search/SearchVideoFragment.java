/*
 * Completes SearchListFragment for video courses: a SearchVideoPresenter, the course row with a
 * cover picture, and the video player as the screen a row opens. onSearchVideo passes each page to
 * onPage, which replaces the list for page 1 and appends load-more pages. Rows are bound the same
 * way as on the special topic tab, and a tapped course opens with the bean and the video course
 * kind.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.factory.presenter.search.SearchVideoPresenter;

import java.util.List;

/**
 * Search results for the video course tab (type 4); a course opens in the video player. Page 1
 * replaces the list, and load-more pages are appended to it.
 */
public class SearchVideoFragment extends SearchListFragment<HotBean>
        implements SearchContract.VideoView {

    /**
     * The keyword and type go through the shared args helper so the base initArgs can read them
     * back.
     */
    public static SearchVideoFragment newInstance(String content, Integer type) {
        SearchVideoFragment fragment = new SearchVideoFragment();
        fragment.setArguments(args(content, type));
        return fragment;
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        // The fragment is given as both presenter arguments, being the VideoView that gets the
        // pages.
        return new SearchVideoPresenter(this, this);
    }

    @Override
    public void onSearchVideo(List<HotBean> beans) {
        // The base onPage replaces or appends this page.
        onPage(beans);
    }

    @Override
    protected int getItemLayoutId() {
        // Same course row with a cover as the special topic tab.
        return R.layout.item_search_course;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<HotBean> onCreateViewHolder(View root) {
        return new SearchVideoFragment.ViewHolder(root);
    }

    @Override
    protected void open(HotBean bean) {
        // 1: a video course, as the study course lists open it.
        StudyTypeInfoActivity.show(getContext(), bean, 1);
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<HotBean> {

        @BindView(R.id.im_cover)
        ImageView imCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_people_number)
        TextView tvPeopleNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(HotBean bean) {
            // Title, then the learner count with a fixed suffix: 35 shows as "35人学习".
            tvTitle.setText(bean.getTitle());
            tvPeopleNumber.setText(bean.getPeople_num() + "人学习");
            // getContext() is the fragment's, reached through the inner class. A loading, failed
            // or null photo shows the same default drawable.
            Glide.with(getContext())
                    .load(bean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .centerCrop()
                    .into(imCover);
        }
    }
}
