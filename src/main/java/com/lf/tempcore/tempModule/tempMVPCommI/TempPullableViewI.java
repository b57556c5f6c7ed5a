/*
 * Callbacks a paged list screen implements; TempPullablePresenterImpl hands over page data, then
 * reports success or failure through the status methods.
 */
package com.lf.tempcore.tempModule.tempMVPCommI;

/**
 * 可刷新/加载更多的列表界面
 */
public interface TempPullableViewI<T> {
    void onInit(T t);

    /**
     * 刷新（第一页）返回
     */
    void onRefresh(T t);

    /**
     * 加载更多（下一页）返回
     */
    void onLoadmore(T t);

    void refreshStatus(boolean succeed);

    void loadMoreStatus(boolean succeed);

    void showPullableProgressDialog();

    void dismissPullableProgressDialog();
}
