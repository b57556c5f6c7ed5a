/*
 * Base activity for subclasses that supplies the setup hooks, toasts, one lazily created progress
 * dialog that is reused across calls and dismissed in onDestroy, and optional keyboard hiding when
 * a touch lands outside the focused EditText.
 */
package com.lf.tempcore.tempActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Activity 基类：onCreate 依次调用 initContentView、findViews、setListeners、bindValues；
 * setContentView 后立即绑定 ButterKnife
 */
public abstract class TempActivity extends AppCompatActivity {
    /**
     * Created on the first showProgressDialog and reused afterward, so each activity has at most
     * one dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * 点击输入框以外区域时收起软键盘
     */
    private boolean mKeyboardAutoHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so the window exists before initContentView sets the layout.
        super.onCreate(savedInstanceState);
        initContentView(savedInstanceState);
        findViews();
        setListeners();
        bindValues();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A subclass that calls setContentView(int) in initContentView gets its annotated views
        // bound before findViews; the other setContentView overloads are not overridden and do not
        // bind.
        ButterKnife.bind(this);
    }

    /**
     * 设置布局
     */
    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void findViews();

    /**
     * 创建监听、View 回调和 Presenter
     */
    protected abstract void setListeners();

    /**
     * 绑定数据、发起请求
     */
    protected abstract void bindValues();

    /**
     * 点击事件（ButterKnife @OnClick）
     */
    protected abstract void OnViewClicked(View v);

    public Activity getTempContext() {
        return this;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showConnectedFaildToast() {
        showToast("网络连接失败，请检查网络");
    }

    public void showProgressDialog(boolean cancelable) {
        // Showing a dialog on a finishing activity can fail with a window error, so the call is
        // dropped.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        // Applied on every call, so for the reused dialog the last caller's cancelable flag wins.
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // The guard keeps repeated calls from showing the dialog a second time.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void setKeyboardAutoHide(boolean autoHide) {
        mKeyboardAutoHide = autoHide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one tap hides the keyboard once instead of on every move
        // event.
        if (mKeyboardAutoHide && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // Raw coordinates are screen based, like getGlobalVisibleRect, so both are in one
                // space; a tap inside the field keeps the keyboard open.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    focus.clearFocus();
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super keeps the dialog's window from leaking once the activity is
        // gone.
        dismissProgressDialog();
        super.onDestroy();
    }
}
