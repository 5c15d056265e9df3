/*
 * Queries party member data for organisation management: a member list, a text search, a list of
 * search entries, and details by partyId. Each method gets the shared Retrofit service, subscribes
 * with a MyObserver, and forwards success or the error text to a DataSource.Callback. The class
 * can be built from an Activity or a Fragment, but each method fixes its own subscribe helper.
 * searchtParty uses doFragmentSubscribe, and the other three use doActivitySubscribe, so the
 * constructor should match the methods a screen calls.
 */
package com.syralor.zfparth.factory.data.Model.org.manager;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.db.OrgPartyResultBean;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.model.db.PartyListBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

/**
 * description 党员管理
 */
public class OrgPartyModel extends BaseModule {
   /**
    * For screens that call getPartyList, partyList or partyInfo, which subscribe through the
    * activity helper.
    */
   public OrgPartyModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * For fragment screens; searchtParty is the method here that subscribes through the fragment
     * helper.
     */
    public OrgPartyModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Takes the organisation id as a plain string, and the members come back wrapped in a
     * PartyListBean.
     */
    public void getPartyList(String orgId, final DataSource.Callback<PartyListBean> callback){

        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.getPartyList(orgId), new MyObserver<PartyListBean>() {
            @Override
            public void onSuccess(PartyListBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * The search text and organisation id go to getPartySearchList in that order, and the results
     * come wrapped in an OrgPartyResultBean.
     */
    public void searchtParty(String content, String orgId, final DataSource.Callback<OrgPartyResultBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.getPartySearchList(content,orgId), new MyObserver<OrgPartyResultBean>() {
            @Override
            public void onSuccess(OrgPartyResultBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Takes the same organisation id input as getPartyList, but calls partyList and yields a bare
     * list of OrgSearchInfoBean instead of a wrapper bean.
     */
    public void partyList(String orgId, final DataSource.Callback<List<OrgSearchInfoBean>> callback){

        final RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.partyList(orgId), new MyObserver<List<OrgSearchInfoBean>>() {
            @Override
            public void onSuccess(List<OrgSearchInfoBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Sends partyId and gets back a list of User rather than a single object, so the caller picks
     * entries from that list.
     */
    public void partyInfo(String partyId, final DataSource.Callback<List<User>> callback){
        final RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.partyInfo(partyId), new MyObserver<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}
