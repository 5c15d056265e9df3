/*
 * Shows the daily-quotes section of the home page, with each NewsBean's title as one line of quote
 * text in a plain vertical list. newInstance puts the list into the arguments as Parcelables,
 * initArgs reads it back, and initWidget fills the adapter from it. A tap opens the same news page
 * as the news sections, with the whole bean.
 */
package com.syralor.zfparth.dangjianyun.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.factory.model.db.NewsBean;

import java.util.ArrayList;

/**
 * The quotes section of the home page (金句): one line per quote; a quote opens its article.
 */
public class HomeSentenceFragment extends Fragment {

    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private ArrayList<NewsBean> newsBeans;

    public static HomeSentenceFragment newInstance(ArrayList<NewsBean> newsBeans) {
        HomeSentenceFragment fragment = new HomeSentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", newsBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Must use the same key as newInstance. A missing key gives null.
        newsBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvSectionTitle.setText("每日金句");
        // The quotes have no list of their own to open.
        tvMore.setVisibility(View.GONE);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list does not scroll on its own against a scrolling
        // parent.
        mRecycler.setNestedScrollingEnabled(false);
        RecyclerAdapter<NewsBean> adapter = new RecyclerAdapter<NewsBean>() {
            @Override
            protected int getItemViewType(int position, NewsBean newsBean) {
                return R.layout.item_home_sentence;
            }

            @Override
            protected ViewHolder<NewsBean> onCreateViewHolder(View root, int viewType) {
                return new HomeSentenceFragment.ViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        // The list is filled once here; nothing in this fragment refreshes it afterwards.
        adapter.replace(newsBeans);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<NewsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, NewsBean newsBean) {
                // The whole bean goes to the news page, not just an id.
                PulNewsInfoActivity.show(getContext(), newsBean);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<NewsBean> {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(NewsBean newsBean) {
            // Only the title is shown. The other fields travel on to the detail page through the
            // click.
            tvContent.setText(newsBean.getTitle());
        }
    }
}
