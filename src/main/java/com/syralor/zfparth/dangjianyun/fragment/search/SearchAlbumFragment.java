/*
 * Shows search results for albums on top of SearchListFragment, which takes each page through
 * onPage and asks this subclass for the row layout, the holder and the tap target.
 * SearchAlbumPresenter delivers pages to onSearchAlbum. Rows use the news row layout, with the
 * album's first photo as the image.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PulAlbumInfoActivity;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;
import com.syralor.zfparth.factory.presenter.search.SearchAlbumPresenter;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Search results for the album tab (type 2); an album opens its photo page. Page 1 replaces the
 * list, and load-more pages are appended to it.
 */
public class SearchAlbumFragment extends SearchListFragment<AlbumBean>
        implements SearchContract.AlbumView {

    /**
     * args builds the arguments from the query text and the tab type.
     */
    public static SearchAlbumFragment newInstance(String content, Integer type) {
        SearchAlbumFragment fragment = new SearchAlbumFragment();
        fragment.setArguments(args(content, type));
        return fragment;
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchAlbumPresenter(this, this);
    }

    @Override
    public void onSearchAlbum(List<AlbumBean> beans) {
        // Forwarded unchanged; onPage decides whether it replaces or extends the list.
        onPage(beans);
    }

    @Override
    protected int getItemLayoutId() {
        // This is the news row layout, so its view ids are filled with album fields.
        return R.layout.home_news_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<AlbumBean> onCreateViewHolder(View root) {
        return new SearchAlbumFragment.ViewHolder(root);
    }

    @Override
    protected void open(AlbumBean bean) {
        // The album screen gets only the album id.
        PulAlbumInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<AlbumBean> {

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
        protected void onBind(AlbumBean bean) {
            tv_title.setText(bean.getTitle());
            mDate.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
            tv_part.setText(bean.getOrg_name());
            // collection_num is labelled 人点赞 ("people liked") here; 7 shows as 7人点赞.
            tv_people_number.setText(bean.getCollection_num() + "人点赞");
            // The album's first photo is its cover.
            List<PhotoAddressBean> photos = bean.getPhoto();
            // Both a null list and an empty list give a null cover, which Glide replaces with the
            // fallback drawable.
            String cover = photos != null && photos.size() > 0 ? photos.get(0).getPhoto_address() : null;
            Glide.with(getContext())
                    .load(cover)
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .centerCrop()
                    .into(imageView);
        }
    }
}
