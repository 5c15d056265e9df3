/*
 * Shows news rows in a vertical list that sits inside the home page. The initial list goes through
 * the Bundle under "key": initArgs reads it, initWidget builds the adapter, and onFirstInit passes
 * it to replace. After that, addData appends further pages through add. A tap turns the row into a
 * NewsBean that carries only id and type, and opens PulNewsInfoActivity with it.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.factory.model.db.NewListBean;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * News rows on the publicize home page. It shows the list it was created with, addData appends a
 * further page, and a tap opens the news detail.
 */
public class PublicizeNewsTypeFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private RecyclerAdapter<NewListBean> mAdapter;

    /**
     * Read only once, in onFirstInit; pages passed to addData go straight to the adapter and never
     * reach this field.
     */
    private List<NewListBean> newListBeans;

    /**
     * ArrayList because putParcelableArrayList accepts nothing else.
     */
    public static PublicizeNewsTypeFragment newInstance(ArrayList<NewListBean> newListBeans) {
        PublicizeNewsTypeFragment fragment = new PublicizeNewsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", newListBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        newListBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pul_recycler;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Needs mAdapter, which initWidget creates before this runs.
        mAdapter.replace(newListBeans);
    }

    /**
     * Appends one more page of news below the rows already shown.
     */
    public void addData(ArrayList<NewListBean> newListBeans) {
        // mAdapter is set only in initRecycler, so the host may call this only once the view is
        // built; each call appends after the last row.
        mAdapter.add(newListBeans);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<NewListBean>() {
            @Override
            protected int getItemViewType(int position, NewListBean newListBean) {
                // There is a single row type, so every position uses the same layout and holder.
                return R.layout.home_news_list;
            }

            @Override
            protected ViewHolder<NewListBean> onCreateViewHolder(View root, int viewType) {
                return new PublicizeNewsTypeFragment.ViewHolder(root);
            }
        });
        // The list sits inside the home page's scroll view, which does the scrolling.
        mRecycler.setNestedScrollingEnabled(false);
        // Draws custom_divider between the rows of the vertical list.
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40));

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<NewListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, NewListBean newListBean) {
                PulNewsInfoActivity.show(getContext(), toNewsBean(newListBean));
            }
        });
    }

    /**
     * The detail screen loads the item itself by id and type, so only those two are carried over.
     */
    private NewsBean toNewsBean(NewListBean newListBean) {
        // A fresh bean on each tap; every field except id and type keeps its default value.
        NewsBean newsBean = new NewsBean();
        newsBean.setId(newListBean.getId());
        newsBean.setType(newListBean.getType());
        return newsBean;
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<NewListBean> {

        @BindView(R.id.im_news)
        ImageView imageView;

        @BindView(R.id.tv_time)
        TextView mDate;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_part)
        TextView tv_part;

        @BindView(R.id.tv_people_number)
        TextView tv_people_number;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(NewListBean bean) {
            // create_time is passed to TimeUtil.secondToDate with the pattern yyyy-MM-dd, which
            // gives a four-digit year, then the month and day.
            mDate.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
            tv_title.setText(bean.getTitle());
            // error, placeholder and fallback all use search_news, so the image shows it during
            // loading, on a failed load and when the photo is null.
            Glide.with(PublicizeNewsTypeFragment.this.getContext())
                    .load(bean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .transform(new CenterCrop(PublicizeNewsTypeFragment.this.getContext()),
                            new GlideRoundTransform(PublicizeNewsTypeFragment.this.getContext(), 4))
                    .into(imageView);
            tv_part.setText(bean.getOrg_name());
            // The count is followed by the label 人收藏 ("people collected"); a count of 12 shows as
            // 12人收藏.
            tv_people_number.setText(bean.getCollection_num() + "人收藏");
        }
    }
}
