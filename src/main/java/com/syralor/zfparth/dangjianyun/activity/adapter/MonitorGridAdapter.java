/*
 * Fills an image grid from picked album files, with one extra add tile at the end until nine files
 * are held, inflating its tiles from a monitor-specific layout. Each file tile loads its image
 * through the album library's configured loader. The extra tile shows a fixed add image with its
 * delete icon hidden. Delete taps report the tile position to the registered listener. Callers
 * push new data through replace or clear, both of which redraw the grid.
 */
package com.syralor.zfparth.dangjianyun.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syralor.zfparth.dangjianyun.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MonitorGridAdapter extends BaseAdapter {
    private Context mContext;

    private List<AlbumFile> mDataList = new ArrayList<>();
    private LayoutInflater inflater;
    private Integer type;
    private MonitorGridAdapter mGridViewAddImgAdapter;
    public MonitorGridAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void deleteImg(int imgUrl);//删除
    }

    public MonitorGridAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: 3 files give 4 tiles (3 images and the add tile); 9 or more files give exactly
        // one tile per file and no add tile.
        int baseSize = mDataList == null ? 1 : mDataList.size() + 1;
        return baseSize > 9 ? mDataList.size() : baseSize;
    }

    @Override
    public Object getItem(int i) {
        // Valid only for positions below the list size; the add-tile slot has no backing file.
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // No recycled view is reused, so each tile starts from the layout's defaults, with the
        // delete icon visible until hidden below.
        final View convertView = inflater.inflate(R.layout.grid_monitor_image_list, viewGroup, false);
        ImageView iv = convertView.findViewById(R.id.pic_iv);
        final ImageView picDelete = convertView.findViewById(R.id.pic_delete);
        // A position equal to the list size can only be the add tile, since getCount never exceeds
        // size + 1.
        if (position < mDataList.size()) {
            AlbumFile albumFile = mDataList.get(position);
            Album.getAlbumConfig().getAlbumLoader().load(iv, albumFile);
        } else{
            iv.setImageResource(R.drawable.xuanchuan_tianjiazhaopian);
            picDelete.setVisibility(View.GONE);
        }

        // The listener receives the list index of the file to remove; deleting it and pushing the
        // new list back is left to the listener's owner.
        picDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.deleteImg(position);
                }
            }
        });
        return convertView;
    }

    /**
     * 点击监听器
     */
    public void setOnItemClickListener(MonitorGridAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 替换数据集
     * @param dataList 数据
     */
    public void replace(Collection<AlbumFile> dataList) {
        // Clearing before adding makes this a full replacement, never a merge with earlier files.
        mDataList.clear();
        mDataList.addAll(dataList);

        notifyDataSetChanged();
    }

    /**
     * 清空
     */
    public void clear() {
        // Leaves the grid with a single add tile, because getCount counts the empty list plus one.
        mDataList.clear();
        notifyDataSetChanged();
    }
}
