/*
 * ButterKnife binder for the certification success screen: it binds the confirm button and
 * forwards its debounced clicks to OnViewClicked, and unbind clears that field.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActRenZhengSucceed$$ViewBinder<T extends com.fenmevio.android.edumap.activities.comMine.ActRenZhengSucceed> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no confirm id.
    view = finder.findRequiredView(source, R.id.confirm, "field 'btn_confirm' and method 'OnViewClicked'");
    target.btn_confirm = finder.castView(view, R.id.confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btn_confirm = null;
  }
}
