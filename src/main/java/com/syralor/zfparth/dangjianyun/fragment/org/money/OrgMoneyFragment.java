/*
 * Shows one month's funding entries as a vertical list with dividers. Entries can arrive before or
 * after the view exists. replaceData always stores the list in dataBeans but passes it to the
 * adapter only once the adapter exists. initWidget builds the adapter and then shows whatever was
 * stored. Each row shows the title, the create_time date and an amount whose sign and colour
 * depend on the entry type.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.money;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.GuaranteeBean;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * The funding entries of the month chosen in OrgMoneyActivity, which hands them over through
 * replaceData after each load.
 */
public class OrgMoneyFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Null until initRecycler runs inside initWidget, which is why replaceData checks it before
     * use.
     */
    private RecyclerAdapter<GuaranteeBean.DataBean> mAdapter;
    /**
     * Entries that arrived before the list existed; shown once it is built.
     */
    private List<GuaranteeBean.DataBean> dataBeans;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_recycler;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        // Shows the entries stored by an earlier replaceData call. initRecycler must run first so
        // that mAdapter is set. If no entries have arrived yet, dataBeans is still null here and
        // is passed on as it is.
        mAdapter.replace(dataBeans);
    }

    /**
     * Shows exactly these entries.
     */
    public void replaceData(List<GuaranteeBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Before initWidget there is no adapter yet. The list stays in dataBeans, and initWidget
        // shows it later.
        if (mAdapter != null) {
            mAdapter.replace(dataBeans);
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<GuaranteeBean.DataBean>() {
            @Override
            protected int getItemViewType(int position, GuaranteeBean.DataBean dataBean) {
                return R.layout.org_money_list;
            }

            @Override
            protected ViewHolder<GuaranteeBean.DataBean> onCreateViewHolder(View root, int viewType) {
                return new OrgMoneyFragment.ViewHolder(root);
            }
        });
        // Draws the custom_divider drawable between rows in the vertical direction.
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<GuaranteeBean.DataBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GuaranteeBean.DataBean dataBean) {
            tvTitle.setText(dataBean.getTitle());
            tvTime.setText(TimeUtil.secondToDate(dataBean.getCreate_time(), "yyyy-MM-dd"));
            // Type 1 is income, 2 spending.
            boolean income = dataBean.getType() == 1;
            // Only type 1 counts as income. For example, type 1 with money 50 shows +50 in the red
            // colour. Any other type, not only 2, shows a minus sign and the dark colour.
            tvMoney.setText((income ? "+" : "-") + dataBean.getMoney());
            tvMoney.setTextColor(getResources().getColor(income ? R.color.color_eb4d44 : R.color.color_333333));
        }
    }
}
