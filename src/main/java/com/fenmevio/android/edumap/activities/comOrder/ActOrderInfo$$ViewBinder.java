/*
 * Looks up each view of the order detail screen in the given source by its resource id, casts it
 * to the field's type and stores it on the target activity. Clicks on the back, phone and more
 * views are routed to the target's OnViewClicked through debouncing listeners. unbind clears the
 * same fifteen fields again.
 */
package com.fenmevio.android.edumap.activities.comOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActOrderInfo$$ViewBinder<T extends ActOrderInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is looked up as required, so a layout that lacks any of them makes binding fail with
   * the quoted description. That description names the field and, where there is one, the click
   * method the view was needed for. One local view variable is reused for each lookup, so a
   * listener must be attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnViewClicked'");
    target.back = (LinearLayout) finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops rapid repeat taps and forwards the tap to OnViewClicked, where
    // the back id finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.orderNum, "field 'tv_orderNum'");
    target.tv_orderNum = (TextView) finder.castView(view, R.id.orderNum, "field 'tv_orderNum'");
    view = (View) finder.findRequiredView(source, R.id.date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.date, "field 'tv_date'");
    view = (View) finder.findRequiredView(source, R.id.icon, "field 'iv_icon'");
    target.iv_icon = (ImageView) finder.castView(view, R.id.icon, "field 'iv_icon'");
    view = (View) finder.findRequiredView(source, R.id.courseName, "field 'tv_courseName'");
    target.tv_courseName = (TextView) finder.castView(view, R.id.courseName, "field 'tv_courseName'");
    view = (View) finder.findRequiredView(source, R.id.classHours, "field 'tv_classHours'");
    target.tv_classHours = (TextView) finder.castView(view, R.id.classHours, "field 'tv_classHours'");
    view = (View) finder.findRequiredView(source, R.id.price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.price, "field 'tv_price'");
    view = (View) finder.findRequiredView(source, R.id.totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = (TextView) finder.castView(view, R.id.totalPrice, "field 'tv_totalPrice'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.name, "field 'tv_name'");
    // The phone text view is both a stored field and a click target, and OnViewClicked dials the
    // number it shows.
    view = (View) finder.findRequiredView(source, R.id.phone, "field 'tv_phone' and method 'OnViewClicked'");
    target.tv_phone = (TextView) finder.castView(view, R.id.phone, "field 'tv_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.address, "field 'tv_address'");
    view = (View) finder.findRequiredView(source, R.id.remarks, "field 'tv_remarks'");
    target.tv_remarks = (TextView) finder.castView(view, R.id.remarks, "field 'tv_remarks'");
    // Tapping the ll_more row goes through OnViewClicked, which switches the remarks between three
    // lines and their full length.
    view = (View) finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'OnViewClicked'");
    target.ll_more = (LinearLayout) finder.castView(view, R.id.ll_more, "field 'll_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.moreText, "field 'tv_moreText'");
    target.tv_moreText = (TextView) finder.castView(view, R.id.moreText, "field 'tv_moreText'");
    view = (View) finder.findRequiredView(source, R.id.moreImage, "field 'iv_moreImage'");
    target.iv_moreImage = (ImageView) finder.castView(view, R.id.moreImage, "field 'iv_moreImage'");
  }

  /**
   * Only the fields are nulled here; the click listeners stay on the views and still capture the
   * target.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tv_orderNum = null;
    target.tv_date = null;
    target.iv_icon = null;
    target.tv_courseName = null;
    target.tv_classHours = null;
    target.tv_price = null;
    target.tv_totalPrice = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_remarks = null;
    target.ll_more = null;
    target.tv_moreText = null;
    target.iv_moreImage = null;
  }
}
