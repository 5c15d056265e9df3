/*
 * Hosts the VR hall list in a fragment and offers a row holder that other screens can reuse.
 * initWidget adds a VrListFragment under its class name as tag, unless one is already there. The
 * fragment builds its adapter and empty view in initWidget, and starts VRPresenter in onFirstInit.
 * It exposes the adapter through getRecyclerAdapter and switches the empty view in
 * onAdapterDataChanged. Tapping a row that has a link opens VrInfoActivity with that link.
 */
package com.syralor.zfparth.dangjianyun.activity.vr;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.VRBean;
import com.syralor.zfparth.factory.presenter.vr.VRContract;
import com.syralor.zfparth.factory.presenter.vr.VRPresenter;

/**
 * VR exhibition hall: every VR page of the server, each opening in VrInfoActivity. The list lives
 * in {@link VrListFragment}, because VRPresenter loads only through a fragment.
 */
public class VrActivity extends ToolbarActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    public static void show(Context context) {
        context.startActivity(new Intent(context, VrActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vr;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("VR云展馆");
        // After the activity is recreated, for example on rotation, the fragment manager restores
        // the earlier fragment under the same tag. Adding one without this check would stack a
        // second list on top of it.
        if (getSupportFragmentManager().findFragmentByTag(VrListFragment.class.getName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lay_container, new VrListFragment(), VrListFragment.class.getName())
                    .commit();
        }
    }

    /**
     * The VR list, loaded once through VRPresenter (the server sends it whole, unpaged).
     */
    public static class VrListFragment extends PresenterFragment<VRContract.Presenter>
            implements VRContract.View {

        @BindView(R.id.recycler)
        RecyclerView mRecycler;
        @BindView(R.id.empty)
        EmptyView mEmptyView;

        /**
         * Built in initWidget, then returned by getRecyclerAdapter and counted in
         * onAdapterDataChanged.
         */
        private RecyclerAdapter<VRBean> mAdapter;

        @Override
        protected int getContentLayoutId() {
            return R.layout.fragment_empty_list;
        }

        @Override
        protected void initWidget(View root) {
            super.initWidget(root);
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // Every hall row, whatever its position, uses the single VR layout.
            mRecycler.setAdapter(mAdapter = new RecyclerAdapter<VRBean>() {
                @Override
                protected int getItemViewType(int position, VRBean vrBean) {
                    return R.layout.item_vr;
                }

                @Override
                protected ViewHolder<VRBean> onCreateViewHolder(View root, int viewType) {
                    return new VrViewHolder(root);
                }
            });
            mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<VRBean>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder holder, VRBean vrBean) {
                    // A hall without a link has no page to open.
                    if (!TextUtils.isEmpty(vrBean.getLink())) {
                        VrInfoActivity.show(getContext(), vrBean.getLink());
                    }
                }
            });

            // The EmptyView is tied to the recycler and installed as the placeholder view that
            // onAdapterDataChanged switches.
            mEmptyView.bind(mRecycler);
            setPlaceHolderView(mEmptyView);
        }

        @Override
        protected void onFirstInit() {
            // Loading starts here, on first init, rather than each time the widgets are built.
            super.onFirstInit();
            mPresenter.start();
        }

        @Override
        protected VRContract.Presenter initPresenter() {
            return new VRPresenter(this, this);
        }

        @Override
        public RecyclerAdapter<VRBean> getRecyclerAdapter() {
            return mAdapter;
        }

        @Override
        public void onAdapterDataChanged() {
            // Any item at all counts as content: 0 items shows the empty state, and 1 or more
            // shows the list.
            mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
        }
    }

    /**
     * One VR hall: cover picture and title. Shared with the home VR section.
     */
    public static class VrViewHolder extends RecyclerAdapter.ViewHolder<VRBean> {
        /**
         * Public and static so other screens can use it; being static it has no outer activity, so
         * Glide is given the row's own context.
         */
        @BindView(R.id.im_vr)
        ImageView imVr;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public VrViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(VRBean vrBean) {
            tvTitle.setText(vrBean.getTitle());
            // One drawable serves as placeholder, as error image and as fallback; the fallback is
            // what Glide shows when the photo address is null.
            Glide.with(itemView.getContext())
                    .load(vrBean.getPhoto())
                    .placeholder(R.drawable.search_news)
                    .error(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .centerCrop()
                    .into(imVr);
        }
    }
}
