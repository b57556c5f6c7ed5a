/*
 * View holder that finds child views by id once and caches them for later binds.
 */
package com.lf.tempcore.tempViews.tempRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * TempRVCommonAdapter 的 ViewHolder，按 id 缓存子 View
 */
public class TempRVHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public TempRVHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id that is not found is stored as null, so the null check searches again next
            // time.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Returns this for chaining. The view must be a TextView.
     */
    public TempRVHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
