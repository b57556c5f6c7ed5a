/*
 * Picks a view type for each position and item, and a layout id for each type.
 */
package com.lf.tempcore.tempViews.tempRecyclerView;

public interface TempRVMultiItemTypeSupport<T> {

    public int getLayoutId(int itemType);

    public int getItemViewType(int position, T t);
}
