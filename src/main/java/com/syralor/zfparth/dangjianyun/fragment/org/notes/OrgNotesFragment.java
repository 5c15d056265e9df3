/*
 * Shows the notices through the OrgPageListFragment paging flow. The base class calls requestPage,
 * this class forwards the request with the current category to the presenter, and onSuccess
 * returns the answer's list to the base through onPage. changeData stores a new category and calls
 * reload, so later page requests carry it. Each row shows the title and date, and a tap passes the
 * notice id to OrgNoteInfoActivity.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.notes;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNoteInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.org.OrgPageListFragment;
import com.syralor.zfparth.factory.model.db.OrgInfromBean;
import com.syralor.zfparth.factory.model.db.OrgResultNotesBean;
import com.syralor.zfparth.factory.presenter.org.org.OrgNotesContract;
import com.syralor.zfparth.factory.presenter.org.org.OrgNotesPresenter;
import com.syralor.zfparth.util.TimeUtil;

/**
 * The notices, paged 20 at a time with pull-to-refresh and load-more. OrgNotesActivity filters
 * them by category through changeData; 0 means every category. A tap opens the notice.
 */
public class OrgNotesFragment extends OrgPageListFragment<OrgInfromBean, OrgNotesContract.Presenter>
        implements OrgNotesContract.View {

    /**
     * The category sent with every page request. It stays 0 until changeData sets another one.
     */
    private int classId = 0;

    @Override
    protected OrgNotesContract.Presenter initPresenter() {
        return new OrgNotesPresenter(this, this);
    }

    /**
     * Shows the notices of one category from page 1.
     */
    public void changeData(int classId) {
        // Stored before reload, so that the first page requested after the change already carries
        // the new category.
        this.classId = classId;
        reload();
    }

    @Override
    public void onSuccess(OrgResultNotesBean resultNotesBean) {
        // Only the list inside the answer is used. It is handed to the base paging through onPage.
        onPage(resultNotesBean.getList());
    }

    @Override
    protected void requestPage(int page, int pageSize) {
        // The page and page size come from the base class; only the category is added here.
        mPresenter.orgNotes(page, pageSize, classId);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.org_title_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<OrgInfromBean> onCreateViewHolder(View root) {
        return new OrgNotesFragment.ViewHolder(root);
    }

    @Override
    protected void open(OrgInfromBean bean) {
        OrgNoteInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<OrgInfromBean> {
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
        protected void onBind(OrgInfromBean bean) {
            tvTitle.setText(bean.getTitle());
            // create_time is formatted as yyyy-MM-dd. For notices, only the title and date lines
            // of the row are filled.
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
