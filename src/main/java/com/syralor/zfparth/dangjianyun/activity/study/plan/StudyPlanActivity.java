package com.syralor.zfparth.dangjianyun.activity.study.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.study.plan.PlanProgressFragment;
import com.syralor.zfparth.dangjianyun.fragment.study.plan.PlanSuccessFragment;
import com.syralor.zfparth.factory.model.api.study.StudyPlan;
import com.syralor.zfparth.factory.model.db.ChaptersInfoBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.PlanBean;
import com.syralor.zfparth.factory.presenter.study.plan.NewTaskContract;
import com.syralor.zfparth.factory.presenter.study.plan.NewTaskPresenter;

/**
 * 每日一学: today's study task. The header shows the progress (PlanProgressFragment), or the
 * finished state (PlanSuccessFragment) once no course is left; below are the courses still to
 * learn. A course opens in the player with its task ids, so finishing it is recorded.
 */
public class StudyPlanActivity extends PresenterToolbarActivity<NewTaskContract.Presenter>
        implements NewTaskContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private RecyclerAdapter<ChaptersInfoBean> mAdapter;
    /**
     * True when the plan has no course left; set by the presenter before onSuccess.
     */
    private boolean isSuccess;

    public static void show(Context context) {
        context.startActivity(new Intent(context, StudyPlanActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_plan;
    }

    @Override
    protected NewTaskContract.Presenter initPresenter() {
        return new NewTaskPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("每日一学");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<ChaptersInfoBean>() {
            @Override
            protected int getItemViewType(int position, ChaptersInfoBean bean) {
                return R.layout.item_study_course;
            }

            @Override
            protected ViewHolder<ChaptersInfoBean> onCreateViewHolder(View root, int viewType) {
                return new StudyPlanActivity.ViewHolder(root);
            }
        });
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ChaptersInfoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ChaptersInfoBean bean) {
                openCourse(bean);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        mPresenter.newTask();
    }

    /**
     * Back from a course of the plan: asks for the task again, so the progress shows what was
     * just learnt (or the finished state).
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.newTask();
    }

    @Override
    public void setSuccess(boolean isOpen) {
        isSuccess = isOpen;
    }

    @Override
    public void onSuccess(PlanBean planBean) {
        hideLoading();
        Fragment fragment = isSuccess ? new PlanSuccessFragment() : new PlanProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", planBean);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lay_container, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
        mAdapter.replace(planBean.getChapters_info());
    }

    /**
     * A plan course carries the id, type, title and photo of the course itself, the fields a
     * listed course (HotBean) has, so it is read as one.
     */
    private void openCourse(ChaptersInfoBean bean) {
        Gson gson = new Gson();
        HotBean hotBean = gson.fromJson(gson.toJson(bean), HotBean.class);
        StudyTypeInfoActivity.show(this, hotBean, bean.getType(),
                new StudyPlan(bean.getTask_id(), bean.getTask_course_id()));
    }

    /**
     * A course of the plan: cover and title; every course listed is still to learn.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<ChaptersInfoBean> {
        @BindView(R.id.im_image)
        ImageView imImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ChaptersInfoBean bean) {
            Glide.with(StudyPlanActivity.this)
                    .load(bean.getPhoto())
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .centerCrop()
                    .into(imImage);
            tvTitle.setText(bean.getTitle());
            tvNumber.setText("待学习");
        }
    }
}
