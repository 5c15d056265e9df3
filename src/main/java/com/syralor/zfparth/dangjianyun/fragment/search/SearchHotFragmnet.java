/*
 * Shows the search screen's starting content: a row of hot-search labels and a list of past search
 * terms, both requested from the presenter when the fragment first initializes. The presenter
 * answers through onTablesSuccess, which fills the labels, and onHistory, which fills the history
 * list. Tapping a label or a history entry hands its text to the host SearchActivity's insertData
 * and then to the host's SearchTrigger, so the host must be both. The clear button hides the
 * history block, empties the list and deletes the stored rows through the table DAO.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.SearchTrigger;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.search.SearchActivity;
import com.syralor.zfparth.factory.model.Model;
import com.syralor.zfparth.factory.presenter.search.SearchTableContract;
import com.syralor.zfparth.factory.presenter.search.SearchTablePresenter;

import java.util.List;

public class SearchHotFragmnet extends PresenterFragment<SearchTableContract.Presenter>
implements SearchTableContract.View, LabelsView.OnLabelClickListener {

    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.ll_history)
    View ll_history;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private RecyclerAdapter<String> mAdapter;

    private SearchTrigger searchTrigger;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the attaching context does not implement
        // SearchTrigger.
        searchTrigger = (SearchTrigger) context;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_hot_search;
    }

    @Override
    protected SearchTableContract.Presenter initPresenter() {
        return new SearchTablePresenter(this,this);
    }

    @Override
    public void onTablesSuccess(List<String> tables) {
        initHot(tables);
    }

    @Override
    public void onHistory(List<String> tables) {
        initHistorys(tables);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // initRecycler creates mAdapter, so it must run before initListener, which registers the
        // item listener on that adapter.
        initRecycler();
        initListener();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Both requests are sent back to back, and their results arrive separately through
        // onTablesSuccess and onHistory.
        mPresenter.searchTablesInfo();
        mPresenter.searchHistoryInfo();
    }

    @OnClick(R.id.tv_clear)
    void onClearClick(){
        ll_history.setVisibility(View.GONE);
        mAdapter.clear();
        // Persisted rows are removed through the table DAO as well as the on-screen list.
        Model.getInstance().getDbManager().getTableDao().deleteData();
    }

    private void initHot(List<String> tables) {
        labelsView.setLabels(tables);
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);
        // Every row uses the search_hot_list layout and is bound by the inner ViewHolder.
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<String>() {
            @Override
            protected int getItemViewType(int position, String bean) {
                return R.layout.search_hot_list;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                return new SearchHotFragmnet.ViewHolder(root);
            }
        });

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        mRecycler.addItemDecoration(divider);
    }

    /**
     * Records the tapped term through the host activity before triggering the search;
     * getActivity() must be a SearchActivity or the cast throws.
     */
    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        ((SearchActivity)getActivity()).insertData(data.toString());
        searchTrigger.triggerView(data.toString());
    }

    private void initListener() {
        labelsView.setOnLabelClickListener(this);
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<String>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, String s) {
                ((SearchActivity)getActivity()).insertData(s);
                searchTrigger.triggerView(s);
            }
        });
    }

    private void initHistorys(List<String> tables) {
        // A null or empty list hides the whole history block and leaves the adapter as it is;
        // otherwise the block is shown and the adapter's items are replaced by the new list.
        if (tables != null && tables.size()>0){
            ll_history.setVisibility(View.VISIBLE);
            mAdapter.replace(tables);
        }else{
            ll_history.setVisibility(View.GONE);
        }
    }

    /**
     * Row holder for one history term; its tv_history view is filled by the matching ViewBinding
     * class before onBind sets the text.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<String>{

        @BindView(R.id.tv_history)
        TextView tv_history;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String bean) {
            tv_history.setText(bean);
        }
    }
}
