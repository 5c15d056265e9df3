package com.syralor.zfparth.common.app;

import android.content.Context;

import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * A fragment driven by a presenter, created through initPresenter when the fragment attaches.
 * Loading and errors show in the placeholder view when one is set, errors as a toast otherwise.
 */
public abstract class PresenterFragment<P extends BaseContract.Presenter> extends Fragment
        implements BaseContract.View<P> {

    protected P mPresenter;

    /**
     * Shows loading, empty and error states over the views bound to it; set in initWidget.
     */
    protected EmptyView mPlaceHolderView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter = initPresenter();
    }

    /**
     * Creates the fragment's presenter; the presenter's constructor hands itself to setPresenter.
     */
    protected abstract P initPresenter();

    public void setPlaceHolderView(EmptyView placeHolderView) {
        mPlaceHolderView = placeHolderView;
    }

    @Override
    public void showError(String msg) {
        if (mPlaceHolderView != null) {
            mPlaceHolderView.triggerError(msg);
        } else {
            Application.showToast(msg);
        }
    }

    @Override
    public void showLoading() {
        if (mPlaceHolderView != null) {
            mPlaceHolderView.triggerLoading();
        }
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
