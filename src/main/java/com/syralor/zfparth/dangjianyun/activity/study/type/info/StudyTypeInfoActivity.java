/*
 * Plays one video or audio item and records how long the user listened, and lets the user
 * subscribe, add notes and share a link to it. The hosted StudyTypeInfoFragment loads the content:
 * it calls play to set up the player, onBackData to hand over the course and chapter beans, and
 * onSubscribe, studyLog and onShare as the user acts. The MyJCVideoPlayer reports playback through
 * onPlaying, which starts the Chronometer from zero, and playSuccess, which logs the elapsed
 * seconds as a finished play. The presenter then answers with onSubscribeSuccess or
 * onAddNotesSuccess, and both of these update the UI.
 */
package com.syralor.zfparth.dangjianyun.activity.study.type.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.pop.InputPopWindow;
import com.syralor.zfparth.dangjianyun.Listener.PlayListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.study.type.StudyTypeInfoFragment;
import com.syralor.zfparth.dangjianyun.popupWindow.SharePopWindow;
import com.syralor.zfparth.dangjianyun.util.CopyUtil;
import com.syralor.zfparth.dangjianyun.util.MyJCVideoPlayer;
import com.syralor.zfparth.dangjianyun.wxapi.WXShare;
import com.syralor.zfparth.factory.model.api.study.StudyPlan;
import com.syralor.zfparth.factory.model.db.ChaptersBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.subscribe.StudySpecialInfoContract;
import com.syralor.zfparth.factory.presenter.study.subscribe.StudySpecialInfoPresenter;
import com.syralor.zfparth.util.ChronometerUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * @描述 音视频 播放界面
 */
public class StudyTypeInfoActivity extends PresenterToolbarActivity<StudySpecialInfoContract.Presenter> implements
        PlayListener, InputPopWindow.OnSendListener, StudySpecialInfoContract.View, MyJCVideoPlayer.PlayState,
        View.OnClickListener {
    private static final String TAG = StudyTypeInfoActivity.class.getSimpleName();
    private static final String STUDYPLAN = "studyPlan";
    /**
     * Compared against type in onClick: VIDEO picks the video share page, and any other value
     * picks the audio page.
     */
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;


    private HotBean hotBean;
    /**
     * True only after playSuccess and until the next onPlaying; it becomes the finished flag, 1
     * for true and 2 for false, in each study log.
     */
    private boolean isPlay = false;
    private boolean isFrist = true;
    /**
     * Holds the value passed to onSubscribe; onSubscribeSuccess shows its opposite in the
     * fragment.
     */
    private boolean mIsSubscribe;  //是否订阅
    private StudyTypeInfoBean studyTypeInfoBean;
    private ChaptersBean chaptersBean;
    private InputPopWindow popWindow;
    private StudyTypeInfoFragment studyTypeInfoFragment;

    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.videoplayer)
    MyJCVideoPlayer jzVideoPlayerStandard;
    //分享控件
    private SharePopWindow sharePopWindow;
    private WXShare wxShare;

    private StudyPlan studyPlan;

    private int type; //类型


    /**
     * Starts the screen without a study plan, so studyPlan is null and playSuccess records no plan
     * progress.
     */
    public static void show(Context context, HotBean hotBean, int type) {
        Intent intent = new Intent(context, StudyTypeInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", hotBean);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with a study plan; the plan's task ids are sent to recordLearn once
     * playback finishes.
     */
    public static void show(Context context, HotBean hotBean, int type, StudyPlan studyPlan) {
        Intent intent = new Intent(context, StudyTypeInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", hotBean);
        bundle.putInt("type", type);
        bundle.putParcelable(STUDYPLAN, studyPlan);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        studyPlan = bundle.getParcelable(STUDYPLAN);
        hotBean = bundle.getParcelable("key");
        // A missing "type" extra falls back to -1, which makes this method return false, just as a
        // missing hotBean does.
        type = bundle.getInt("type", -1);

        return hotBean != null && type != -1;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initType();
        initListener();
        //分享
        initPulWindow();
        // onStart and onDestroy use wxShare with no null check, so it must be created here.
        wxShare = new WXShare(this);
    }


    private void initListener() {
        // Registers this activity as the player's PlayState callback, which is how onPlaying and
        // playSuccess get called.
        jzVideoPlayerStandard.setPlayState(this);
        jzVideoPlayerStandard.setType(type);
    }

    private void initType() {
        // studyTypeInfoBean and chaptersBean stay null until onBackData runs; studyLog (once the
        // timer has run), playSuccess, onSubscribe and onClick read them without a null check, so
        // they rely on that callback having come first.
        studyTypeInfoFragment = (StudyTypeInfoFragment) getSupportFragmentManager()
                .findFragmentByTag(StudyTypeInfoFragment.class.getName());
        // A fragment found under the same tag is reused, so the content is not added a second
        // time.
        if (studyTypeInfoFragment == null) {
            studyTypeInfoFragment = StudyTypeInfoFragment.newInstance(hotBean, type);  //视频
            addFragment(R.id.lay_container, studyTypeInfoFragment, StudyTypeInfoFragment.class.getName());
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_album_info;
    }

    @Override
    protected StudySpecialInfoContract.Presenter initPresenter() {
        return new StudySpecialInfoPresenter(this, this);
    }

    public void addFragment(int res, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(res, fragment, tag).commit();
    }

    @Override
    public void play(String playUrl, String imageUrl) {
        // Sets the player to the given URL, with 0 and an empty title as the other arguments; the
        // cover image is then loaded into the player's thumbnail with Glide.
        jzVideoPlayerStandard.setUp(playUrl, 0,
                "");
        Glide.with(this).load(imageUrl).into(jzVideoPlayerStandard.thumbImageView);
    }

    @Override
    public void onBackData(StudyTypeInfoBean studyTypeInfoBean, ChaptersBean chaptersBean) {
        // These beans supply the course and chapter ids for study logs, subscriptions, notes and
        // share links.
        this.studyTypeInfoBean = studyTypeInfoBean;
        this.chaptersBean = chaptersBean;
        isFrist = false;
    }

    @Override
    public void onSubscribe(boolean isSubscribe) {
        mIsSubscribe = isSubscribe;
        // The request uses the course id and type from onBackData together with this screen's
        // VIDEO or AUDIO type.
        mPresenter.courseSubscribe(Account.getAccount(), studyTypeInfoBean.getId(), studyTypeInfoBean.getType(), type);
    }

    @Override
    public void studyLog() {
        // Seconds shown on the timer, e.g. 83 after 1:23 of playback. Zero means nothing was
        // played, so no log is sent. A log stops the timer at zero, so no period is logged twice.
        int learn_duration = Integer.parseInt(ChronometerUtil.getChronometerSeconds(timer));
        if (learn_duration != 0) {
            mPresenter.studyLog(
                    type,//学习的类型
                    studyTypeInfoBean.getId(),//课程的id
                    chaptersBean.getId(),//课程子类id
                    chaptersBean.getType(),//子类的type
                    learn_duration,//听课时间
                    isPlay ? 1 : 2//是否完播
            );
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void onShare() {
        showPulWindow();
    }


    @OnClick(R.id.edit_content)
    void onTalkClick() {
        // Builds a new input window on every tap and keeps it in popWindow, so onAddNotesSuccess
        // dismisses the latest one. The window calls send when the note is submitted.
        popWindow = new InputPopWindow(this, this);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation((View) findViewById(R.id.coordinator), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void send(Integer state, String conetnt) {
        // An empty note shows a toast and sends nothing. Without course data from onBackData, a
        // note is dropped with no message.
        if (TextUtils.isEmpty(conetnt)) {
            Application.showToast("笔记内容不能为空");
        } else {
            if (studyTypeInfoBean != null) {
                mPresenter.addNotes(Account.getAccount(), studyTypeInfoBean.getId(), studyTypeInfoBean.getType(), type, state, conetnt, Account.getOrgId());
            }
        }
    }

    @Override
    public void onSubscribeSuccess() {
        if (studyTypeInfoFragment != null) {
            // Shows the opposite of the state passed to onSubscribe. For example,
            // onSubscribe(true) followed by success shows the item as not subscribed.
            studyTypeInfoFragment.changeSubscribeStatus(!mIsSubscribe);
        }
    }

    @Override
    public void onAddNotesSuccess() {
        popWindow.dismiss();
        Application.showToast("添加成功");
    }


    @Override
    public void onPlaying() {
        // Moving the base to now makes the timer count from zero, and clearing isPlay marks this
        // period as not finished until playSuccess runs.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        isPlay = false;
    }

    @Override
    public void playSuccess() {
        // isPlay is set before the log, so this entry always reports 1 (finished), while studyLog
        // sends 2 for a period that onPlaying started and that has not played to its end.
        isPlay = true;
        if (studyPlan != null) {
            // Progress is recorded only when the screen was started with a StudyPlan.
            mPresenter.recordLearn(studyPlan.getTask_id(), studyPlan.getTask_course_id());
        }
        // Unlike studyLog, this logs even when the timer reads zero seconds.
        int learn_duration = Integer.parseInt(ChronometerUtil.getChronometerSeconds(timer));
        String duration = timer.getText().toString();
        mPresenter.studyLog(
                type,//学习的类型
                studyTypeInfoBean.getId(),//课程的id
                chaptersBean.getId(),//课程子类id
                chaptersBean.getType(),//子类的type
                learn_duration,//听课时间
                isPlay ?  1 : 2  //是否完播
        );
        // Stopping the timer and resetting it to zero means a later studyLog call finds nothing
        // left to log for this period.
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
    }


    //初始化分享面板
    private void initPulWindow() {
        sharePopWindow = new SharePopWindow(this);
    }

    /**
     * 弹出分享面板
     */
    public void showPulWindow() {
        // Makes this activity the listener for the panel's share buttons, which are handled in
        // onClick.
        sharePopWindow.setClickListener(this);
        sharePopWindow.showAtLocation((View) findViewById(R.id.coordinator), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View v) {
        String imageUrl = studyTypeInfoBean.getPhoto();
        String titile = studyTypeInfoBean.getTitle();
        String desc = studyTypeInfoBean.getContent();
        String url;
        if (type == VIDEO) {
            url = "https://platform.app.example/wx/index.html#/learn/videoInfo?";
        } else {
            url = "https://platform.app.example/wx/index.html#/learn/audioInfo?";
        }
        // Adds the course id and type, a fixed fromIos=1 flag, the user's phone and the
        // organization id to the page address chosen above.
        url = url + "id=" + studyTypeInfoBean.getId() + "&type=" + studyTypeInfoBean.getType() + "&fromIos=1&phone=" + Account.getUser().getPhone() + "&organization_id=" + Account.getOrgId();

        switch (v.getId()) {
            case R.id.im_link: {
                // The link button copies the URL. The two WeChat buttons share it through wxShare
                // with scene 0 or scene 1.
                CopyUtil.copy(this, url);
                break;
            }
            case R.id.im_weixin: {
                wxShare.shareUrl(0, this, url, titile, desc, imageUrl);
                break;
            }
            case R.id.im_weixinquan: {
                wxShare.shareUrl(1, this, url, titile, desc, imageUrl);
                break;
            }
        }
        // The panel is dismissed after every click, including ids that match no case.
        sharePopWindow.dismiss();

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onDestroy.
        wxShare.register();
    }

    @Override
    protected void onDestroy() {
        wxShare.unregister();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players whenever the screen pauses, so playback does not go on in the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle Back first; only when JCVideoPlayer.backPress returns false does
        // the activity handle Back itself.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }


}
