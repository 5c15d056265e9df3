/*
 * Shows a home-page section that lists albums, each with its title and a three-column grid of at
 * most its first three photos. newInstance puts the album list into the fragment's arguments, and
 * initArgs reads it back under the same key. initWidget builds the outer list from that field, so
 * it relies on initArgs having run first. The inner ViewHolder builds each album's photo grid on
 * its first bind and reuses the grid afterwards. A tap on an album row or on any photo in it opens
 * PulAlbumInfoActivity with that album's id.
 */
package com.syralor.zfparth.dangjianyun.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PulAlbumInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.home.adapter.GridAdapter;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The party album section of the home page: each album's title over a row of its first photos.
 * A tap on the album or on one of its photos opens the album.
 */
public class HomeAlbumFragment extends Fragment {

    /**
     * Photos shown per album, one row of the photo grid.
     */
    private static final int PHOTO_COUNT = 3;

    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Albums read from the arguments in initArgs and handed as they are to the adapter in
     * initWidget.
     */
    private ArrayList<AlbumBean> albumBeans;

    public static HomeAlbumFragment newInstance(ArrayList<AlbumBean> albumBeans) {
        HomeAlbumFragment fragment = new HomeAlbumFragment();
        Bundle bundle = new Bundle();
        // The key "key" must match the one initArgs reads. putParcelableArrayList only takes
        // Parcelable elements, so AlbumBean has to be Parcelable.
        bundle.putParcelableArrayList("key", albumBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        albumBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvSectionTitle.setText("党建相册");
        tvMore.setVisibility(View.GONE);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so this list does not run a scroll of its own against a
        // scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);
        RecyclerAdapter<AlbumBean> adapter = new RecyclerAdapter<AlbumBean>() {
            @Override
            protected int getItemViewType(int position, AlbumBean albumBean) {
                return R.layout.item_home_album;
            }

            @Override
            protected ViewHolder<AlbumBean> onCreateViewHolder(View root, int viewType) {
                return new HomeAlbumFragment.ViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        adapter.replace(albumBeans);
        // Row taps open the album by id. Photo taps are handled separately by each holder's grid
        // listener.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AlbumBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AlbumBean albumBean) {
                PulAlbumInfoActivity.show(getContext(), albumBean.getId());
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<AlbumBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recycler)
        RecyclerView mPhotos;

        private GridAdapter gridAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final AlbumBean albumBean) {
            tvTitle.setText(albumBean.getTitle());
            // The photo grid is made once per holder; later binds only swap its photos.
            if (gridAdapter == null) {
                mPhotos.setLayoutManager(new GridLayoutManager(getContext(), PHOTO_COUNT));
                mPhotos.setNestedScrollingEnabled(false);
                mPhotos.setAdapter(gridAdapter = new GridAdapter(getContext()));
            }
            // The listener is set again on every bind, not only when the grid is made, because it
            // captures albumBean. A recycled holder must open the album it now shows, not the one
            // it was first bound to.
            gridAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<PhotoAddressBean>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder holder, PhotoAddressBean bean) {
                    PulAlbumInfoActivity.show(getContext(), albumBean.getId());
                }
            });
            List<PhotoAddressBean> photos = albumBean.getPhoto();
            // Only the first PHOTO_COUNT photos are kept. An album with 5 photos shows photos 0 to
            // 2. A list of 2 photos, or a null list, goes to the grid unchanged.
            if (photos != null && photos.size() > PHOTO_COUNT) {
                // subList gives a view onto the bean's own list, not a copy.
                photos = photos.subList(0, PHOTO_COUNT);
            }
            gridAdapter.replace(photos);
        }
    }
}
