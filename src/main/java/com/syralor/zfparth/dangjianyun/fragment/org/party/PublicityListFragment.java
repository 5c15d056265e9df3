package com.syralor.zfparth.dangjianyun.fragment.org.party;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.org.OrgPageListFragment;
import com.syralor.zfparth.factory.model.db.MoralBean;
import com.syralor.zfparth.factory.model.db.MoralListBean;
import com.syralor.zfparth.factory.presenter.org.party.OrgPartyContract;
import com.syralor.zfparth.factory.presenter.org.party.OrgPartyPresenter;

/**
 * The disclosure items of one category (a tab of PublicityFragment), paged 20 at a time with
 * pull-to-refresh and load-more. It uses the same request as the tab list, with its own class
 * id, and shows the answer's moral_index. A tap opens the item.
 */
public class PublicityListFragment extends OrgPageListFragment<MoralListBean, OrgPartyContract.Presenter>
        implements OrgPartyContract.View {

    private int classId;

    public static PublicityListFragment newInstance(int classId) {
        PublicityListFragment fragment = new PublicityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        classId = bundle.getInt("key");
    }

    @Override
    protected OrgPartyContract.Presenter initPresenter() {
        return new OrgPartyPresenter(this, this);
    }

    @Override
    public void onSuccess(MoralBean moralBean) {
        onPage(moralBean.getMoral_index());
    }

    @Override
    protected void requestPage(int page, int pageSize) {
        mPresenter.partyIndex(page, pageSize, classId);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.org_title_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<MoralListBean> onCreateViewHolder(View root) {
        return new PublicityListFragment.ViewHolder(root);
    }

    @Override
    protected void open(MoralListBean bean) {
        OrgPartyInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<MoralListBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MoralListBean bean) {
            // An item has only its name; the tag and date lines of the row stay empty.
            tvTitle.setText(bean.getName());
        }
    }
}
