package com.syralor.zfparth.common.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syralor.zfparth.common.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * List adapter of the app. A subclass names the layout of each item through
 * getItemViewType(position, data) (the layout id is the view type) and makes the holder for it;
 * the adapter inflates the layout, binds the holder with ButterKnife and passes item clicks to
 * the listener set with setListener.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<T>>
        implements View.OnClickListener {

    private final List<T> mDataList = new ArrayList<>();
    private AdapterListener<T> mListener;

    public RecyclerAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    /**
     * @return the layout resource of this item, also used as its view type
     */
    protected abstract int getItemViewType(int position, T data);

    @Override
    public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder<T> holder = onCreateViewHolder(root, viewType);
        root.setTag(R.id.tag_recycler_holder, holder);
        root.setOnClickListener(this);
        ButterKnife.bind(holder, root);
        return holder;
    }

    /**
     * Makes the holder for an inflated item layout.
     */
    protected abstract ViewHolder<T> onCreateViewHolder(View root, int viewType);

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        holder.onBind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Appends items (a next page).
     */
    public void add(List<T> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int start = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(start, dataList.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows exactly these items (none for null).
     */
    public void replace(List<T> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener<T> listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        ViewHolder<T> holder = (ViewHolder<T>) v.getTag(R.id.tag_recycler_holder);
        int position = holder.getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onItemClick(holder, mDataList.get(position));
        }
    }

    /**
     * Item click callback: the clicked item's holder and data.
     */
    public interface AdapterListener<T> {
        void onItemClick(RecyclerAdapter.ViewHolder holder, T data);
    }

    /**
     * AdapterListener that ignores the click; callers override onItemClick.
     */
    public static abstract class AdapterListenerImpl<T> implements AdapterListener<T> {
        @Override
        public void onItemClick(RecyclerAdapter.ViewHolder holder, T data) {
        }
    }

    /**
     * Holder of one item; onBind shows the item's data in the views.
     */
    public static abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onBind(T data);
    }
}
