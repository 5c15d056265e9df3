/*
 * Backs an image-picking grid: each picked album file gets one tile, plus a trailing add tile
 * while fewer than nine files are held. getView draws picked files through the album library's
 * configured loader and the extra slot with a fixed add image. A tap on a tile's delete icon hands
 * that tile's position to the registered listener. The file list is swapped as a whole through
 * replace or clear, and each call refreshes the grid.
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

public class GridAdapter extends BaseAdapter {
    private Context mContext;

    private List<AlbumFile> mDataList = new ArrayList<>();
    private LayoutInflater inflater;
    private Integer type;
    private GridAdapter mGridViewAddImgAdapter;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void deleteImg(int imgUrl);//删除
    }

    public GridAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The slot past the last file is the add tile: with 8 files baseSize is 9, so 8 images
        // plus the add tile show; with 9 files baseSize is 10, over the cap, so only the 9 images
        // show.
        int baseSize = mDataList == null ? 1 : mDataList.size() + 1;
        return baseSize > 9 ? mDataList.size() : baseSize;
    }

    @Override
    public Object getItem(int i) {
        // Only positions below the list size have an entry; the trailing add-tile position has
        // none.
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated for every position, so the delete icon's visibility never
        // carries over from another position.
        final View convertView = inflater.inflate(R.layout.grid_add_image_list, viewGroup, false);
        ImageView iv = convertView.findViewById(R.id.pic_iv);
        ImageView picDelete = convertView.findViewById(R.id.pic_delete);
        // Positions inside the list draw a picked file; the one position past it is the add tile,
        // which has nothing to delete.
        if (position < mDataList.size()) {
            AlbumFile albumFile = mDataList.get(position);
            Album.getAlbumConfig().getAlbumLoader().load(iv, albumFile);
        } else{
            iv.setImageResource(R.drawable.xuanchuan_tianjiazhaopian);
            picDelete.setVisibility(View.GONE);
        }

        // The adapter removes nothing itself; for image tiles the reported position equals the
        // file's index in the list.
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
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 替换数据集
     * @param dataList 数据
     */
    public void replace(Collection<AlbumFile> dataList) {
        // Entries are copied into the adapter's own list, so the grid only changes when replace or
        // clear is called again.
        mDataList.clear();
        mDataList.addAll(dataList);

        notifyDataSetChanged();
    }

    /**
     * 清空
     */
    public void clear() {
        // With an empty list getCount still returns 1, so only the add tile remains.
        mDataList.clear();
        notifyDataSetChanged();
    }
}
