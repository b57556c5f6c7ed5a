/*
 * Spaces the rows of a vertical list by giving each a bottom gap. When header and footer padding
 * is on, which is the default, the first row also gets a top gap.
 */
package com.lf.tempcore.tempViews.tempRecyclerView;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的行间距；setPaddingHeaderFooter(true) 时首行上方和末行下方也留间距
 */
public class TempRVSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private boolean mPaddingHeaderFooter = true;

    public TempRVSpaceDecoration(int space) {
        mSpace = space;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        mPaddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Views with no adapter position get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0 && mPaddingHeaderFooter) {
            outRect.top = mSpace;
        }
        // With 3 items and padding off, rows 0 and 1 get the gap below and row 2 gets none. With
        // padding on, all three get it.
        if (position < count - 1 || mPaddingHeaderFooter) {
            outRect.bottom = mSpace;
        }
    }
}
