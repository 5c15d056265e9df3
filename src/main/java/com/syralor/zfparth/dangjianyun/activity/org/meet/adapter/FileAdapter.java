package com.syralor.zfparth.dangjianyun.activity.org.meet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.AccessoryBean;

/**
 * Attachment list of a meeting or of its minutes: one row per file, showing the file name. The
 * screen that owns it opens a tapped file through setListener.
 */
public class FileAdapter extends RecyclerAdapter<AccessoryBean> {

    @Override
    protected int getItemViewType(int position, AccessoryBean accessoryBean) {
        return R.layout.meet_file_list;
    }

    @Override
    protected ViewHolder<AccessoryBean> onCreateViewHolder(View root, int viewType) {
        return new FileViewHolder(root);
    }

    class FileViewHolder extends ViewHolder<AccessoryBean> {
        @BindView(R.id.tv_file_title)
        TextView tvFileTitle;

        FileViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AccessoryBean accessoryBean) {
            tvFileTitle.setText(accessoryBean.getAccessoryName());
        }
    }
}
