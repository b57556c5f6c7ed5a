/*
 * Connects ActUploadPicA to its layout. bind looks up each required view by id, stores four of
 * them in the activity's fields and sends clicks from four others to the single OnViewClicked
 * method. unbind clears the stored fields again. bind must run after the layout is set, because
 * every lookup here is required.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActUploadPicA$$ViewBinder<T extends com.fenmevio.android.edumap.activities.comInfo.ActUploadPicA> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // renamed layout id breaks binding here rather than at first use of the field.
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.pic, "field 'gv_pic'");
    target.gv_pic = finder.castView(view, R.id.pic, "field 'gv_pic'");
    view = finder.findRequiredView(source, R.id.allChoicePic, "field 'iv_allChoicePic'");
    target.iv_allChoicePic = finder.castView(view, R.id.allChoicePic, "field 'iv_allChoicePic'");
    view = finder.findRequiredView(source, R.id.allChoice, "field 'tv_allChoice'");
    target.tv_allChoice = finder.castView(view, R.id.allChoice, "field 'tv_allChoice'");
    // All four click targets share one handler, and OnViewClicked tells them apart by view id.
    // DebouncingOnClickListener filters rapid repeated taps.
    view = finder.findRequiredView(source, R.id.back, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upload, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_allChoice, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.gv_pic = null;
    target.iv_allChoicePic = null;
    target.tv_allChoice = null;
  }
}
