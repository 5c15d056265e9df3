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
import com.syralor.zfparth.dangjianyun.activity.study.type.StudyTypeActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.factory.model.db.AudioBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The party radio section of the home page: audio courses. A course opens in the study player,
 * "more" opens the audio course list; both belong to the study part and need a login.
 */
public class HomeVideoFragment extends Fragment {

    /**
     * Course type of audio courses, as StudyTypeActivity and StudyTypeInfoActivity number them.
     */
    private static final int TYPE_AUDIO = 2;

    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private List<AudioBean> audioBeans;

    public static HomeVideoFragment newInstance(ArrayList<AudioBean> audioBeans) {
        HomeVideoFragment fragment = new HomeVideoFragment();
        Bundle bundle = new Bundle();
        // AudioBean is not Parcelable, so the list travels as JSON.
        bundle.putString("key", new Gson().toJson(audioBeans));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        audioBeans = GsonUtil.parseString2List(bundle.getString("key"), AudioBean.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvSectionTitle.setText("党建电台");

        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.setNestedScrollingEnabled(false);
        RecyclerAdapter<AudioBean> adapter = new RecyclerAdapter<AudioBean>() {
            @Override
            protected int getItemViewType(int position, AudioBean audioBean) {
                return R.layout.item_home_picture;
            }

            @Override
            protected ViewHolder<AudioBean> onCreateViewHolder(View root, int viewType) {
                return new HomePictureViewHolder<AudioBean>(root) {
                    @Override
                    protected String getTitle(AudioBean data) {
                        return data.getTitle();
                    }

                    @Override
                    protected String getPicture(AudioBean data) {
                        return data.getPhoto();
                    }
                };
            }
        };
        mRecycler.setAdapter(adapter);
        adapter.replace(audioBeans);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AudioBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AudioBean audioBean) {
                if (LoginUtil.login(getContext())) {
                    // The player takes the course as a HotBean; both beans carry the same
                    // course fields, so the home item is converted field by field through Gson.
                    Gson gson = new Gson();
                    HotBean hotBean = gson.fromJson(gson.toJson(audioBean), HotBean.class);
                    StudyTypeInfoActivity.show(getContext(), hotBean, TYPE_AUDIO);
                }
            }
        });
    }

    @OnClick(R.id.tv_more)
    void onMoreClick() {
        if (LoginUtil.login(getContext())) {
            StudyTypeActivity.show(getContext(), TYPE_AUDIO);
        }
    }
}
