/*
 * Defines the contracts each screen pairs up. A view shows errors and loading and is given its
 * presenter. A presenter is started, and later destroyed, through its view.
 */
package com.syralor.zfparth.factory.presenter;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;

public interface BaseContract {
    // 界面接口
    interface View<T extends Presenter> {
        // 显示错误
        void showError(String msg);

        // 显示进度条
        void showLoading();

        // 给主导控制器设置
        void setPresenter(T presenter);

    }

    // 控制器基类
    interface Presenter {
        // 开始
        void start();

        // 销毁
        void destroy();

    }

    /**
     * A list screen also exposes its adapter of ViewMode items and is told when that data changes.
     */
    interface RecyclerView<T extends Presenter, ViewMode> extends View<T> {

        //得到当前界面的adapter
        RecyclerAdapter<ViewMode> getRecyclerAdapter();

        // 当界面刷新的时候
        void onAdapterDataChanged();
    }
}
