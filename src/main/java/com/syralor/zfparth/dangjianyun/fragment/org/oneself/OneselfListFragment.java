/*
 * Shows the items of one category through the OrgPageListFragment paging flow. The category id is
 * fixed at creation by the arguments bundle. Every page request sends it to the presenter, and
 * each answer list goes back to the base through onPage. Rows show the title, the name on the tag
 * line and the date, and a tap opens OneselfInfoActivity with the item id.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.oneself;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.oneself.OneselfInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.org.OrgPageListFragment;
import com.syralor.zfparth.factory.model.db.OneselfBean;
import com.syralor.zfparth.factory.presenter.org.oneself.OrgOneselfListContract;
import com.syralor.zfparth.factory.presenter.org.oneself.OrgOneselfListPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * The self-construction items of one category (chosen in OneselfClassFragment), paged 20 at a
 * time with pull-to-refresh and load-more. A tap opens the item.
 */
public class OneselfListFragment extends OrgPageListFragment<OneselfBean, OrgOneselfListContract.Presenter>
        implements OrgOneselfListContract.View {

    /**
     * Read once from the arguments in initArgs. Nothing else changes it, so showing another
     * category needs a new instance.
     */
    private int classId;

    /**
     * Stores the id under "key", which initArgs reads back. Arguments survive the system
     * recreating the fragment, unlike a plain field set from outside.
     */
    public static OneselfListFragment newInstance(int classId) {
        OneselfListFragment fragment = new OneselfListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Bundle.getInt returns 0 if the key is absent, so a fragment built without newInstance
        // asks for category 0.
        classId = bundle.getInt("key");
    }

    @Override
    protected OrgOneselfListContract.Presenter initPresenter() {
        return new OrgOneselfListPresenter(this, this);
    }

    @Override
    public void onSuccess(List<OneselfBean> oneselfBeans) {
        // The answer is already a list and goes to the base paging as it is.
        onPage(oneselfBeans);
    }

    @Override
    protected void requestPage(int page, int pageSize) {
        // The page and size come from the base class; the fixed category is added here.
        mPresenter.oneselfList(page, pageSize, classId);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.org_title_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<OneselfBean> onCreateViewHolder(View root) {
        return new OneselfListFragment.ViewHolder(root);
    }

    @Override
    protected void open(OneselfBean bean) {
        OneselfInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<OneselfBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_table)
        TextView tvTable;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OneselfBean bean) {
            tvTitle.setText(bean.getTitle());
            tvTable.setText(bean.getName());
            // Unlike notices, the tag line shows the item's name. The date is create_time as
            // yyyy-MM-dd.
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
