/*
 * Callback contract for item clicks and long clicks, passing the parent, the clicked view, the
 * item and its position.
 */
package com.lf.tempcore.tempViews.tempRecyclerView;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecycleView  item的点击回调接口
 */
public interface OnItemClickListener<T> {
    public void onItemClick(ViewGroup parent, View view, T t, int position);

    public boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
