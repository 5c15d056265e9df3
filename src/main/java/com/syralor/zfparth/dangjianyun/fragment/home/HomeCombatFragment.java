package com.syralor.zfparth.dangjianyun.fragment.home;

import butterknife.OnClick;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.possy.OrgPossyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.system.OrgSystemActivity;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;

/**
 * The "combat fortress" section of the home page: entries to the branch's own building work
 * (party-affairs disclosure, position building, rules). These are organisation screens and need
 * a login.
 */
public class HomeCombatFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_combat;
    }

    @OnClick(R.id.ll_org_party)
    void onPartyClick() {
        if (LoginUtil.login(getContext())) {
            OrgPartyActivity.show(getContext());
        }
    }

    @OnClick(R.id.ll_org_possy)
    void onPossyClick() {
        if (LoginUtil.login(getContext())) {
            OrgPossyActivity.show(getContext());
        }
    }

    @OnClick(R.id.ll_org_system)
    void onSystemClick() {
        if (LoginUtil.login(getContext())) {
            OrgSystemActivity.show(getContext());
        }
    }
}
