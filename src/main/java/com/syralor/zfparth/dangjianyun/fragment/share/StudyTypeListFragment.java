/*
 * Lists the chapters of the StudyTypeInfoBean passed in under "key", numbering them by position
 * and showing each one's length as the type argument selects. Taps go out through the
 * StudyTypeAdapterListener that the host sets. The fragment keeps no playing state of its own, so
 * the highlight moves only when the host passes a new list to replaceData. replaceData needs
 * initWidget to have run first, because the adapter is created there.
 */
package com.syralor.zfparth.dangjianyun.fragment.share;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.StudyTypeAdapterListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.type.StudyTypeActivity;
import com.syralor.zfparth.factory.model.db.ChaptersBean;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * 目录: the chapters of a course. The chapter marked as playing is highlighted; a tap hands the
 * chapter and its position to the StudyTypeAdapterListener, which plays it and sends the list
 * back through replaceData with the new marks.
 */
public class StudyTypeListFragment extends Fragment {

    /**
     * No course kind given: each chapter shows the length it has (video, else audio).
     */
    private static final int TYPE_ANY = 0;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private StudyTypeInfoBean studyTypeInfoBean;
    /**
     * StudyTypeActivity.VIDEO or AUDIO: which length of a chapter is shown.
     */
    private int type;
    private RecyclerAdapter<ChaptersBean> mAdapter;
    private StudyTypeAdapterListener studyTypeAdapterListener;

    /**
     * Without a kind, each chapter picks its length by getDuration's fallback.
     */
    public static StudyTypeListFragment newInstance(StudyTypeInfoBean studyTypeInfoBean) {
        return newInstance(studyTypeInfoBean, TYPE_ANY);
    }

    public static StudyTypeListFragment newInstance(StudyTypeInfoBean studyTypeInfoBean, int type) {
        StudyTypeListFragment fragment = new StudyTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", studyTypeInfoBean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        studyTypeInfoBean = bundle.getParcelable("key");
        // A missing type reads as TYPE_ANY.
        type = bundle.getInt("type", TYPE_ANY);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recycler_study;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<ChaptersBean>() {
            @Override
            protected int getItemViewType(int position, ChaptersBean chaptersBean) {
                return R.layout.item_chapter;
            }

            @Override
            protected ViewHolder<ChaptersBean> onCreateViewHolder(View root, int viewType) {
                return new StudyTypeListFragment.ViewHolder(root);
            }
        });
        // The first rows come straight from the course bean, so any isPlay marks it already
        // carries show at once.
        mAdapter.replace(studyTypeInfoBean.getChapters());
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ChaptersBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ChaptersBean chaptersBean) {
                if (studyTypeAdapterListener != null) {
                    // The adapter position equals the chapter's index in the list last given to
                    // the adapter; with no listener set, taps are ignored.
                    studyTypeAdapterListener.onItemClick(holder.getAdapterPosition(), chaptersBean);
                }
            }
        });
    }

    public void setStudyTypeAdapterListener(StudyTypeAdapterListener studyTypeAdapterListener) {
        this.studyTypeAdapterListener = studyTypeAdapterListener;
    }

    public void replaceData(List<ChaptersBean> chaptersBeans) {
        // Replaces all rows; the play marks shown are whatever the given beans carry.
        mAdapter.replace(chaptersBeans);
    }

    private int getDuration(ChaptersBean chaptersBean) {
        if (type == StudyTypeActivity.VIDEO) {
            return chaptersBean.getVideo_duration();
        } else if (type == StudyTypeActivity.AUDIO) {
            return chaptersBean.getAudio_duration();
        }
        // With TYPE_ANY, or any value other than VIDEO and AUDIO, the video length wins when it is
        // above zero: video 0 and audio 300 gives 300, while video 120 and audio 300 gives 120.
        return chaptersBean.getVideo_duration() > 0 ? chaptersBean.getVideo_duration()
                : chaptersBean.getAudio_duration();
    }

    /**
     * One chapter: its number, title and length; red with the play mark while it plays.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<ChaptersBean> {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.im_play)
        ImageView imPlay;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ChaptersBean chaptersBean) {
            // Numbers count from 1 off the adapter position, so the first row shows 1.
            tvNumber.setText(String.valueOf(getAdapterPosition() + 1));
            tvTitle.setText(chaptersBean.getTitle());
            tvTime.setText(TimeUtil.secondToTime(getDuration(chaptersBean)));
            // Number and title share one colour: color_eb4d44 while the chapter plays,
            // color_333333 otherwise.
            int color = getResources().getColor(chaptersBean.isPlay() ? R.color.color_eb4d44 : R.color.color_333333);
            tvNumber.setTextColor(color);
            tvTitle.setTextColor(color);
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // they play.
            imPlay.setVisibility(chaptersBean.isPlay() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
