package com.syralor.zfparth.dangjianyun.fragment.study;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.type.StudyTypeActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudySpecialInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.factory.model.db.HotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门课程: the hot courses of the study tab. StudyFragment hands over the first page and then
 * pages it with replaceData (refresh) and addData (load-more). A tap opens the course by its
 * kind (HotBean type): video and audio in the player, a special topic in the reader.
 */
public class StudyHotFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private ArrayList<HotBean> hotBeans;
    private RecyclerAdapter<HotBean> mAdapter;

    public static StudyHotFragment newInstance(ArrayList<HotBean> hotBeans) {
        StudyHotFragment fragment = new StudyHotFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", hotBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        hotBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_hot;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list sits in the study tab's scroll view and does not scroll by itself.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<HotBean>() {
            @Override
            protected int getItemViewType(int position, HotBean hotBean) {
                return R.layout.item_study_course;
            }

            @Override
            protected ViewHolder<HotBean> onCreateViewHolder(View root, int viewType) {
                return new CourseViewHolder(root);
            }
        });
        mAdapter.replace(hotBeans);
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<HotBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, HotBean hotBean) {
                openCourse(hotBean);
            }
        });
    }

    private void openCourse(HotBean hotBean) {
        if (hotBean.getType() == StudyTypeActivity.SPECIAL) {
            StudySpecialInfoActivity.show(getContext(), hotBean);
        } else if (hotBean.getType() == StudyTypeActivity.VIDEO
                || hotBean.getType() == StudyTypeActivity.AUDIO) {
            StudyTypeInfoActivity.show(getContext(), hotBean, hotBean.getType());
        }
    }

    public void replaceData(List<HotBean> hotBeans) {
        mAdapter.replace(hotBeans);
    }

    public void addData(List<HotBean> hotBeans) {
        mAdapter.add(hotBeans);
    }

    /**
     * One course: cover, title and how many have learned it. Also used by the course lists of
     * AlbumFragment and SpecialFragment.
     */
    public static class CourseViewHolder extends RecyclerAdapter.ViewHolder<HotBean> {
        @BindView(R.id.im_image)
        ImageView imImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public CourseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(HotBean hotBean) {
            Glide.with(itemView.getContext())
                    .load(hotBean.getPhoto())
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .centerCrop()
                    .into(imImage);
            tvTitle.setText(hotBean.getTitle());
            tvNumber.setText(hotBean.getPeople_num() + "人学过");
        }
    }
}
