/*
 * Builds a fixed catalogue of four groups of entries and shows each group as a titled grid inside
 * one vertical list. A tap on an entry becomes the screen that entry opens. initApps produces the
 * groups and the outer adapter binds one ViewHolder per group. Each ViewHolder's inner grid
 * reports a tap as its group type plus the entry's adapter position to onAppClick, which hands off
 * to one dispatcher per group. The static sMainActivity is written by show before the activity
 * starts and read only by toPublic, so only a show call made from or with the main screen lets a
 * publicity tap switch that screen's tab.
 */
package com.syralor.zfparth.dangjianyun.activity.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetActivity;
import com.syralor.zfparth.dangjianyun.activity.org.money.OrgMoneyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.monitor.MonitorActivity;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.org.oneself.OneselfActivity;
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.plan.OrgPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.org.possy.OrgPossyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.system.OrgSystemActivity;
import com.syralor.zfparth.dangjianyun.activity.study.data.AnalysisDataActivity;
import com.syralor.zfparth.dangjianyun.activity.study.examination.TextActivity;
import com.syralor.zfparth.dangjianyun.activity.study.integer.IntegralActivity;
import com.syralor.zfparth.dangjianyun.activity.study.notes.StudyNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.study.plan.StudyPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.StudyTypeActivity;
import com.syralor.zfparth.dangjianyun.activity.user.CollectionActivity;
import com.syralor.zfparth.dangjianyun.activity.user.SetActivity;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.activity.user.notes.MyNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.user.report.ReportActivity;
import com.syralor.zfparth.dangjianyun.activity.vr.VrActivity;
import com.syralor.zfparth.dangjianyun.fragment.share.ColFragment;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.factory.model.db.AppResultInfoBean;
import com.syralor.zfparth.factory.model.db.ImageBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * "More": every function of the app, grouped by part (publicity, organisation, study, user).
 * Publicity entries switch MainActivity to a publicize tab; the others open their screen and,
 * like the bottom tabs, need a login.
 */
public class AppInfoActivity extends ToolbarActivity {

    /**
     * Entries per grid row in each group; the ten organisation entries therefore fill three rows
     * of 4, 4 and 2.
     */
    private static final int COLUMNS = 4;

    /**
     * The main screen to switch tabs on, when the caller handed it over. Weak, so this screen does
     * not keep a closed main screen alive.
     */
    private static WeakReference<MainActivity> sMainActivity;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    public static void show(Context context) {
        // The caller is passed on as the main screen only when it is one; any other context clears
        // sMainActivity, so publicity entries then start a new main screen.
        show(context, context instanceof MainActivity ? (MainActivity) context : null);
    }

    /**
     * @param mainActivity main screen whose publicize tab the publicity entries switch to
     */
    public static void show(Context context, MainActivity mainActivity) {
        // Overwritten on every show, so opening from a non-main context drops a reference kept
        // from an earlier opening.
        sMainActivity = mainActivity == null ? null : new WeakReference<>(mainActivity);
        context.startActivity(new Intent(context, AppInfoActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_app_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("全部应用");

        // Groups stack vertically; each group lays out its own entries in a grid in
        // ViewHolder.onBind.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Every group uses the same row layout, so a single view type serves the whole list.
        RecyclerAdapter<AppResultInfoBean> adapter = new RecyclerAdapter<AppResultInfoBean>() {
            @Override
            protected int getItemViewType(int position, AppResultInfoBean bean) {
                return R.layout.item_app_info;
            }

            @Override
            protected ViewHolder<AppResultInfoBean> onCreateViewHolder(View root, int viewType) {
                return new AppInfoActivity.ViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        // The list is built in code on each initWidget; nothing is requested for it.
        adapter.replace(initApps());
    }

    /**
     * The groups and their entries. The position of an entry in its group is what
     * {@link #onAppClick} dispatches on, so the two must change together.
     */
    private List<AppResultInfoBean> initApps() {
        List<AppResultInfoBean> apps = new ArrayList<>();

        // This order fixes positions 0 to 3, which onPublicizeClick maps to tabs 2, 6 and 5 and to
        // the VR screen.
        List<ImageBean> publicize = new ArrayList<>();
        publicize.add(new ImageBean(R.drawable.shouye_jingangqu_icon01, "党建新闻"));
        publicize.add(new ImageBean(R.drawable.shouye_jingangqu_icon07, "反腐倡廉"));
        publicize.add(new ImageBean(R.drawable.shouye_jingangqu_icon08, "扶贫动态"));
        publicize.add(new ImageBean(R.drawable.shouye_jingangqu_icon09, "VR云展馆"));
        apps.add(group(AppResultInfoBean.TYPE_PUBLICIZE, "政策宣讲", publicize));

        // Ten entries at positions 0 to 9, in the same order as the cases of onOrgClick.
        List<ImageBean> org = new ArrayList<>();
        org.add(new ImageBean(R.drawable.shouye_jingangqu_icon03, "党的会议"));
        org.add(new ImageBean(R.drawable.shouye_jingangqu_icon06, "工作计划"));
        org.add(new ImageBean(R.drawable.app_icon_notes, "通知发布"));
        org.add(new ImageBean(R.drawable.app_icon_activity, "组织活动"));
        org.add(new ImageBean(R.drawable.app_icon_party, "党务公开"));
        org.add(new ImageBean(R.drawable.app_icon_system, "制度建设"));
        org.add(new ImageBean(R.drawable.app_icon_possy, "阵地建设"));
        org.add(new ImageBean(R.drawable.app_icon_oneself, "自身建设"));
        org.add(new ImageBean(R.drawable.app_icon_money, "经费保障"));
        org.add(new ImageBean(R.drawable.app_icon_monitor, "群众监督"));
        apps.add(group(AppResultInfoBean.TYPE_ORG, "组织建设", org));

        // Positions 0 to 2 open one study screen with types 1, 2 and 3; positions 3 to 7 each open
        // their own screen in onStudyClick.
        List<ImageBean> study = new ArrayList<>();
        study.add(new ImageBean(R.drawable.app_icon_video, "视频学习"));
        study.add(new ImageBean(R.drawable.app_icon_audio, "党建电台"));
        study.add(new ImageBean(R.drawable.app_icon_special, "专题学习"));
        study.add(new ImageBean(R.drawable.shouye_jingangqu_icon05, "每日一学"));
        study.add(new ImageBean(R.drawable.app_icon_exam, "在线考试"));
        study.add(new ImageBean(R.drawable.app_icon_study_notes, "学习笔记"));
        study.add(new ImageBean(R.drawable.app_icon_integral, "积分排行"));
        study.add(new ImageBean(R.drawable.app_icon_study_data, "学习数据"));
        apps.add(group(AppResultInfoBean.TYPE_STUDY, "精神与思想教育", study));

        // Positions 0 to 4 match onUserClick; the first opens CountActivity with 0.
        List<ImageBean> user = new ArrayList<>();
        user.add(new ImageBean(R.drawable.shouye_jingangqu_icon02, "党建数据"));
        user.add(new ImageBean(R.drawable.app_icon_collection, "我的收藏"));
        user.add(new ImageBean(R.drawable.app_icon_my_notes, "我的笔记"));
        user.add(new ImageBean(R.drawable.app_icon_report, "思想汇报"));
        user.add(new ImageBean(R.drawable.app_icon_set, "系统设置"));
        apps.add(group(AppResultInfoBean.TYPE_USER, "用户建设", user));

        return apps;
    }

    /**
     * The type stored here is what the inner grid passes back on a tap, so it routes every entry
     * of the group to one dispatcher.
     */
    private AppResultInfoBean group(int type, String title, List<ImageBean> imageBeans) {
        AppResultInfoBean bean = new AppResultInfoBean(title, imageBeans);
        bean.setType(type);
        return bean;
    }

    /**
     * Opens entry {@code position} of the group of type {@code type}.
     */
    private void onAppClick(int type, int position) {
        // Publicity entries are handled before the login check, so they open without one.
        if (type == AppResultInfoBean.TYPE_PUBLICIZE) {
            onPublicizeClick(position);
            return;
        }
        // Every other part of the app needs a login, as its bottom tab does.
        if (!LoginUtil.login(this)) {
            return;
        }
        // A type with no branch here opens nothing.
        if (type == AppResultInfoBean.TYPE_ORG) {
            onOrgClick(position);
        } else if (type == AppResultInfoBean.TYPE_STUDY) {
            onStudyClick(position);
        } else if (type == AppResultInfoBean.TYPE_USER) {
            onUserClick(position);
        }
    }

    /**
     * The numbers are tab positions on the home grid, not this group's order: the second entry
     * goes to tab 6 and the third to tab 5. A position above 3 does nothing.
     */
    private void onPublicizeClick(int position) {
        if (position == 0) {
            toPublic(2);
        } else if (position == 1) {
            toPublic(6);
        } else if (position == 2) {
            toPublic(5);
        } else if (position == 3) {
            VrActivity.show(this);
        }
    }

    /**
     * Closes this screen and sends the main screen to publicize tab {@code position} (the home
     * grid's numbering): it is in the background now, so it switches when it resumes (onBack).
     * Without a main screen to switch, a new one is started with the tab.
     */
    private void toPublic(int position) {
        // Null here covers a reference never set, one cleared by a show from another context, and
        // one whose main screen has been collected; all three start a new main screen.
        MainActivity mainActivity = sMainActivity == null ? null : sMainActivity.get();
        if (mainActivity != null) {
            mainActivity.onBack(position, true);
        } else {
            MainActivity.show(this, position);
        }
        // Finishing in both branches takes the user back to a main screen instead of this list.
        finish();
    }

    /**
     * A position outside 0 to 9 falls through the switch and opens nothing.
     */
    private void onOrgClick(int position) {
        switch (position) {
            case 0:
                OrgMeetActivity.show(this);
                break;
            case 1:
                OrgPlanActivity.show(this);
                break;
            case 2:
                OrgNotesActivity.show(this);
                break;
            case 3:
                OrgEnrollActivity.show(this);
                break;
            case 4:
                OrgPartyActivity.show(this);
                break;
            case 5:
                OrgSystemActivity.show(this);
                break;
            case 6:
                OrgPossyActivity.show(this);
                break;
            case 7:
                OneselfActivity.show(this);
                break;
            case 8:
                OrgMoneyActivity.show(this);
                break;
            case 9:
                MonitorActivity.show(this);
                break;
        }
    }

    /**
     * The first three entries share one screen and differ only in the type passed, 1, 2 or 3.
     */
    private void onStudyClick(int position) {
        switch (position) {
            case 0:
                StudyTypeActivity.show(this, 1);
                break;
            case 1:
                StudyTypeActivity.show(this, 2);
                break;
            case 2:
                StudyTypeActivity.show(this, 3);
                break;
            case 3:
                StudyPlanActivity.show(this);
                break;
            case 4:
                TextActivity.show(this);
                break;
            case 5:
                StudyNotesActivity.show(this);
                break;
            case 6:
                IntegralActivity.show(this);
                break;
            case 7:
                AnalysisDataActivity.show(this);
                break;
        }
    }

    /**
     * Positions outside 0 to 4 open nothing, as in the other dispatchers.
     */
    private void onUserClick(int position) {
        switch (position) {
            case 0:
                CountActivity.show(this, 0);
                break;
            case 1:
                CollectionActivity.show(this);
                break;
            case 2:
                MyNotesActivity.show(this);
                break;
            case 3:
                ReportActivity.show(this);
                break;
            case 4:
                SetActivity.show(this);
                break;
        }
    }

    /**
     * One group: its title over a grid of its entries.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<AppResultInfoBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recycler)
        RecyclerView mApps;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final AppResultInfoBean bean) {
            tvTitle.setText(bean.getTitle());
            // A new layout manager and adapter are made on every bind, so a recycled row never
            // keeps the entries of the group it showed before.
            mApps.setLayoutManager(new GridLayoutManager(AppInfoActivity.this, COLUMNS));
            // Nested scrolling is off so the outer list handles the scrolling rather than the
            // inner grid.
            mApps.setNestedScrollingEnabled(false);
            RecyclerAdapter<ImageBean> adapter = new RecyclerAdapter<ImageBean>() {
                @Override
                protected int getItemViewType(int position, ImageBean imageBean) {
                    return R.layout.item_col;
                }

                @Override
                protected ViewHolder<ImageBean> onCreateViewHolder(View root, int viewType) {
                    // Entry cells reuse ColFragment's holder together with the item_col layout.
                    return new ColFragment.ColViewHolder(root);
                }
            };
            mApps.setAdapter(adapter);
            adapter.replace(bean.getAppBeanList());
            adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ImageBean>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder holder, ImageBean imageBean) {
                    // The adapter position is the entry's index in its group list, which is the
                    // number the dispatchers switch on; bean is final, so the click routes by the
                    // group bound in this call.
                    onAppClick(bean.getType(), holder.getAdapterPosition());
                }
            });
        }
    }
}
