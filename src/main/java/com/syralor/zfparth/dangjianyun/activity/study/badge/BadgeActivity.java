/*
 * Shows the user's medals as a vertical list of groups, where each group row holds its own grid of
 * medals. initWidget builds the outer adapter over groups, and initData starts BadgePresenter and
 * asks it for the medal list. The answer arrives in onSuccess, which hides the loading state and
 * hands the groups to the outer adapter. Each group row's ViewHolder owns one BadgeAdapter and
 * refills it with that group's medals on every bind.
 */
package com.syralor.zfparth.dangjianyun.activity.study.badge;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.badge.adapter.BadgeAdapter;
import com.syralor.zfparth.factory.model.db.BadgeBean;
import com.syralor.zfparth.factory.model.db.BadgeResultBean;
import com.syralor.zfparth.factory.presenter.study.badge.BadgeContract;
import com.syralor.zfparth.factory.presenter.study.badge.BadgePresenter;

/**
 * 我的徽章: the medal wall. Each group of medals has its title over a grid of its medals
 * (BadgeAdapter), earned ones in colour and the others greyed.
 */
public class BadgeActivity extends PresenterToolbarActivity<BadgeContract.Presenter>
        implements BadgeContract.View {

    /**
     * Medals per row inside a group, so a group of 7 medals takes 3 rows (3, 3, 1).
     */
    private static final int COLUMNS = 3;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Outer adapter over groups, created in initWidget; onSuccess uses it, so the widgets must be
     * set up before the presenter answers.
     */
    private RecyclerAdapter<BadgeBean> mAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, BadgeActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_badge;
    }

    @Override
    protected BadgeContract.Presenter initPresenter() {
        return new BadgePresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("我的徽章");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Every group row, whatever its position, uses the same group layout.
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<BadgeBean>() {
            @Override
            protected int getItemViewType(int position, BadgeBean badgeBean) {
                return R.layout.item_badge_group;
            }

            @Override
            protected ViewHolder<BadgeBean> onCreateViewHolder(View root, int viewType) {
                return new BadgeActivity.ViewHolder(root);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is started before medalList, the request whose answer comes back through
        // onSuccess.
        mPresenter.start();
        mPresenter.medalList();
    }

    @Override
    public void onSuccess(BadgeResultBean badgeResultBean) {
        hideLoading();
        mAdapter.replace(badgeResultBean.getData());
    }

    /**
     * One group: its title and its medals.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<BadgeBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recycler)
        RecyclerView mBadgeRecycler;

        /**
         * Built once per holder and kept across rebinds, so a recycled row reuses its inner
         * adapter.
         */
        private final BadgeAdapter mBadgeAdapter;

        ViewHolder(View itemView) {
            super(itemView);
            mBadgeAdapter = new BadgeAdapter(BadgeActivity.this);
        }

        @Override
        protected void onBind(BadgeBean badgeBean) {
            // The inner list is wired only on the first bind, because a recycled holder already
            // has its grid and adapter. Turning off nested scrolling keeps the grid from scrolling
            // on its own inside the outer list.
            if (mBadgeRecycler.getAdapter() == null) {
                mBadgeRecycler.setLayoutManager(new GridLayoutManager(BadgeActivity.this, COLUMNS));
                mBadgeRecycler.setNestedScrollingEnabled(false);
                mBadgeRecycler.setAdapter(mBadgeAdapter);
            }
            tvTitle.setText(badgeBean.getTitle());
            mBadgeAdapter.replace(badgeBean.getData());
        }
    }
}
