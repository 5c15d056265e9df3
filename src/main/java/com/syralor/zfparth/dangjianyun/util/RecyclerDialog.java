/*
 * Dialog that lists RankSelect items in a vertical RecyclerView and lets the user pick one. A tap
 * first notifies the listener, then marks that item as the only checked one in the list passed in,
 * then dismisses the dialog. The list is held by reference, so the check flags stay on the
 * caller's objects and show in the next dialog built from the same list. Each row tints its icon
 * according to the item's check flag.
 */
package com.syralor.zfparth.dangjianyun.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.RankSelect;

import java.util.List;

public class RecyclerDialog extends Dialog{

    /**
     * Null when a constructor without a listener is used; in that case a tap only updates the
     * flags and dismisses.
     */
    private OnCloseListener listener;
    private Context mContext;

    private RecyclerAdapter<RankSelect> mAdapter;
    private RecyclerView mRecycler;
    /**
     * This is the same list object the caller supplied. It is read on create and changed on each
     * tap.
     */
    private List<RankSelect> rankSelects;

    public RecyclerDialog(Context context) {
        super(context);
        mContext = context;
    }

    public RecyclerDialog(Context context, int themeResId, List<RankSelect> rankSelectList,OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        rankSelects = rankSelectList;
    }

    public RecyclerDialog(Context context, int themeResId, List<RankSelect> rankSelectList) {
        super(context, themeResId);
        mContext = context;
        rankSelects = rankSelectList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycler);
        setCanceledOnTouchOutside(true);
        // initView must run first, because it creates mAdapter, which initData fills.
        initView();
        initData();
    }

    private void initData() {
        // A null list, as left by the context-only constructor, leaves the recycler empty.
        if (rankSelects != null) {
            mAdapter.replace(rankSelects);
        }
    }

    private void initView() {
        mRecycler = findViewById(R.id.recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<RankSelect>() {
            @Override
            protected int getItemViewType(int position, RankSelect rankSelect) {
                return R.layout.dialog_recycler_list;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<RankSelect> onCreateViewHolder(View root, int viewType) {
                return new RecyclerDialog.ViewHolder(root);
            }
        });
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<RankSelect>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, RankSelect rankSelect) {
                int position = holder.getAdapterPosition();
                // The listener runs before replaceData, so it still sees the check flags from
                // before this tap.
                if (listener != null) {
                    listener.onClick(RecyclerDialog.this,rankSelect);
                }
                replaceData(position);
                dismiss();
            }
        });

    }

    // Marks only the item at the given position as checked
    private void replaceData(int position) {
        // With three items, position 1 gives the flags false, true, false; a position of -1 clears
        // every flag.
        for (int i = 0; i < rankSelects.size(); i++) {
            if (i == position) {
                rankSelects.get(i).setCheck(true);
            } else {
                rankSelects.get(i).setCheck(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Non-static, so that changeStatus can reach the dialog's mContext to resolve colors.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<RankSelect> {

        @BindView(R.id.item_text)
        TextView item_text;
        @BindView(R.id.im_image)
        ImageView im_image;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RankSelect rankSelect) {
            item_text.setText(rankSelect.getTitle());
            changeStatus(rankSelect.isCheck());
        }

        private void changeStatus(boolean check) {
            im_image.setColorFilter(mContext.getResources().getColor(check ? R.color.color_eb4d44 : R.color.color_dddddd));
        }
    }

    public interface OnCloseListener{
        void onClick(Dialog dialog, RankSelect rankSelect);
    }
}
