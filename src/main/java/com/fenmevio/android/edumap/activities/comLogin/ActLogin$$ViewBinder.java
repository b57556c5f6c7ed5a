/*
 * Connects ActLogin's layout views to its fields and sends their clicks to its handler, using
 * ButterKnife's finder. bind looks up each view by id, casts it to the field's type and stores it
 * on the target. The password icon, the forgot-password text and the login button also get a click
 * listener that calls OnViewClicked with the tapped view. unbind clears the same five fields, so
 * the activity must not use them after unbinding.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActLogin$$ViewBinder<T extends ActLogin> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error reported when this id is absent from
        // the layout, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.account, "field 'et_account'");
        target.et_account = (EditText) finder.castView(view, R.id.account, "field 'et_account'");
        view = finder.findRequiredView(source, R.id.pwd, "field 'et_pwd'");
        target.et_pwd = (EditText) finder.castView(view, R.id.pwd, "field 'et_pwd'");
        view = finder.findRequiredView(source, R.id.showPwd, "field 'iv_showPwd' and method 'OnViewClicked'");
        target.iv_showPwd = (ImageView) finder.castView(view, R.id.showPwd, "field 'iv_showPwd'");
        // DebouncingOnClickListener ignores a tap that follows too closely on another, so rapid
        // repeated taps run OnViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.forgetPwd, "field 'tv_forgetPwd' and method 'OnViewClicked'");
        target.tv_forgetPwd = (TextView) finder.castView(view, R.id.forgetPwd, "field 'tv_forgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login, "field 'btn_login' and method 'OnViewClicked'");
        target.btn_login = (Button) finder.castView(view, R.id.login, "field 'btn_login'");
        // The login button shares the handler with the other two views; OnViewClicked tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_account = null;
        target.et_pwd = null;
        target.iv_showPwd = null;
        target.tv_forgetPwd = null;
        target.btn_login = null;
    }
}
