/*
 * Holds the view a presenter drives and links the two sides. A constructor registers the presenter
 * with its view, start shows the loading state, and destroy drops and unlinks the view. Subclasses
 * reach the view only through getView, which returns null once destroy has run.
 */
package com.syralor.zfparth.factory.presenter;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;

public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter {
    private V mView;
    private com.syralor.zfparth.common.app.Activity baseActivity;
    private com.syralor.zfparth.common.app.Fragment baseFrgmnet;
    
    public BasePresenter(V view) {
        setView(view);

    }
    
    public BasePresenter(V view,Activity activity) {
        setView(view);
        baseActivity = activity;
    }
    
    public BasePresenter(V view, Fragment baseFrgmnet) {
        setView(view);
        this.baseFrgmnet = baseFrgmnet;
    }
    
    
    protected void setView(V view) {
        this.mView = view;
        // This runs inside the superclass constructor, before any subclass field is assigned, so
        // the view's setPresenter must not call back into subclass state.
        mView.setPresenter(this);
    }
    
    protected final V getView() {
        return mView;
    }
    
    
    @Override
    public void start() {
        V view = mView;
        if (view != null) {
            view.showLoading();
        }
    }
    
    @Override
    public void destroy() {
        V view = mView;
        // The field is cleared before the view is unlinked, so from here on getView returns null.
        this.mView = null;
        if (view != null) {
            view.setPresenter(null);
        }
    }
    
    
}
