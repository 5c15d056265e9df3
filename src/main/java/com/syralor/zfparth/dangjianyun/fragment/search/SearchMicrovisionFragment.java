/*
 * Fills in SearchListFragment for micro-videos: a SearchMicrovisionPresenter, the plain text row
 * and the video play page. Pages from the presenter arrive in onSearchMicrovision and go straight
 * to onPage, which replaces the list for page 1 and appends on load-more. A row shows the title,
 * who posted the video and how many have saved it.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoInfoActivity;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.factory.presenter.search.SearchMicrovisionPresenter;

import java.util.List;

/**
 * Search results for the micro-video tab (type 3); a video opens its play page. Page 1 replaces
 * the list, and load-more pages are appended to it.
 */
public class SearchMicrovisionFragment extends SearchListFragment<VideoListBean>
        implements SearchContract.MicrovisionView {

    /**
     * The arguments come from the shared args helper, so initArgs in the base class can read the
     * keyword and type back.
     */
    public static SearchMicrovisionFragment newInstance(String content, Integer type) {
        SearchMicrovisionFragment fragment = new SearchMicrovisionFragment();
        fragment.setArguments(args(content, type));
        return fragment;
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        // The fragment is passed as both arguments, since it is also the MicrovisionView that
        // receives the result pages.
        return new SearchMicrovisionPresenter(this, this);
    }

    @Override
    public void onSearchMicrovision(List<VideoListBean> beans) {
        // No handling here; onPage does the replace-or-append work.
        onPage(beans);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_text;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<VideoListBean> onCreateViewHolder(View root) {
        return new SearchMicrovisionFragment.ViewHolder(root);
    }

    @Override
    protected void open(VideoListBean bean) {
        // Only the video's id goes to the play page.
        PublishVideoInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<VideoListBean> {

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
        protected void onBind(VideoListBean bean) {
            tvTitle.setText(bean.getTitle());
            // Organisation and author joined with a dash, as on the play page.
            tvInfo.setText(bean.getOrg_name() + "-" + bean.getUsername());
            // The count is joined to a fixed suffix, so a count of 12 shows as "12人收藏".
            tvExtra.setText(bean.getCollection_num() + "人收藏");
        }
    }
}
