/*
 * Shows a full-screen popup that lists strings in a vertical RecyclerView and reports taps back to
 * the caller. The constructor inflates the layout, then builds the list and its adapter, then
 * attaches the click listener, and finally configures the window. The listener step depends on the
 * adapter that the list step creates. Callers fill or refresh the rows through replaceData, and
 * each tap yields the row position and its text through OnItemClick.
 */
package com.syralor.zfparth.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syralor.zfparth.common.R;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;

import java.util.List;

public class RecyclerPopWindow extends PopupWindow {

    private Context mContext;
    private View view;
    private RecyclerView mRecycler;
    private RecyclerAdapter<String> mAdapter;
    private OnItemClick listener;

    public RecyclerPopWindow(Context context, OnItemClick itemClick) {
        //绑定布局
        view = LayoutInflater.from(context).inflate(R.layout.recycler_pop, null);
        // A null callback is allowed; taps are then ignored.
        listener = itemClick;
        mContext = context;

        //初始化
        initRecycelr();
        initLisener();
        //设置
        initPop();
    }

    private void initRecycelr() {
        mRecycler = view.findViewById(R.id.tag_recycler_holder);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(manager);
        // Every row reports the recycler_list layout id as its view type, and each row gets a
        // holder that shows one string.
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<String>() {
            @Override
            protected int getItemViewType(int position, String bean) {
                return R.layout.recycler_list;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                return new RecyclerPopWindow.ViewHolder(root);
            }
        });
    }

    private void initLisener() {
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<String>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, String s) {
                if (listener != null) {
                    // The position is read at tap time, so it reflects the row's current place in
                    // the adapter rather than its place when bound.
                    listener.onClick(holder.getAdapterPosition(), s);
                }
            }
        });
    }

    private void initPop() {
        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // A focusable window takes input focus, so key events reach the popup before the activity
        // beneath it.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.share_anim);
    }

    public void replaceData(List<String> strings){
        // Hands the new strings to the adapter's replace method, which decides how the rows are
        // refreshed.
        mAdapter.replace(strings);
    }

   /**
    * Looks up item_text once when the holder is created, then only sets its text on each bind.
    */
   class ViewHolder extends RecyclerAdapter.ViewHolder<String> {

        TextView item_text;

        public ViewHolder(View itemView) {
            super(itemView);
            item_text = itemView.findViewById(R.id.item_text);
        }

        @Override
        protected void onBind(String s) {
            item_text.setText(s);
        }
    }

    /**
     * Callback that receives the tapped row's adapter position and its text.
     */
    public interface OnItemClick{
        void onClick(int position,String text);
    }
}
