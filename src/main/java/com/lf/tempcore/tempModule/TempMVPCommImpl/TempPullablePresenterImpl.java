/*
 * Drives a paged list. requestRefresh loads page 1 through createObservable and
 * TempRemoteApiFactory.executeMethod, and requestLoadmore loads the page after the last one that
 * loaded. Results go to the view's onRefresh or onLoadmore, followed by the matching status call.
 * mPage tracks the last page that loaded, and mLoadingMore allows only one load-more request at a
 * time.
 */
package com.lf.tempcore.tempModule.TempMVPCommImpl;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import rx.Observable;

/**
 * 分页列表的 Presenter：刷新取第一页交给 onRefresh，加载更多取下一页交给 onLoadmore
 */
public abstract class TempPullablePresenterImpl<T> {
    /**
     * createObservable 的 requestType：刷新
     */
    private static final int REQUEST_REFRESH = 1;
    /**
     * createObservable 的 requestType：加载更多
     */
    private static final int REQUEST_LOADMORE = 2;
    private static final int PAGE_SIZE = 10;

    private TempPullableViewI<T> mView;
    /**
     * 已加载到的页码
     */
    private int mPage = 1;
    private boolean mLoadingMore;

    public TempPullablePresenterImpl(TempPullableViewI<T> view) {
        mView = view;
    }

    /**
     * 创建某一页的请求
     */
    public abstract Observable<T> createObservable(int page, int pageSize, int requestType);

    public void requestRefresh() {
        mView.showPullableProgressDialog();
        TempRemoteApiFactory.executeMethod(createObservable(1, PAGE_SIZE, REQUEST_REFRESH), new TempRemoteApiFactory.OnCallBack<T>() {
            @Override
            public void onSucceed(T data) {
                // The page resets only on success, so a failed refresh keeps the old position.
                mPage = 1;
                mView.onRefresh(data);
                mView.refreshStatus(true);
            }

            @Override
            public void onCompleted() {
                mView.dismissPullableProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.refreshStatus(false);
                mView.dismissPullableProgressDialog();
            }
        });
    }

    public void requestLoadmore() {
        // Repeat calls are dropped while a request is pending, for example when a scroll fires
        // twice.
        if (mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        // The next page is computed now but committed only on success: from mPage 3 this asks for
        // page 4, and if it fails mPage stays 3, so a retry asks for 4 again.
        final int page = mPage + 1;
        TempRemoteApiFactory.executeMethod(createObservable(page, PAGE_SIZE, REQUEST_LOADMORE), new TempRemoteApiFactory.OnCallBack<T>() {
            @Override
            public void onSucceed(T data) {
                mPage = page;
                mView.onLoadmore(data);
                mView.loadMoreStatus(true);
            }

            @Override
            public void onCompleted() {
                // Cleared here and in onError, so the next load-more is allowed once this one
                // ends.
                mLoadingMore = false;
            }

            @Override
            public void onError(Throwable e) {
                mLoadingMore = false;
                mView.loadMoreStatus(false);
            }
        });
    }
}
