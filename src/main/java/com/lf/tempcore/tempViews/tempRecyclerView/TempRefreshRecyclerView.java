/*
 * Wraps a RecyclerView it creates itself in a swipe-to-refresh layout and forwards the layout
 * manager, decorations and adapter to it. setAdapter moves a data observer onto the new adapter,
 * so a full data change or an insertion turns the refresh spinner off. With TempRVCommonAdapter,
 * updateRefresh and a non-empty updateLoadMore do this.
 */
package com.lf.tempcore.tempViews.tempRecyclerView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 下拉刷新的 RecyclerView：SwipeRefreshLayout 包着代码中创建的 RecyclerView，
 * 适配器数据变化后结束刷新动画
 */
public class TempRefreshRecyclerView extends SwipeRefreshLayout {

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final RecyclerView mRecyclerView;
    /**
     * Only full changes and insertions stop the spinner. Removals, moves and item changes leave it
     * running.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            setRefreshing(false);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            setRefreshing(false);
        }
    };

    public TempRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public TempRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is made in code and fills the layout, so XML attributes apply to the refresh
        // layout, not to the list.
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener must not be null. It runs on each pull.
                listener.onRefresh();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        // The old adapter's observer is removed first so that adapter no longer stops the spinner.
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        mRecyclerView.setAdapter(adapter);
    }
}
