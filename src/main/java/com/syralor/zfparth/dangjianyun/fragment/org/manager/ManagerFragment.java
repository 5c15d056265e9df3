/*
 * Searches for organizations and party members matching a text passed in the arguments and shows
 * the results as sections, each with its own nested list. onFirstInit starts the presenter and
 * runs the search, onSuccess replaces the adapter data, and changeData switches the placeholder
 * between content and empty. Each section row picks an organization or a member layout by its
 * type, and tapping an inner item opens the matching management or profile screen.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.manager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.manage.PartyManagerActivity;
import com.syralor.zfparth.dangjianyun.activity.org.manage.PartyManagerUserInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.manage.adapter.OrgMangerAdapter;
import com.syralor.zfparth.dangjianyun.activity.org.manage.adapter.PartyMangerAdapter;
import com.syralor.zfparth.factory.model.db.OrgPartyResultInfoBean;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.presenter.org.manger.OrgPartyInfoContract;
import com.syralor.zfparth.factory.presenter.org.manger.OrgPartyInfoPresenter;

import java.util.List;

public class ManagerFragment extends PresenterFragment<OrgPartyInfoContract.Presenter>
        implements OrgPartyInfoContract.View {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.empty)
    EmptyView mEmptyView;

    /**
     * Search text from the arguments; read in initArgs before onFirstInit passes it to the
     * presenter.
     */
    private String content;

    private RecyclerAdapter<OrgPartyResultInfoBean>mAdapter;

    /**
     * The text is stored under "key", which initArgs reads back.
     */
    public static ManagerFragment newInstance(String content) {
        ManagerFragment managerFragment = new ManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key",content);
        managerFragment.setArguments(bundle);
        return managerFragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        content = bundle.getString("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty_recycler_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The recycler gets its adapter first; setPlaceHolderView then supplies the
        // mPlaceHolderView that changeData later toggles.
        initReycler();
        mEmptyView.bind(mRecycler);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The presenter is started before the search is issued with the text read in initArgs.
        mPresenter.start();
        mPresenter.searchPartyInfo(content);

    }

    @Override
    protected OrgPartyInfoContract.Presenter initPresenter() {
        return new OrgPartyInfoPresenter(this,this);
    }

    @Override
    public void onSuccess(List<OrgPartyResultInfoBean> partyResultInfoBeans) {
        replaceDasta(partyResultInfoBeans);
    }

    @Override
    public void changeData() {
        // Shows the list when the adapter holds at least one section and the empty state when it
        // holds none.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void initReycler(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<OrgPartyResultInfoBean>(){

            // Layout ids double as view types: a bean of type 2 gets the member layout, and every
            // other type falls to the organization layout.
            @Override
            protected int getItemViewType(int position, OrgPartyResultInfoBean listBean) {
                int type = R.layout.manager_info_list_org;
                switch (listBean.getType()){
                    case 2:
                        type = R.layout.manager_info_list_party;
                        break;
                        default:break;
                }

                return type;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<OrgPartyResultInfoBean> onCreateViewHolder(View root, int viewType) {
                // Reads the layout id back from the view type; anything that is not the
                // organization layout gets a member holder.
                return viewType == R.layout.manager_info_list_org ? new OrgViewHolder(root):new PartyViewHolder(root);
            }
        });
    }

    /**
     * Replaces the whole section list with the latest search result rather than appending to it.
     */
    private void replaceDasta(List<OrgPartyResultInfoBean> resultInfoBeans){
        mAdapter.replace(resultInfoBeans);
    }

    /**
     * Row for the organization section: an inner vertical list of organizations with a divider,
     * under a fixed heading.
     */
    class OrgViewHolder extends RecyclerAdapter.ViewHolder<OrgPartyResultInfoBean>{
        private OrgMangerAdapter orgMangerAdapter;
        private RecyclerView recyclerView;
        private TextView tv_title;

        public OrgViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler);
            // Each row holds its own nested recycler whose layout manager, adapter and divider are
            // set once here, so onBind only swaps the data.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            orgMangerAdapter = new OrgMangerAdapter(getContext());
            recyclerView.setAdapter(orgMangerAdapter);
            MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,R.drawable.custom_divider,40);
            recyclerView.addItemDecoration(myDividerItemDecoration);
            initListener();
        }

        @Override
        protected void onBind(OrgPartyResultInfoBean appResultInfoBean) {
            tv_title.setText("党支部");
            // The inner list is replaced on every bind, since a recycled holder may still carry an
            // earlier section's items.
            orgMangerAdapter.replace(appResultInfoBean.getOrgSearchInfoBean());
        }

        private void initListener(){
            orgMangerAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgSearchInfoBean>(){

                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder holder, OrgSearchInfoBean orgSearchInfoBean) {
                    // Opens the chosen organization's management screen with the flag false, then
                    // finishes the host activity so the new screen takes its place instead of
                    // stacking on it.
                    PartyManagerActivity.show(getContext(),orgSearchInfoBean.getId(),false);
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Row for the member section; built like OrgViewHolder but with the member adapter and its own
     * click target.
     */
    class PartyViewHolder extends RecyclerAdapter.ViewHolder<OrgPartyResultInfoBean>{
        private PartyMangerAdapter partyMangerAdapter;
        private RecyclerView recyclerView;
        private TextView tv_title;

        public PartyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            partyMangerAdapter = new PartyMangerAdapter(getContext());
            recyclerView.setAdapter(partyMangerAdapter);
            MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,R.drawable.custom_divider,40);
            recyclerView.addItemDecoration(myDividerItemDecoration);
            initListener();
        }

        @Override
        protected void onBind(OrgPartyResultInfoBean appResultInfoBean) {
            tv_title.setText("党员");
            // Fills the inner list with the section's entries, replacing whatever a recycled
            // holder showed before.
            partyMangerAdapter.replace(appResultInfoBean.getOrgSearchInfoBean());
        }

        private void initListener(){
            partyMangerAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgSearchInfoBean>(){

                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder holder, OrgSearchInfoBean orgSearchInfoBean) {
                    // Opens the chosen member's profile screen; unlike the organization click, the
                    // host activity stays open underneath.
                    PartyManagerUserInfoActivity.show(getContext(),orgSearchInfoBean.getId());
                }
            });
        }
    }

}
