/*
 * Shows the VR exhibition section of the home page as a two-column grid of halls. newInstance
 * sends the list as JSON, initArgs parses it back into VRBean objects, and initWidget loads them
 * into the grid. Items are drawn with the holder from VrActivity. A hall with a link opens
 * VrInfoActivity on that link, and "more" opens VrActivity.
 */
package com.syralor.zfparth.dangjianyun.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.vr.VrActivity;
import com.syralor.zfparth.dangjianyun.activity.vr.VrInfoActivity;
import com.syralor.zfparth.factory.model.db.VRBean;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The VR exhibition section of the home page: a hall opens its web page, "more" opens the VR
 * hall list.
 */
public class HomeVRFragment extends Fragment {

    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Parsed from the JSON argument and loaded into the grid once.
     */
    private List<VRBean> vrBeans;

    public static HomeVRFragment newInstance(ArrayList<VRBean> vrBeans) {
        HomeVRFragment fragment = new HomeVRFragment();
        Bundle bundle = new Bundle();
        // VRBean is not Parcelable, so the list travels as JSON.
        bundle.putString("key", new Gson().toJson(vrBeans));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Same key as newInstance. The class argument tells the parser which element type to
        // build.
        vrBeans = GsonUtil.parseString2List(bundle.getString("key"), VRBean.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvSectionTitle.setText("VR云展馆");

        // Two columns, so four halls make two rows of two.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.setNestedScrollingEnabled(false);
        RecyclerAdapter<VRBean> adapter = new RecyclerAdapter<VRBean>() {
            @Override
            protected int getItemViewType(int position, VRBean vrBean) {
                return R.layout.item_vr;
            }

            @Override
            protected ViewHolder<VRBean> onCreateViewHolder(View root, int viewType) {
                // VrActivity's own holder is reused, so a hall looks the same here as in the full
                // list.
                return new VrActivity.VrViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        adapter.replace(vrBeans);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<VRBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, VRBean vrBean) {
                // A hall with a null or empty link does nothing when tapped.
                if (!TextUtils.isEmpty(vrBean.getLink())) {
                    VrInfoActivity.show(getContext(), vrBean.getLink());
                }
            }
        });
    }

    @OnClick(R.id.tv_more)
    void onMoreClick() {
        VrActivity.show(getContext());
    }
}
