/*
 * Connects the order fragment's layout to its fields and click handler through the ButterKnife
 * view binder. bind looks up each view in the inflated source, casts it into the matching field of
 * the target, and hooks a click listener on four views that calls the target's OnViewClicked.
 * unbind clears those same fields, so the target must be bound again before any of them is used.
 */
package com.fenmevio.android.edumap.fragments.comOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class FragOrder$$ViewBinder<T extends FragOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.searchPic, "field 'iv_searchPic'");
    target.iv_searchPic = finder.castView(view, R.id.searchPic, "field 'iv_searchPic'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'tv_startTime' and method 'OnViewClicked'");
    target.tv_startTime = finder.castView(view, R.id.startTime, "field 'tv_startTime'");
    // Start date, end date, search button and search icon all share OnViewClicked, which tells
    // them apart by view id; the debouncing listener drops repeated taps that arrive before the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTime, "field 'tv_endTime' and method 'OnViewClicked'");
    target.tv_endTime = finder.castView(view, R.id.endTime, "field 'tv_endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.doSearch, "field 'btn_doSearch' and method 'OnViewClicked'");
    target.btn_doSearch = finder.castView(view, R.id.doSearch, "field 'btn_doSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The search icon gets only a click binding and no field, so unbind has nothing of its own to
    // clear.
    view = finder.findRequiredView(source, R.id.search, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.iv_searchPic = null;
    target.ll_search = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.btn_doSearch = null;
    target.recyclerView = null;
  }
}
