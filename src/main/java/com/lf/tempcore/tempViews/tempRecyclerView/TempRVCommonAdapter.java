/*
 * Shows a list with one inflated layout per row and leaves filling each row to the subclass's
 * bindItemValues. Binding the last row asks the load-more listener once for each list size.
 * updateLoadMore appends rows; given an empty list, it stops further asks until updateRefresh
 * replaces the data and resets both flags. Clicks go to the item listener with the item at the
 * holder's current position.
 */
package com.lf.tempcore.tempViews.tempRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：每行一个布局，bindItemValues 填值；
 * 最后一行显示时通过 OnLoadMoreListener 请求下一页，加载更多返回空列表后不再请求（直到下次刷新）
 */
public abstract class TempRVCommonAdapter<T> extends RecyclerView.Adapter<TempRVHolder> {

    /**
     * 加载更多监听
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas = new ArrayList<>();
    private OnLoadMoreListener mLoadMoreListener;
    private OnItemClickListener<T> mOnItemClickListener;
    /**
     * 没有更多数据
     */
    private boolean mNoMore;
    /**
     * 上次请求加载更多时的条数，同一条数只请求一次
     */
    private int mLoadMoreAtCount = -1;

    public TempRVCommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void bindItemValues(TempRVHolder holder, T t);

    @Override
    public TempRVHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final TempRVHolder holder = new TempRVHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because holders are reused for other rows.
                // NO_POSITION, which occurs during updates, is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns false when there is no listener or no position, so the long click is not
                // consumed.
                return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TempRVHolder holder, int position) {
        bindItemValues(holder, mDatas.get(position));
        int count = getItemCount();
        // With 20 rows, binding row 19 sets the count to 20 and asks once. Binding it again, for
        // example when scrolling back, does not ask until rows are added or the data is refreshed.
        if (mLoadMoreListener != null && !mNoMore && position == count - 1 && mLoadMoreAtCount != count) {
            mLoadMoreAtCount = count;
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 刷新：替换全部数据
     */
    public void updateRefresh(List<T> datas) {
        // Items are copied into the adapter's own list, so the caller's list is not kept.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Both are reset so the new data can ask for more again.
        mNoMore = false;
        mLoadMoreAtCount = -1;
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加到末尾，空列表表示没有更多
     */
    public void updateLoadMore(List<T> datas) {
        // Null or empty marks the end and notifies nothing.
        if (datas == null || datas.isEmpty()) {
            mNoMore = true;
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(datas);
        // With 20 rows and 10 new ones, positions 20 to 29 are announced as inserted.
        notifyItemRangeInserted(start, datas.size());
    }

    public void setMore(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
