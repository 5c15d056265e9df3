/*
 * Shows one of two news sections on the home page, chosen by the type passed to newInstance. The
 * type and the news list travel through the arguments and are read back in initArgs. initWidget
 * then picks the section title from the type and fills a divided vertical list; each row shows
 * date, title, rounded thumbnail, organisation and collection count. A row opens
 * PulNewsInfoActivity with the whole bean. "More" asks the hosting MainActivity to switch to the
 * publicize tab that matches the type.
 */
package com.syralor.zfparth.dangjianyun.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;

/**
 * A news section of the home page: party news (type {@link #TYPE_NEWS}) or poverty-relief news
 * (type {@link #TYPE_POVERTY}). An item opens the news page; "more" switches to the matching
 * publicize tab.
 */
public class HomeNewsFragment extends Fragment {

    /**
     * Only TYPE_NEWS is tested for. Any other value, this one included, gives the poverty-relief
     * title and tab.
     */
    public static final int TYPE_POVERTY = 0;
    public static final int TYPE_NEWS = 1;

    /**
     * Publicize tab positions, as the home grid uses them: 2 party news, 5 poverty relief.
     */
    private static final int PUBLIC_NEWS = 2;
    private static final int PUBLIC_POVERTY = 5;

    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private ArrayList<NewsBean> newsBeans;
    /**
     * Section type, TYPE_NEWS or TYPE_POVERTY. It decides both the title and the tab that "more"
     * opens.
     */
    private int type;

    public static HomeNewsFragment newInstance(ArrayList<NewsBean> newsBeans, int type) {
        HomeNewsFragment fragment = new HomeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", newsBeans);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        newsBeans = bundle.getParcelableArrayList("key");
        // Bundle.getInt returns 0 for a missing key, so a fragment made without a type falls back
        // to TYPE_POVERTY.
        type = bundle.getInt("type");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvSectionTitle.setText(type == TYPE_NEWS ? "党建新闻" : "扶贫动态");

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40));
        RecyclerAdapter<NewsBean> adapter = new RecyclerAdapter<NewsBean>() {
            @Override
            protected int getItemViewType(int position, NewsBean newsBean) {
                return R.layout.home_news_list;
            }

            @Override
            protected ViewHolder<NewsBean> onCreateViewHolder(View root, int viewType) {
                return new HomeNewsFragment.ViewHolder(root);
            }
        };
        mRecycler.setAdapter(adapter);
        // The adapter takes the list read in initArgs, so this method depends on initArgs having
        // run before it.
        adapter.replace(newsBeans);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<NewsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, NewsBean newsBean) {
                // The whole NewsBean is passed on, not an id.
                PulNewsInfoActivity.show(getContext(), newsBean);
            }
        });
    }

    /**
     * getActivity is cast to MainActivity, so this fragment must be hosted by MainActivity for
     * "more" to work. TYPE_NEWS goes to tab 2 and anything else to tab 5.
     */
    @OnClick(R.id.tv_more)
    void onMoreClick() {
        ((MainActivity) getActivity()).toPublic(type == TYPE_NEWS ? PUBLIC_NEWS : PUBLIC_POVERTY);
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<NewsBean> {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView mDate;
        @BindView(R.id.im_news)
        ImageView imageView;
        @BindView(R.id.tv_part)
        TextView tv_part;
        @BindView(R.id.tv_people_number)
        TextView tv_people_number;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(NewsBean newsBean) {
            // create_time goes through TimeUtil.secondToDate with the date-only pattern
            // yyyy-MM-dd.
            mDate.setText(TimeUtil.secondToDate(newsBean.getCreate_time(), "yyyy-MM-dd"));
            tv_title.setText(newsBean.getTitle());
            // One drawable serves while loading, after a failed load, and when the photo address
            // is null (Glide's fallback). CenterCrop runs before the rounded-corner transform, so
            // the corners are cut from the already cropped image.
            Glide.with(getContext())
                    .load(newsBean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4))
                    .into(imageView);
            tv_part.setText(newsBean.getOrg_name());
            // The count is followed by the label 人收藏 ("people collected"). Concatenation turns the
            // number into text, so setText gets a CharSequence rather than an int that it would
            // take as a resource id.
            tv_people_number.setText(newsBean.getCollection_num() + "人收藏");
        }
    }
}
