/*
 * Binds the code-entry screen's views to ActForgetPwdB. The phone text, the code field, the resend
 * timer button and the next button are stored on the target. Clicks on resend, next and back all
 * go to its single OnViewClicked, which tells them apart by view id. unbind nulls the four stored
 * fields so the activity no longer holds the views.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.module.utils.WHawkTimerBtn;

public class ActForgetPwdB$$ViewBinder<T extends com.fenmevio.android.edumap.activities.comLogin.ActForgetPwdB> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R.id.phoneNum is also used on the first screen, but each id is resolved within this
    // activity's own layout, where it is cast to a TextView instead of an edit field.
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'tv_phoneNum'");
    target.tv_phoneNum = finder.castView(view, R.id.phoneNum, "field 'tv_phoneNum'");
    view = finder.findRequiredView(source, R.id.idCode, "field 'et_idCode'");
    target.et_idCode = finder.castView(view, R.id.idCode, "field 'et_idCode'");
    view = finder.findRequiredView(source, R.id.sendValide, "field 'sendValide' and method 'OnViewClicked'");
    target.sendValide = finder.castView(view, R.id.sendValide, "field 'sendValide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'btn_next' and method 'OnViewClicked'");
    target.btn_next = finder.castView(view, R.id.next, "field 'btn_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    // back is bound for clicks only, with no field, so unbind leaves it out.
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
    target.tv_phoneNum = null;
    target.et_idCode = null;
    target.sendValide = null;
    target.btn_next = null;
  }
}
