/*
 * Shows the rule and system documents through the OrgPageListFragment paging flow. The base calls
 * requestPage, this class adds the current category and asks the presenter, and onSuccess hands
 * the answer list back through onPage. changeData stores a new category and calls reload, so every
 * later page request carries it. Rows show the title, the name on the tag line and the date, and a
 * tap opens SystemInfoActivity with the document id.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.system;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.system.SystemInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.org.OrgPageListFragment;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.presenter.org.system.OrgSystemListContract;
import com.syralor.zfparth.factory.presenter.org.system.OrgSystemListPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * The rule and system documents, paged 20 at a time with pull-to-refresh and load-more.
 * OrgSystemActivity filters them by category through changeData; 0 means every category. A tap
 * opens the document.
 */
public class OrgSystemFragment extends OrgPageListFragment<SystemBean, OrgSystemListContract.Presenter>
        implements OrgSystemListContract.View {

    /**
     * The category sent with every page request. It stays 0 until changeData sets another one.
     */
    private int classId = 0;

    @Override
    protected OrgSystemListContract.Presenter initPresenter() {
        return new OrgSystemListPresenter(this, this);
    }

    /**
     * Shows the documents of one category from page 1.
     */
    public void changeData(int classId) {
        // Stored before reload, so that the first page after the change already asks for the new
        // category.
        this.classId = classId;
        reload();
    }

    @Override
    public void onSuccess(List<SystemBean> systemBeans) {
        // The answer is already a list and goes to the base paging unchanged.
        onPage(systemBeans);
    }

    @Override
    protected void requestPage(int page, int pageSize) {
        // The page and page size come from the base class; only the category is added here.
        mPresenter.systemList(page, pageSize, classId);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.org_title_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<SystemBean> onCreateViewHolder(View root) {
        return new OrgSystemFragment.ViewHolder(root);
    }

    @Override
    protected void open(SystemBean bean) {
        SystemInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<SystemBean> {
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
        protected void onBind(SystemBean bean) {
            tvTitle.setText(bean.getTitle());
            tvTable.setText(bean.getName());
            // The tag line shows the document's name. The date is create_time formatted as
            // yyyy-MM-dd.
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
