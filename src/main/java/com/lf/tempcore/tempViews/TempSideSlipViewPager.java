/*
 * ViewPager whose swipe paging can be turned off by a flag that both touch handlers check first.
 */
package com.lf.tempcore.tempViews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动翻页的 ViewPager
 */
public class TempSideSlipViewPager extends ViewPager {
    private boolean mPagingEnabled = true;

    public TempSideSlipViewPager(Context context) {
        super(context);
    }

    public TempSideSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false 时不能滑动翻页，只能 setCurrentItem
     */
    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is off, this returns false without passing the event to the pager, so the
        // pager neither scrolls nor consumes the touch.
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets the children keep the touch stream.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
