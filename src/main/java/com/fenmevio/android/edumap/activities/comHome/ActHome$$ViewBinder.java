/*
 * Binds ActHome's six view fields and three click handlers to views found in a source, and clears
 * the fields again. bind looks up each id with findRequiredView, which throws when the view is
 * missing, and casts the view into its field. It sends clicks on the index0 frame, index1 frame
 * and index2 image to OnViewClicked through DebouncingOnClickListener, which suppresses rapid
 * repeat clicks.
 */
package com.fenmevio.android.edumap.activities.comHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempViews.TempSideSlipViewPager;

public class ActHome$$ViewBinder<T extends com.fenmevio.android.edumap.activities.comHome.ActHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener calls target rather than reading view,
    // so reassigning it later does not change earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.act_home_index_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.act_home_index_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.act_home_index0_image, "field 'act_home_index0_image'");
    target.act_home_index0_image = finder.castView(view, R.id.act_home_index0_image, "field 'act_home_index0_image'");
    view = finder.findRequiredView(source, R.id.act_home_index1_image, "field 'act_home_index1_image'");
    target.act_home_index1_image = finder.castView(view, R.id.act_home_index1_image, "field 'act_home_index1_image'");
    // The index1 frame is both a field and a click target, so it gets a cast and a listener.
    view = finder.findRequiredView(source, R.id.act_home_index1_frame, "field 'act_home_index1_frame' and method 'OnViewClicked'");
    target.act_home_index1_frame = finder.castView(view, R.id.act_home_index1_frame, "field 'act_home_index1_frame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_index2_frame, "field 'act_home_index2_frame'");
    target.act_home_index2_frame = finder.castView(view, R.id.act_home_index2_frame, "field 'act_home_index2_frame'");
    // For column 2 the click goes on the image, not on the index2 frame bound just above, which
    // gets no listener.
    view = finder.findRequiredView(source, R.id.act_home_index2_image, "field 'act_home_index2_image' and method 'OnViewClicked'");
    target.act_home_index2_image = finder.castView(view, R.id.act_home_index2_image, "field 'act_home_index2_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    // The index0 frame has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.act_home_index0_frame, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  /**
   * Only the six fields are nulled; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.act_home_index0_image = null;
    target.act_home_index1_image = null;
    target.act_home_index1_frame = null;
    target.act_home_index2_frame = null;
    target.act_home_index2_image = null;
  }
}
