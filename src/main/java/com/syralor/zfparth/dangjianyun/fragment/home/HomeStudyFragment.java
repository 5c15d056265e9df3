package com.syralor.zfparth.dangjianyun.fragment.home;

import butterknife.OnClick;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.type.StudyTypeActivity;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;

/**
 * The study section of the home page: entries to the video, audio and special course lists. The
 * study part of the app needs a login.
 */
public class HomeStudyFragment extends Fragment {

    /**
     * Course types as StudyTypeActivity numbers them.
     */
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_AUDIO = 2;
    private static final int TYPE_SPECIAL = 3;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_study;
    }

    @OnClick(R.id.ll_study_video)
    void onVideoClick() {
        showType(TYPE_VIDEO);
    }

    @OnClick(R.id.ll_study_audio)
    void onAudioClick() {
        showType(TYPE_AUDIO);
    }

    @OnClick(R.id.ll_study_special)
    void onSpecialClick() {
        showType(TYPE_SPECIAL);
    }

    private void showType(int type) {
        if (LoginUtil.login(getContext())) {
            StudyTypeActivity.show(getContext(), type);
        }
    }
}
