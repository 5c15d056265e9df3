package com.syralor.zfparth.dangjianyun.fragment.share;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.AdapterListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.ImageBean;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The shortcut grid of a tab (icon over a name, five per row). A tap hands the entry's position
 * in the given list and the entry to the AdapterListener, which decides what opens.
 */
public class ColFragment extends Fragment {

    private static final int COLUMNS = 5;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private List<ImageBean> imageBeans;

    private AdapterListener adapterListener;

    public static ColFragment newInstance(ArrayList<ImageBean> imageBeans) {
        ColFragment fragment = new ColFragment();
        Bundle bundle = new Bundle();
        // ImageBean is not Parcelable, so the list travels as JSON.
        bundle.putString("key", new Gson().toJson(imageBeans));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        imageBeans = GsonUtil.parseString2List(bundle.getString("key"), ImageBean.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_col;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        // The grid sits inside the tab's scroll view and does not scroll by itself.
        mRecycler.setNestedScrollingEnabled(false);
        RecyclerAdapter<ImageBean> adapter = new RecyclerAdapter<ImageBean>() {
            @Override
            protected int getItemViewType(int position, ImageBean imageBean) {
                return R.layout.item_col;
            }

            @Override
            protected ViewHolder<ImageBean> onCreateViewHolder(View root, int viewType) {
                return new ColViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        adapter.replace(imageBeans);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ImageBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ImageBean imageBean) {
                if (adapterListener != null) {
                    adapterListener.onItemClick(holder.getAdapterPosition(), imageBean);
                }
            }
        });
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * One entry: icon and name. Also used by the "more" page.
     */
    public static class ColViewHolder extends RecyclerAdapter.ViewHolder<ImageBean> {
        @BindView(R.id.im_icon)
        ImageView imIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ColViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ImageBean imageBean) {
            imIcon.setImageResource(imageBean.getImage());
            tvName.setText(imageBean.getTitle());
        }
    }
}
