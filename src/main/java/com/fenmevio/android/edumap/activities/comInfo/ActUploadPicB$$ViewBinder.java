/*
 * Connects an ActUploadPicB to its views: the view with id pic is found and cast into gv_pic, and
 * the back and confirm views each get a debouncing listener that passes the tapped view to
 * OnViewClicked, which tells them apart by id.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActUploadPicB$$ViewBinder<T extends ActUploadPicB> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'gv_pic'");
    target.gv_pic = finder.castView(view, R.id.pic, "field 'gv_pic'");
    view = finder.findRequiredView(source, R.id.back, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
  }

  /**
   * Clears only gv_pic; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.gv_pic = null;
  }
}
