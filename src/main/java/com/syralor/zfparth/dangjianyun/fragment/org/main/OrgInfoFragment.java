/*
 * Shows organization notices as a scrolling banner of titles and opens the matching note screen on
 * tap. newInstance puts the bean list in the arguments, initArgs reads it back, and initWidget
 * builds the banner from it and then attaches the listener.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.main;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.scrollBanner.ScrollBanner;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNoteInfoActivity;
import com.syralor.zfparth.factory.model.db.OrgInfromBean;

import java.util.ArrayList;
import java.util.List;

public class OrgInfoFragment extends Fragment {
    @BindView(R.id.sb_demographic)
    ScrollBanner sbDemographic;

    private List<OrgInfromBean> orgInfromBeans;

    /**
     * Stores the list under "key", the same key initArgs reads, so the two must stay in step.
     */
    public static OrgInfoFragment newInstance(ArrayList<OrgInfromBean> orgInfromBeans) {
        OrgInfoFragment orgInfoFragment = new OrgInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", orgInfromBeans);
        orgInfoFragment.setArguments(bundle);
        return orgInfoFragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        orgInfromBeans = bundle.getParcelableArrayList("key");

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_info;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initBanner();
        initListener();
    }

    private void initBanner() {
        List<String> demographicsList = new ArrayList<>();
        // Titles are added in list order, so banner position i maps to bean i; with three beans,
        // tapping the second title gives position 1.
        for (OrgInfromBean orgInfromBean : orgInfromBeans) {
            demographicsList.add(orgInfromBean.getTitle());
        }

        sbDemographic.setList(demographicsList);

        sbDemographic.startScroll();
    }

    private void initListener(){
        sbDemographic.setOnItemClick(new ScrollBanner.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // Relies on that ordering to turn the tapped position back into the bean whose id
                // opens the note.
                OrgNoteInfoActivity.show(getContext(),orgInfromBeans.get(position).getId());
            }
        });
    }
}
