/*
 * Shows a special-topic item as a web page. The HotBean from newInstance and the current account
 * go to the presenter, and onSuccess receives a StudySpecialBean, passes it to the host activity
 * and loads its link in the WebView. The host must implement SubscribeListener, which also
 * receives the subscription status changes forwarded by setSubscribeStatus. The empty view covers
 * the WebView until changData finds a loaded bean.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.SubscribeListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.StudySpecialBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.info.SpecialInfoContract;
import com.syralor.zfparth.factory.presenter.study.info.SpecialInfoPresenter;

public class SpecialInfoFragment extends PresenterFragment<SpecialInfoContract.Presenter>
        implements SpecialInfoContract.View{

    @BindView(R.id.webView) WebView mWebView;
    @BindView(R.id.empty) EmptyView mEmptyView;

    private HotBean hotBean;
    private StudySpecialBean studySpecialBean;

    //listeners
    private SubscribeListener subscribeListener;

    public static SpecialInfoFragment newInstance(HotBean hotBean) {
        SpecialInfoFragment registerFragment = new SpecialInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key",hotBean);
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement SubscribeListener.
        subscribeListener = (SubscribeListener) context;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        hotBean = bundle.getParcelable("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_article_info;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mEmptyView.bind(mWebView);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Needs hotBean from initArgs, so the fragment must be created through newInstance.
        mPresenter.specilInfo(hotBean.getId(),hotBean.getType(), Account.getAccount());
    }

    @Override
    protected SpecialInfoContract.Presenter initPresenter() {
        return new SpecialInfoPresenter(this,this);
    }

    private void initContent(String url){
        // JavaScript is enabled before loading so the linked page's scripts run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onSuccess(StudySpecialBean studySpecialBean) {
        this.studySpecialBean = studySpecialBean;
        // The host gets the bean before the page starts loading.
        subscribeListener.onBackData(studySpecialBean);
        initContent(studySpecialBean.getLink());
    }

    @Override
    public void setSubscribeStatus(boolean isSubscribe) {
        subscribeListener.changeSubscribeStatus(isSubscribe);
    }

    @Override
    public void changData() {
        // Reports content once onSuccess has stored a bean, otherwise the empty state.
        mPlaceHolderView.triggerOkOrEmpty(studySpecialBean!=null);
    }
}
