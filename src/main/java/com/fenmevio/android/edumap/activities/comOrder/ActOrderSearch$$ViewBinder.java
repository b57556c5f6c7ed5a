/*
 * Binds the order search screen's back image, title, search image and refreshing list to the
 * target's fields by resource id, and sends taps on the back view to OnViewClicked. Every id is
 * required, so a layout that misses one makes binding fail with the quoted description.
 */
package com.fenmevio.android.edumap.activities.comOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRefreshRecyclerView;

public class ActOrderSearch$$ViewBinder<T extends ActOrderSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.backPic, "field 'iv_backPic'");
    target.iv_backPic = (ImageView) finder.castView(view, R.id.backPic, "field 'iv_backPic'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.searchPic, "field 'iv_searchPic'");
    target.iv_searchPic = (ImageView) finder.castView(view, R.id.searchPic, "field 'iv_searchPic'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (TempRefreshRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The back view is only a click target and is not stored in a field, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Clears the four stored fields; the back view keeps its listener.
   */
  @Override public void unbind(T target) {
    target.iv_backPic = null;
    target.tv_title = null;
    target.iv_searchPic = null;
    target.recyclerView = null;
  }
}
