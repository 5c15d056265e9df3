/*
 * Shows the signed-in member's own birthday and a paged list of the blessings they received.
 * initData requests page 1. Pull-to-refresh asks for page 1 again, while load-more asks for the
 * page held in pager. The isLoad flag, set before each request, tells onSuccess whether to replace
 * the list or append to it. pager holds the next page to fetch, starting at 2 and put back to 2 on
 * every refresh.
 */
package com.syralor.zfparth.dangjianyun.activity.org.birthday;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.BirthdayInfoBean;
import com.syralor.zfparth.factory.model.db.BirthdayListBean;
import com.syralor.zfparth.factory.model.db.BirthdayUserInfoBean;
import com.syralor.zfparth.factory.presenter.org.birthday.OrgBirthdayInfoContract;
import com.syralor.zfparth.factory.presenter.org.birthday.OrgBirthdayInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * My birthday: the signed-in user's birthday and the blessings other members sent, paged 20 at a
 * time with pull-to-refresh and load-more.
 */
public class OrgBirthdayInfoActivity extends PresenterToolbarActivity<OrgBirthdayInfoContract.Presenter>
        implements OrgBirthdayInfoContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.im_portrait)
    ImageView imPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Number of the first page, used by initData and by every refresh.
     */
    private static final int number = 1;
    /**
     * Rows per page, sent with every request.
     */
    private static final int numberPage = 20;

    private RecyclerAdapter<BirthdayListBean> mAdapter;
    /**
     * Next page for load-more; page 1 comes from initData or a refresh, so this starts at 2, and
     * after two non-empty load-mores it is 4.
     */
    private int pager = number + 1;
    /**
     * Tells onSuccess whether the reply belongs to a load-more; the refresh listener sets it
     * before each request.
     */
    private boolean isLoad = false;

    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgBirthdayInfoActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_birthday_info;
    }

    @Override
    protected OrgBirthdayInfoContract.Presenter initPresenter() {
        return new OrgBirthdayInfoPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("我的生日");
        initRecycler();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        // Asked while isLoad is still false, so the reply replaces the list.
        mPresenter.selfBirthday(number, numberPage);
    }

    @Override
    public void onSuccess(BirthdayInfoBean birthdayInfoBean) {
        // The header and the count are taken again from every reply, load-more ones included.
        initInfo(birthdayInfoBean.getInfo());
        tvNumber.setText("收到" + birthdayInfoBean.getCount() + "条祝福");
        // isLoad reflects the most recent request the listener sent.
        if (isLoad) {
            addData(birthdayInfoBean.getList());
        } else {
            mAdapter.replace(birthdayInfoBean.getList());
        }
        hideLoading();
    }

    private void initInfo(BirthdayUserInfoBean info) {
        // A reply without info leaves the header as it was.
        if (info == null) {
            return;
        }
        tvName.setText(info.getName());
        // The birthday arrives in seconds, like the other times of the app.
        tvBirthday.setText("生日：" + TimeUtil.secondToDate(info.getBirthday(), "MM月dd日"));
        Glide.with(this).load(info.getPhoto()).centerCrop().into(imPortrait);
    }

    private void addData(List<BirthdayListBean> beans) {
        // An empty page leaves the counter, so the next load-more asks for the same page.
        if (beans != null && beans.size() > 0) {
            // Advanced only after a non-empty page arrives: once page 2 is received, pager moves
            // to 3.
            pager = pager + 1;
            mAdapter.add(beans);
        } else {
            Application.showToast("没有更多数据");
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<BirthdayListBean>() {
            @Override
            protected int getItemViewType(int position, BirthdayListBean bean) {
                return R.layout.org_blessing_list;
            }

            @Override
            protected ViewHolder<BirthdayListBean> onCreateViewHolder(View root, int viewType) {
                return new BlessingViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request, so its reply replaces the list and the next load-more
                // asks for page 2.
                isLoad = false;
                pager = number + 1;
                mPresenter.selfBirthday(number, numberPage);
                // The refresh indicator closes after a fixed 1000 ms, not when the reply arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set first so the reply is appended rather than replacing the rows already shown.
                isLoad = true;
                mPresenter.selfBirthday(pager, numberPage);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * One blessing: its picture, the sender's name, the wish and when it was sent.
     */
    class BlessingViewHolder extends RecyclerAdapter.ViewHolder<BirthdayListBean> {
        @BindView(R.id.im_photo)
        ImageView imPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        BlessingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(BirthdayListBean bean) {
            tvName.setText(bean.getName());
            tvContent.setText(bean.getContent());
            // create_time is in seconds, as the birthday is, and is shown to the minute.
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd HH:mm"));
            Glide.with(OrgBirthdayInfoActivity.this).load(bean.getPhoto()).centerCrop().into(imPhoto);
        }
    }
}
