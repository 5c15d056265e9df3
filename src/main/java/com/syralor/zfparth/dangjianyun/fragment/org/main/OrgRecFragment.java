/*
 * Offers three tappable images that each open another screen: counts, organizations, or party
 * management for the current account's organization.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.main;

import butterknife.OnClick;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.manage.PartyManagerActivity;
import com.syralor.zfparth.dangjianyun.activity.user.OrgActivity;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.factory.persistence.Account;

public class OrgRecFragment extends Fragment {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_rec;
    }


    @OnClick(R.id.im_data)
    void onDataClick(){
        CountActivity.show(getContext(),0);
    }

    @OnClick(R.id.im_org)
    void onOrgClick(){
        OrgActivity.show(getContext());
    }

    /**
     * Opens management for the signed-in account's own organization with the flag true;
     * ManagerFragment opens other organizations with false.
     */
    @OnClick(R.id.im_ma)
    void onManagerClick(){
        PartyManagerActivity.show(getContext(), Account.getOrgId(),true);
    }
}
