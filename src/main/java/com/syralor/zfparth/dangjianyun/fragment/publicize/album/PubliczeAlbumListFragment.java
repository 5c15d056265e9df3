/*
 * Shows albums in a two-column grid that scrolls with the host's scroll view. The first list
 * arrives through newInstance as a parcelable list in the arguments. It is read in initArgs and
 * shown in onFirstInit. After that, the host swaps or appends pages with replaceData and addData.
 * A tap reports the adapter position and the album to the listener set through setAlbumListener,
 * if one is set. Each cell shows the first photo, centre-cropped and rounded, along with the title
 * and the photo count.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.album;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.Listener.AlbumListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column album list of the album page. The host loads the pages and hands them over through
 * replaceData / addData; a tap is reported to the AlbumListener.
 */
public class PubliczeAlbumListFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Created in initRecycler from initWidget. replaceData and addData use it without a check, so
     * they need the view to be built first.
     */
    private RecyclerAdapter<AlbumBean> mAdapter;

    /**
     * The initial list taken from the arguments. It is shown once in onFirstInit.
     */
    private List<AlbumBean> albumBeans;

    /**
     * Optional. Taps are dropped while it is null.
     */
    private AlbumListener albumListener;

    public static PubliczeAlbumListFragment newInstance(ArrayList<AlbumBean> albumBeans) {
        PubliczeAlbumListFragment fragment = new PubliczeAlbumListFragment();
        Bundle bundle = new Bundle();
        // putParcelableArrayList takes an ArrayList of Parcelable items, which is why the
        // parameter is an ArrayList rather than a List.
        bundle.putParcelableArrayList("key", albumBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setAlbumListener(AlbumListener albumListener) {
        this.albumListener = albumListener;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        albumBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pul_recycler;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Shows the list that came with newInstance. Later pages come through replaceData or
        // addData.
        replaceData(albumBeans);
    }

    public void replaceData(List<AlbumBean> albumBeans) {
        // Swaps the whole list, for example with the first page of a new load.
        mAdapter.replace(albumBeans);
    }

    public void addData(List<AlbumBean> albumBeans) {
        // Appends after the present rows, for example with the next page of the same load.
        mAdapter.add(albumBeans);
    }

    private void initRecycler() {
        // Two columns, so 5 albums fill three rows, with the last row half full.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<AlbumBean>() {
            @Override
            protected int getItemViewType(int position, AlbumBean albumBean) {
                return R.layout.item_pul_album;
            }

            @Override
            protected ViewHolder<AlbumBean> onCreateViewHolder(View root, int viewType) {
                return new PubliczeAlbumListFragment.ViewHolder(root);
            }
        });
        // The host's scroll view does the scrolling.
        mRecycler.setNestedScrollingEnabled(false);

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AlbumBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AlbumBean albumBean) {
                if (albumListener != null) {
                    // getAdapterPosition is the row's current place in the adapter. For example,
                    // the fourth album reports 3.
                    albumListener.onItem(holder.getAdapterPosition(), albumBean);
                }
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<AlbumBean> {

        @BindView(R.id.im_image)
        ImageView im_image;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_number)
        TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AlbumBean albumBean) {
            // An album may be published without photos; it then shows the placeholder and 0.
            List<PhotoAddressBean> photos = albumBean.getPhoto_address();
            // With no photos, null is loaded and Glide shows the fallback drawable; otherwise the
            // first photo's address is loaded. CenterCrop runs before GlideRoundTransform with 4,
            // so the rounding applies to the cropped image.
            Glide.with(PubliczeAlbumListFragment.this.getContext())
                    .load(photos.size() > 0 ? photos.get(0).getPhoto_address() : null)
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .transform(new CenterCrop(PubliczeAlbumListFragment.this.getContext()),
                            new GlideRoundTransform(PubliczeAlbumListFragment.this.getContext(), 4))
                    .into(im_image);
            // The number is the count of photo entries, for example 3 entries show 3 before the
            // label, and an empty list shows 0.
            tv_number.setText(photos.size() + "张图片");
            tv_title.setText(albumBean.getTitle());
        }
    }
}
