/*
 * Plugs the rules tab into SearchListFragment: a SearchRulePresenter, the plain text row and the
 * rule document page. Each page the presenter returns lands in onSearchRule and is handed to
 * onPage, so page 1 replaces the list and later pages are appended. A row shows the rule's title,
 * its name and the day it was created.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.system.SystemInfoActivity;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.factory.presenter.search.SearchRulePresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Search results for the rules tab (type 7); a rule opens its document page. Page 1 replaces the
 * list, and load-more pages are appended to it.
 */
public class SearchRuleFragment extends SearchListFragment<SystemBean>
        implements SearchContract.RuleView {

    /**
     * Uses the shared args helper so the base class reads the keyword and type from the keys it
     * expects.
     */
    public static SearchRuleFragment newInstance(String content, Integer type) {
        SearchRuleFragment fragment = new SearchRuleFragment();
        fragment.setArguments(args(content, type));
        return fragment;
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        // The fragment serves as both presenter arguments, being the RuleView that gets the pages.
        return new SearchRulePresenter(this, this);
    }

    @Override
    public void onSearchRule(List<SystemBean> beans) {
        // Page handling is left to onPage in the base class.
        onPage(beans);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_text;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<SystemBean> onCreateViewHolder(View root) {
        return new SearchRuleFragment.ViewHolder(root);
    }

    @Override
    protected void open(SystemBean bean) {
        // The document page is opened with the rule's id alone.
        SystemInfoActivity.show(getContext(), bean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<SystemBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_extra)
        TextView tvExtra;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(SystemBean bean) {
            tvTitle.setText(bean.getTitle());
            // The second line shows the bean's name field.
            tvInfo.setText(bean.getName());
            // The creation time is shown as a day, year-month-day, with no hour.
            tvExtra.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
