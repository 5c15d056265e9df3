/*
 * Shows a two-column grid of activity cards whose list is handed in through newInstance. The list
 * travels in the arguments as a JSON string, and initArgs parses it back into applyBeans.
 * initWidget then builds an adapter whose HomePictureViewHolder rows read the title and photo of
 * each ApplyBean. Both a card tap and the "more" link first go through LoginUtil.login, and open
 * their screen only when it returns true.
 */
package com.syralor.zfparth.dangjianyun.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollActivity;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollInfoActivity;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation activities section of the home page. Activities belong to the organisation
 * part of the app, so opening one (or the full list under "more") needs a login.
 */
public class HomeActivityFragment extends Fragment {

    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Parsed from the arguments in initArgs; initWidget hands it to the adapter, so it has to be
     * set by then.
     */
    private List<ApplyBean> applyBeans;

    /**
     * The JSON is stored under "key", the same key initArgs reads back.
     */
    public static HomeActivityFragment newInstance(ArrayList<ApplyBean> applyBeans) {
        HomeActivityFragment fragment = new HomeActivityFragment();
        Bundle bundle = new Bundle();
        // ApplyBean is not Parcelable, so the list travels as JSON.
        bundle.putString("key", new Gson().toJson(applyBeans));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Reads the JSON written by newInstance under the same "key" and turns it back into a list
        // of ApplyBean.
        applyBeans = GsonUtil.parseString2List(bundle.getString("key"), ApplyBean.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvSectionTitle.setText("组织活动");

        // Two cards per row, so 5 activities fill 3 rows and the last row holds one card.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.setNestedScrollingEnabled(false);
        RecyclerAdapter<ApplyBean> adapter = new RecyclerAdapter<ApplyBean>() {
            @Override
            protected int getItemViewType(int position, ApplyBean applyBean) {
                return R.layout.item_home_picture;
            }

            @Override
            protected ViewHolder<ApplyBean> onCreateViewHolder(View root, int viewType) {
                // An anonymous subclass tells the shared picture row where an ApplyBean keeps its
                // title and its photo.
                return new HomePictureViewHolder<ApplyBean>(root) {
                    @Override
                    protected String getTitle(ApplyBean data) {
                        return data.getTitle();
                    }

                    @Override
                    protected String getPicture(ApplyBean data) {
                        return data.getPhoto();
                    }
                };
            }
        };
        mRecycler.setAdapter(adapter);
        adapter.replace(applyBeans);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ApplyBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ApplyBean applyBean) {
                // When LoginUtil.login returns false nothing opens; when it returns true the
                // activity's id goes to the detail screen.
                if (LoginUtil.login(getContext())) {
                    OrgEnrollInfoActivity.show(getContext(), applyBean.getId());
                }
            }
        });
    }

    @OnClick(R.id.tv_more)
    void onMoreClick() {
        // Same login check as a card tap, in front of the full activity list.
        if (LoginUtil.login(getContext())) {
            OrgEnrollActivity.show(getContext());
        }
    }
}
