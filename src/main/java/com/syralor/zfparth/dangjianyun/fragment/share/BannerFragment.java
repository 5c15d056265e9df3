/*
 * Turns a list of BannerBean into swipeable full-size pictures in a ViewPager. The list is stored
 * in the arguments as JSON, parsed back in initArgs and treated as empty when that fails, so the
 * adapter and the counter can always rely on it. The pager builds a new ImageView for each page it
 * shows and removes it when the page goes. Switching pages updates the "n/total" counter; a tap
 * calls setBannerListener's listener, when one is set, with the page's position and bean.
 */
package com.syralor.zfparth.dangjianyun.fragment.share;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.Listener.BannerListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.BannerBean;
import com.syralor.zfparth.factory.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pictures of a tab's head, one page each, with a page counter. A tap hands the page's
 * position and bean to the BannerListener; what it opens is the host's choice.
 */
public class BannerFragment extends Fragment {

    /**
     * Holds one page per banner bean.
     */
    @BindView(R.id.banner_pager)
    ViewPager mPager;
    /**
     * The "n/total" counter.
     */
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Never null once initArgs has run; the adapter and showIndicator both read its size.
     */
    private List<BannerBean> bannerBeans;

    /**
     * Optional; when it is null, taps on a banner do nothing.
     */
    private BannerListener bannerListener;

    public static BannerFragment newInstance(ArrayList<BannerBean> bannerBeans) {
        BannerFragment fragment = new BannerFragment();
        Bundle bundle = new Bundle();
        // BannerBean is not Parcelable, so the list travels as JSON.
        bundle.putString("key", new Gson().toJson(bannerBeans));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Reads back the JSON written in newInstance.
        bannerBeans = GsonUtil.parseString2List(bundle.getString("key"), BannerBean.class);
        // An unparsable or missing string gives an empty list, so getCount returns 0 rather than
        // failing.
        if (bannerBeans == null) {
            bannerBeans = new ArrayList<>();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // A fresh adapter each time the view is built, reading the same list.
        mPager.setAdapter(new BannerAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // onPageSelected does not fire for the page shown first, so the counter is set here for
        // page 0.
        showIndicator(0);
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * "2/5" for the second of five pages; hidden when there is at most one page.
     */
    private void showIndicator(int position) {
        // With zero or one banner the counter is hidden.
        if (bannerBeans.size() > 1) {
            tvIndicator.setVisibility(View.VISIBLE);
            // Positions start at 0, hence the +1: position 1 of 5 shows "2/5".
            tvIndicator.setText((position + 1) + "/" + bannerBeans.size());
        } else {
            tvIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * One ImageView per banner bean.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerBeans.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so this compares the
            // two directly.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // No view is reused; each shown page gets a new ImageView.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Final so the click handler below keeps this page's bean and position.
            final BannerBean bannerBean = bannerBeans.get(position);
            // The same default drawable covers a photo that is loading, fails or is null.
            Glide.with(container.getContext())
                    .load(bannerBean.getPhoto())
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .fallback(R.drawable.banner_default)
                    .centerCrop()
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        // Hands over the position in the list and its bean.
                        bannerListener.onItem(position, bannerBean);
                    }
                }
            });
            // The view has to be added to the container here; returning it alone would not show
            // it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView created in instantiateItem for this page.
            container.removeView((View) object);
        }
    }
}
