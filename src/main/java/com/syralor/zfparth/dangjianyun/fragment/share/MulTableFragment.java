package com.syralor.zfparth.dangjianyun.fragment.share;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.Listener.TableListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.ClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip of classes for the album and micro-video pages. Selecting a tab reports its class to
 * the TableListener; the first tab is selected as the tabs are built, so the host loads the first
 * class without a tap.
 */
public class MulTableFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    private List<ClassBean> classBeans;

    private TableListener tableListener;

    public static MulTableFragment newInstance(ArrayList<ClassBean> classBeans) {
        MulTableFragment fragment = new MulTableFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", classBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setTableListener(TableListener tableListener) {
        this.tableListener = tableListener;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        classBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mul_table;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The listener goes on before the tabs, so selecting the first tab already reports it.
        initListener();
        setupTabs();
    }

    private void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tableListener != null) {
                    // tabs are added in list order, so a tab position indexes classBeans
                    tableListener.onItem(tab.getPosition(), classBeans.get(tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupTabs() {
        for (int i = 0; i < classBeans.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(classBeans.get(i).getClass_name()), i == 0);
        }
    }
}
