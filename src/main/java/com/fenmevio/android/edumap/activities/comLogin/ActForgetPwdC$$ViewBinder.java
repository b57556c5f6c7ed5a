/*
 * Attaches ActForgetPwdC's views: both password fields, their two show/hide icons and the confirm
 * button are stored on the target. Clicks on the icons, on confirm and on back are forwarded to
 * OnViewClicked. unbind clears the five stored fields.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActForgetPwdC$$ViewBinder<T extends com.fenmevio.android.edumap.activities.comLogin.ActForgetPwdC> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description, naming the field or method it serves, if the
    // id is missing from the layout. A renamed id therefore shows up when the screen opens instead
    // of as a null view later.
    view = finder.findRequiredView(source, R.id.newPwd, "field 'et_newPwd'");
    target.et_newPwd = finder.castView(view, R.id.newPwd, "field 'et_newPwd'");
    // The show icons are stored as fields as well as click targets because the activity swaps
    // their image on each toggle.
    view = finder.findRequiredView(source, R.id.showNewPwd, "field 'iv_showNewPwd' and method 'OnViewClicked'");
    target.iv_showNewPwd = finder.castView(view, R.id.showNewPwd, "field 'iv_showNewPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmPwd, "field 'et_confirmPwd'");
    target.et_confirmPwd = finder.castView(view, R.id.confirmPwd, "field 'et_confirmPwd'");
    view = finder.findRequiredView(source, R.id.showConfirmPwd, "field 'iv_showConfirmPwd' and method 'OnViewClicked'");
    target.iv_showConfirmPwd = finder.castView(view, R.id.showConfirmPwd, "field 'iv_showConfirmPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "field 'btn_confirm' and method 'OnViewClicked'");
    target.btn_confirm = finder.castView(view, R.id.confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    // back is the only view here with a listener but no field, which is why unbind leaves it out.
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
    target.et_newPwd = null;
    target.iv_showNewPwd = null;
    target.et_confirmPwd = null;
    target.iv_showConfirmPwd = null;
    target.btn_confirm = null;
  }
}
