/*
 * Shows search results for audio courses on top of SearchListFragment, which takes each page
 * through onPage and asks this subclass for the row layout, the holder and the tap target.
 * SearchAudioPresenter delivers pages to onSearchAudio. Rows use their own course layout with a
 * cover, a title and a learner count, and a tap passes the whole bean to the study player.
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
import com.syralor.zfparth.factory.presenter.search.SearchAudioPresenter;
import com.syralor.zfparth.factory.presenter.search.SearchContract;

import java.util.List;

/**
 * Search results for the audio course tab (type 5); a course opens in the audio player. Page 1
 * replaces the list, and load-more pages are appended to it.
 */
public class SearchAudioFragment extends SearchListFragment<HotBean>
        implements SearchContract.AudioView {

    /**
     * args builds the arguments from the query text and the tab type.
     */
    public static SearchAudioFragment newInstance(String content, Integer type) {
        SearchAudioFragment fragment = new SearchAudioFragment();
        fragment.setArguments(args(content, type));
        return fragment;
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchAudioPresenter(this, this);
    }

    @Override
    public void onSearchAudio(List<HotBean> beans) {
        // Forwarded unchanged; onPage decides whether it replaces or extends the list.
        onPage(beans);
    }

    @Override
    protected int getItemLayoutId() {
        // Unlike the activity and album tabs, this tab has its own row layout with three bound
        // views.
        return R.layout.item_search_course;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<HotBean> onCreateViewHolder(View root) {
        return new SearchAudioFragment.ViewHolder(root);
    }

    @Override
    protected void open(HotBean bean) {
        // 2: an audio course, as the study course lists open it.
        StudyTypeInfoActivity.show(getContext(), bean, 2);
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
            tvTitle.setText(bean.getTitle());
            // The learner count is followed by 人学习 ("people studying"); 30 shows as 30人学习.
            tvPeopleNumber.setText(bean.getPeople_num() + "人学习");
            // The cover is center-cropped, and search_news covers loading, failed loads and a null
            // photo.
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
