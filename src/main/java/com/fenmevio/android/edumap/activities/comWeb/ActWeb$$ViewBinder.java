/*
 * Binds the view with id act_webView to an ActWeb's mActWebView field, failing when the layout
 * lacks that view. On unbind it clears the field so the activity stops holding the view.
 */
package com.fenmevio.android.edumap.activities.comWeb;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fenmevio.android.edumap.R;

public class ActWeb$$ViewBinder<T extends com.fenmevio.android.edumap.activities.comWeb.ActWeb> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_webView, "field 'mActWebView'");
    target.mActWebView = finder.castView(view, R.id.act_webView, "field 'mActWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mActWebView = null;
  }
}
