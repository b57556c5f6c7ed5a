/*
 * Item style contract: build an item's root view under a parent, and fill values into such a root
 * view.
 */
package com.lf.tempcore.tempViews.tempRecyclerView;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecycleView item样式接口
 */
public interface TempRVItemView {

    View onCreateView(ViewGroup parent);

    void bindItemValues(View itemRootView);

}
