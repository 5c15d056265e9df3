package com.syralor.zfparth.common.app;

import android.app.ProgressDialog;

import com.syralor.zfparth.common.R;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * A toolbar screen driven by a presenter: creates it through initPresenter before initWidget,
 * shows a loading dialog while a request runs, toasts errors, and destroys the presenter with the
 * screen.
 */
public abstract class PresenterToolbarActivity<P extends BaseContract.Presenter> extends ToolbarActivity
        implements BaseContract.View<P> {

    protected P mPresenter;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void initBefore() {
        super.initBefore();
        mPresenter = initPresenter();
    }

    /**
     * Creates the screen's presenter; the presenter's constructor hands itself to setPresenter.
     */
    protected abstract P initPresenter();

    @Override
    public void showError(String msg) {
        hideLoading();
        Application.showToast(msg);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage(getString(R.string.prompt_loading));
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    protected void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
