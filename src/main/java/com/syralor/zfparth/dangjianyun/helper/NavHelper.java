package com.syralor.zfparth.dangjianyun.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

/**
 * Switches the fragments of a tab bar (bottom navigation, drawer menu or radio group) inside one
 * container. Each menu id is mapped to a Tab; a tab's fragment is created on first use, then
 * detached when another tab is shown and attached again when it comes back.
 *
 * @param <T> the type of the extra each Tab carries (for example a title resource)
 */
public class NavHelper<T> {

    private final SparseArray<Tab<T>> tabs = new SparseArray<>();

    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final OnTabChangedListener<T> listener;

    private Tab<T> currentTab;

    public NavHelper(Context context, int containerId, FragmentManager fragmentManager,
                     OnTabChangedListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * Maps a menu id to a tab; returns this so calls can be chained.
     */
    public NavHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    /**
     * The tab shown now, or null before the first one was chosen.
     */
    public Tab<T> getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the tab of menuId. Returns whether a tab is mapped to it; choosing the tab already
     * shown changes nothing.
     */
    public boolean performClickMenu(int menuId) {
        Tab<T> tab = tabs.get(menuId);
        if (tab == null) {
            return false;
        }
        if (tab != currentTab) {
            Tab<T> oldTab = currentTab;
            currentTab = tab;
            doTabChanged(tab, oldTab);
        }
        return true;
    }

    private void doTabChanged(Tab<T> newTab, Tab<T> oldTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            ft.detach(oldTab.fragment);
        }
        if (newTab.fragment == null) {
            // 首次显示: 创建并添加
            Fragment fragment = Fragment.instantiate(context, newTab.clx.getName(), null);
            newTab.fragment = fragment;
            ft.add(containerId, fragment, newTab.clx.getName());
        } else {
            ft.attach(newTab.fragment);
        }
        ft.commit();
        listener.onTabChanged(newTab, oldTab);
    }

    /**
     * One tab: the class of its fragment and an extra that tells the tabs apart.
     */
    public static class Tab<T> {

        public Tab(Class<?> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }

        // Fragment 的类
        public Class<?> clx;
        // 额外的字段, 用户自己设定需要的东西
        public T extra;
        // 创建后的 Fragment, 首次显示前为 null
        public Fragment fragment;
    }

    /**
     * Told after each change of tab; oldTab is null for the first one.
     */
    public interface OnTabChangedListener<T> {
        void onTabChanged(Tab<T> newTab, Tab<T> oldTab);
    }
}
