/*
 * Loads one member's birthday details, the cards and wishes to choose from, and the received
 * blessings in one request, then posts a blessing with the chosen card and wish. initArgs reads
 * the member from the intent and initData asks for page 1. onSuccess fills all four areas and
 * seeds the choices. onSendClick posts the blessing, and onBlessingSuccess repeats the initData
 * request. photoId and contentId are the state shared by the choice lists' click handlers, their
 * holders' highlight and the send request.
 */
package com.syralor.zfparth.dangjianyun.activity.org.birthday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.BirthdayContentBean;
import com.syralor.zfparth.factory.model.db.BirthdayListBean;
import com.syralor.zfparth.factory.model.db.BirthdayOtherInfoBean;
import com.syralor.zfparth.factory.model.db.BirthdayPhotoBean;
import com.syralor.zfparth.factory.model.db.BirthdayUserInfoBean;
import com.syralor.zfparth.factory.presenter.org.birthday.OrgBirthdayOtherContract;
import com.syralor.zfparth.factory.presenter.org.birthday.OrgBirthdayOtherPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Send a birthday blessing to one member: the member's birthday, the cards and wishes to choose
 * from (the first of each is chosen at first), the send button, and the blessings the member has
 * received (first 20), which are reloaded after a blessing is sent.
 */
public class OrgBirthdayOtherActivity extends PresenterToolbarActivity<OrgBirthdayOtherContract.Presenter>
        implements OrgBirthdayOtherContract.View {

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
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.bt_send)
    ShapeButton btSend;

    /**
     * Page requested, here and on every reload; only this first page is ever fetched.
     */
    private static final int number = 1;
    /**
     * Rows asked for, so at most 20 received blessings are listed.
     */
    private static final int numberPage = 20;

    /**
     * Read from the intent and sent with every request of this screen.
     */
    private int memberId;
    private String memberName;
    /**
     * The chosen card and wish; 0 until the choices have arrived.
     */
    private int photoId;
    /**
     * Read by ContentViewHolder to colour the chosen wish, and sent with photoId by onSendClick.
     */
    private int contentId;

    /**
     * The cards scroll sideways; the wishes and the received blessings are vertical lists inside
     * the page.
     */
    private RecyclerAdapter<BirthdayPhotoBean> mPhotoAdapter;
    private RecyclerAdapter<BirthdayContentBean> mContentAdapter;
    private RecyclerAdapter<BirthdayListBean> mAdapter;

    /**
     * "key" carries the member id (party_member_id) and "name" the member's name.
     */
    public static void show(Context context, int memberId, String name) {
        Intent intent = new Intent(context, OrgBirthdayOtherActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the ones initArgs reads back.
        bundle.putInt("key", memberId);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        memberId = bundle.getInt("key", -1);
        memberName = bundle.getString("name");
        // -1 marks a missing member id, and the screen then closes.
        return memberId != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_birthday_other;
    }

    @Override
    protected OrgBirthdayOtherContract.Presenter initPresenter() {
        return new OrgBirthdayOtherPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText(memberName + "的生日");
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        // Page 1 with 20 rows for this member; onBlessingSuccess repeats the same request.
        mPresenter.sendBlessing(number, numberPage, memberId);
    }

    @Override
    public void onSuccess(BirthdayOtherInfoBean infoBean) {
        initInfo(infoBean.getInfo());
        tvNumber.setText("已收到" + infoBean.getCount() + "条祝福");
        // initChoices sets the ids before it replaces both lists, so the first bind already
        // highlights them.
        initChoices(infoBean.getPhoto(), infoBean.getContent());
        mAdapter.replace(infoBean.getList());
        hideLoading();
    }

    @Override
    public void onBlessingSuccess() {
        hideLoading();
        Application.showToast("祝福已送出");
        // Reload, so the new blessing and count show.
        mPresenter.start();
        // Only page 1 is asked for again, so just the newest 20 blessings are listed.
        mPresenter.sendBlessing(number, numberPage, memberId);
    }

    @OnClick(R.id.bt_send)
    void onSendClick() {
        mPresenter.start();
        // Sends whichever ids are chosen; if no cards or wishes have arrived, both are still 0.
        mPresenter.birthdayBlessing(memberId, photoId, contentId);
    }

    private void initInfo(BirthdayUserInfoBean info) {
        if (info == null) {
            return;
        }
        tvName.setText(info.getName());
        tvBirthday.setText("生日：" + TimeUtil.secondToDate(info.getBirthday(), "MM月dd日"));
        Glide.with(this).load(info.getPhoto()).centerCrop().into(imPortrait);
    }

    /**
     * Shows the cards and wishes; a choice already made is kept, otherwise the first is chosen.
     */
    private void initChoices(List<BirthdayPhotoBean> photos, List<BirthdayContentBean> contents) {
        // Only an id of 0 counts as no choice yet, so a reload after sending keeps the user's
        // pick: with cards 7 and 9, the first reply sets 7, and if the user then tapped 9, 9
        // survives the reload.
        if (photoId == 0 && photos != null && photos.size() > 0) {
            photoId = photos.get(0).getId();
        }
        if (contentId == 0 && contents != null && contents.size() > 0) {
            contentId = contents.get(0).getId();
        }
        // replace runs after the ids are set, so the first bind colours the chosen items.
        mPhotoAdapter.replace(photos);
        mContentAdapter.replace(contents);
    }

    private void initRecycler() {
        recyclerPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerPhoto.setAdapter(mPhotoAdapter = new RecyclerAdapter<BirthdayPhotoBean>() {
            @Override
            protected int getItemViewType(int position, BirthdayPhotoBean bean) {
                return R.layout.org_birthday_photo_list;
            }

            @Override
            protected ViewHolder<BirthdayPhotoBean> onCreateViewHolder(View root, int viewType) {
                return new PhotoViewHolder(root);
            }
        });
        mPhotoAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<BirthdayPhotoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, BirthdayPhotoBean bean) {
                // notifyDataSetChanged rebinds every card, so the old choice loses its red and the
                // new one gains it.
                photoId = bean.getId();
                mPhotoAdapter.notifyDataSetChanged();
            }
        });

        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setNestedScrollingEnabled(false);
        recyclerContent.setAdapter(mContentAdapter = new RecyclerAdapter<BirthdayContentBean>() {
            @Override
            protected int getItemViewType(int position, BirthdayContentBean bean) {
                return R.layout.org_birthday_content_list;
            }

            @Override
            protected ViewHolder<BirthdayContentBean> onCreateViewHolder(View root, int viewType) {
                return new ContentViewHolder(root);
            }
        });
        mContentAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<BirthdayContentBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, BirthdayContentBean bean) {
                // The wishes follow the same pattern as the cards: a full rebind moves the red
                // text to the tapped wish.
                contentId = bean.getId();
                mContentAdapter.notifyDataSetChanged();
            }
        });

        // Received blessings use the same row layout and binding as on the my-birthday screen.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setNestedScrollingEnabled(false);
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
    }

    /**
     * A card; the chosen one is framed in red.
     */
    class PhotoViewHolder extends RecyclerAdapter.ViewHolder<BirthdayPhotoBean> {
        @BindView(R.id.im_photo)
        ImageView imPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(BirthdayPhotoBean bean) {
            // Both colours are set on every bind because holders are reused for other cards and
            // would otherwise keep a stale red.
            itemView.setBackgroundColor(getResources().getColor(
                    bean.getId() == photoId ? R.color.color_eb4d44 : R.color.white));
            Glide.with(OrgBirthdayOtherActivity.this).load(bean.getPhoto()).centerCrop().into(imPhoto);
        }
    }

    /**
     * A wish text; the chosen one is shown in red.
     */
    class ContentViewHolder extends RecyclerAdapter.ViewHolder<BirthdayContentBean> {
        @BindView(R.id.tv_content)
        TextView tvContent;

        ContentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(BirthdayContentBean bean) {
            tvContent.setText(bean.getContent());
            // As with the cards, both colours are set on every bind so that reused holders never
            // keep an old highlight.
            tvContent.setTextColor(getResources().getColor(
                    bean.getId() == contentId ? R.color.color_eb4d44 : R.color.color_333333));
        }
    }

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
            // create_time is in seconds and is shown to the minute.
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd HH:mm"));
            Glide.with(OrgBirthdayOtherActivity.this).load(bean.getPhoto()).centerCrop().into(imPhoto);
        }
    }
}
