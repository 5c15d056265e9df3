/*
 * Shows a popup window with a title, an exit icon and a two-column grid of strings, and forwards
 * taps to an OnItemListener without dismissing itself. The views come from initView, and the grid
 * and its adapter come from initRecycler through initWidget. The taps are wired in initListener,
 * so both initListener and replaceData rely on initRecycler having run. A grid tap sends true and
 * the holder's layout position; the exit icon sends false and 0.
 */
package com.syralor.zfparth.dangjianyun.popupWindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syralor.zfparth.common.widget.popupWindow.BasePopupWindow;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;

import java.util.List;

public class MeetClassPopWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Stays null with the single-argument constructor, and taps are then ignored.
     */
    private OnItemListener onItemListener;

    public MeetClassPopWindow(Context context) {
        super(context);
    }

    public MeetClassPopWindow(Context context, OnItemListener onItemListener) {
        super(context);
        this.onItemListener=onItemListener;
    }

    private View vBgBasePicker;
    private ImageView im_exit;
    private TextView tvTitle;
    private RecyclerAdapter<String> mAdapter;
    private RecyclerView mRecycler;

    @Override
    protected void initData() {
        vBgBasePicker.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        im_exit.setOnClickListener(this);

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<String>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, String s) {
                // The layout position is read at tap time, so it reflects the list after the
                // latest replaceData.
                if (onItemListener!=null)
                    onItemListener.onClick(MeetClassPopWindow.this,true,holder.getLayoutPosition());
            }
        });
    }

    @Override
    protected void initView(View view) {
        vBgBasePicker = view.findViewById(R.id.v_bg_base_picker);
        im_exit = view.findViewById(R.id.im_exit);
        tvTitle = view.findViewById(R.id.tv_title);
        mRecycler = view.findViewById(R.id.recycler);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
    }

    @Override
    protected int getContentViews() {
        return R.layout.class_item;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.im_exit:
                if (onItemListener!=null)
                    onItemListener.onClick(this,false,0);
                break;
        }
    }

    /**
     * init the grid list
     */
    private void initRecycler(){
        // Two cells per row: replaceData with five strings gives three rows, and the last row
        // holds one cell.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mAdapter=new RecyclerAdapter<String>(){

            @Override
            protected int getItemViewType(int position, String bean) {
                return R.layout.class_pop_list;
            }

            @Override
            protected ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                return new MeetClassPopWindow.ViewHolder(root);
            }
        });
    }

    public void replaceData(List<String> strings){
        // Replaces the whole grid contents; calling it before initWidget would reach a null
        // mAdapter.
        mAdapter.replace(strings);
    }

    public interface OnItemListener{
        void onClick(PopupWindow popupWindow, boolean isItemClick,int position);
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<String>{

        /**
         * Each cell's own title view, separate from the window's tvTitle field.
         */
        private TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        protected void onBind(String s) {
            tvTitle.setText(s);
        }
    }

    public void setTvTitle(String title){
        // Writes the window header, which initView finds in the class_item layout.
        tvTitle.setText(title);
    }

}
