/*
 * Wires ActPersonalCenter's layout to its fields and clicks. bind looks up each required view by
 * id from source and casts four of them into the target's fields. It gives the head, back and save
 * views a debouncing listener that forwards to OnViewClicked. unbind clears those four fields
 * again and leaves the listeners in place.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempViews.TempRoundImage;

public class ActPersonalCenter$$ViewBinder<T extends ActPersonalCenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names both the field and the method, so a missing view can be reported
    // against either use.
    view = finder.findRequiredView(source, R.id.head, "field 'iv_head' and method 'OnViewClicked'");
    target.iv_head = finder.castView(view, R.id.head, "field 'iv_head'");
    // Head is both a bound field and a click source, so the same view gets a field assignment and
    // a listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'et_nickname'");
    target.et_nickname = finder.castView(view, R.id.nickname, "field 'et_nickname'");
    view = finder.findRequiredView(source, R.id.phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.authStatus, "field 'tv_authStatus'");
    target.tv_authStatus = finder.castView(view, R.id.authStatus, "field 'tv_authStatus'");
    // Back and save are click sources only, with no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_head = null;
    target.et_nickname = null;
    target.tv_phone = null;
    target.tv_authStatus = null;
  }
}
