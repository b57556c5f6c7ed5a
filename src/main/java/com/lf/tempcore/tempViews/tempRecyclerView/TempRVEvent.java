/*
 * Adapter operations for inserting data from a start position, clearing, and switching the
 * load-more footer between more, no-more, error, paused and stopped states.
 */
package com.lf.tempcore.tempViews.tempRecyclerView;

import android.view.View;

public interface TempRVEvent {

    void addData(int positionStart);

    void clear();

    void pauseLoadMore();

    void resumeLoadMore();

    void setErrorMore(View view);

    void setMore(final View view, final TempRVCommonAdapter.OnLoadMoreListener listener);

    void setNoMore(View view);

    void stopLoadMore();
}
