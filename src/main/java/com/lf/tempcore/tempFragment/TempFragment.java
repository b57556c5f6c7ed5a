/*
 * Base fragment that runs its setup inside onCreateView and returns the inflated view. Toasts and
 * one reused progress dialog go through getActivity and are skipped while the fragment is
 * detached; the dialog is dismissed along with the view.
 */
package com.lf.tempcore.tempFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Fragment 基类：onCreateView 中 initViews 得到布局，绑定 ButterKnife，再调用 setListeners、bundleValues
 */
public abstract class TempFragment extends Fragment {
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        // Binding must follow initViews because it needs the inflated view; setListeners and
        // bundleValues can then use the bound fields.
        ButterKnife.bind(this, view);
        setListeners();
        bundleValues();
        return view;
    }

    /**
     * 创建布局
     */
    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 创建监听、View 回调和 Presenter
     */
    protected abstract void setListeners();

    /**
     * 绑定数据、发起请求
     */
    protected abstract void bundleValues();

    /**
     * 点击事件（ButterKnife @OnClick）
     */
    protected abstract void OnViewClicked(View v);

    public void showToast(String message) {
        // getActivity is null while detached, so the toast is skipped instead of failing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showConnectedFaildToast() {
        showToast("网络连接失败，请检查网络");
    }

    public void showProgressDialog(boolean cancelable) {
        // No dialog is shown without a live, non-finishing host activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中...");
        }
        // Reapplied on every call, so the latest flag applies to the reused dialog.
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed with the view rather than in onDestroy, so the dialog does not outlive the
        // fragment's layout.
        dismissProgressDialog();
        super.onDestroyView();
    }
}
