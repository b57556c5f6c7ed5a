/*
 * Wires the first forgot-password screen's views to ActForgetPwdA. bind finds the phone field and
 * the next button by id, stores them on the target, and sends clicks on next and back to its
 * OnViewClicked; unbind clears the two stored fields.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;
import com.rey.material.widget.Button;

public class ActForgetPwdA$$ViewBinder<T extends com.fenmevio.android.edumap.activities.comLogin.ActForgetPwdA> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'et_phoneNum'");
    target.et_phoneNum = finder.castView(view, R.id.phoneNum, "field 'et_phoneNum'");
    view = finder.findRequiredView(source, R.id.next, "field 'btn_next' and method 'OnViewClicked'");
    target.btn_next = finder.castView(view, R.id.next, "field 'btn_next'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // current one, so a quick double tap on next sends only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    // back gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_phoneNum = null;
    target.btn_next = null;
  }
}
