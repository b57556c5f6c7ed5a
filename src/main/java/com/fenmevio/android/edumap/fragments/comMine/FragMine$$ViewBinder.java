/*
 * Binds the views of the inflated FragMine layout to the fragment's fields and click handler
 * through ButterKnife. bind looks up each id in source through the Finder and casts it into the
 * matching field. For each clickable id it attaches a DebouncingOnClickListener that passes the
 * tapped view to target.OnViewClicked, so a single switch on the view id handles all six clickable
 * views. unbind clears the same seven fields but leaves the listeners on the views.
 */
package com.fenmevio.android.edumap.fragments.comMine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempViews.TempRoundImage;

public class FragMine$$ViewBinder<T extends com.fenmevio.android.edumap.fragments.comMine.FragMine> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.icon, "field 'iv_icon' and method 'OnViewClicked'");
    target.iv_icon = (TempRoundImage) finder.castView(view, R.id.icon, "field 'iv_icon'");
    // The debouncing listener drops a click that arrives before an earlier click has been handled,
    // so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    // The name and auth labels are only read into fields and get no click listener.
    view = (View) finder.findRequiredView(source, R.id.name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.auth, "field 'tv_auth'");
    target.tv_auth = (TextView) finder.castView(view, R.id.auth, "field 'tv_auth'");
    view = (View) finder.findRequiredView(source, R.id.logout, "field 'btn_logout' and method 'OnViewClicked'");
    target.btn_logout = (Button) finder.castView(view, R.id.logout, "field 'btn_logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.authenticationInfo, "field 'll_authenticationInfo' and method 'OnViewClicked'");
    target.ll_authenticationInfo = (LinearLayout) finder.castView(view, R.id.authenticationInfo, "field 'll_authenticationInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.yuE, "field 'll_yuE' and method 'OnViewClicked'");
    target.ll_yuE = (LinearLayout) finder.castView(view, R.id.yuE, "field 'll_yuE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share, "field 'll_share' and method 'OnViewClicked'");
    target.ll_share = (LinearLayout) finder.castView(view, R.id.share, "field 'll_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    // changPwd is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.changPwd, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  /**
   * Nulling the fields stops the fragment from holding views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_auth = null;
    target.btn_logout = null;
    target.ll_authenticationInfo = null;
    target.ll_yuE = null;
    target.ll_share = null;
  }
}
