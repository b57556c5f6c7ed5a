/*
 * Contract for presenters: one request trigger plus the lifecycle callbacks that the screen
 * forwards.
 */
package com.lf.tempcore.tempModule.tempMVPCommI;

/**
 * Presenter 基础接口，生命周期跟随界面
 */
public interface TempPresenterI {
    void sendRequest();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
