package com.syralor.zfparth.dangjianyun.fragment.share;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.HotBean;

import java.util.ArrayList;

/**
 * A list of special topics (专题) with pull-to-refresh and load-more, one a row; otherwise as
 * {@link AlbumFragment}: the host loads the pages and takes the taps.
 */
public class SpecialFragment extends AlbumFragment {

    public static SpecialFragment newInstance(ArrayList<HotBean> hotBeans) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", hotBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_study_course;
    }
}
