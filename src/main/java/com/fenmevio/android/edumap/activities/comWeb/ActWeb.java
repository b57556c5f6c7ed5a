/*
 * Shows one web page under a toolbar title, both passed in through startIntent as intent extras.
 * findViews reads the extras, sets the title and hands mActWebView to a TempWebHelper that loads
 * the URL. The activity keeps the helper for its whole life and reloads its web view on every
 * pause. onDestroy destroys the helper.
 */
package com.fenmevio.android.edumap.activities.comWeb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempWebComponment.TempWebHelper;

/**
 * webView 所有的汇聚界面
 */
public class ActWeb extends TempActivity {
    @Bind(R.id.act_webView)
    WebView mActWebView;

    private TempWebHelper mHelper;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_web_layout);
    }

    /**
     * The title travels under the "search_type" key and the URL under "search_key". findViews
     * reads the same keys, so both places must change together.
     */
    public static void startIntent(Context cxt, String title, String uri) {
        Intent intent = new Intent(cxt, ActWeb.class);
        intent.putExtra("search_type", title);
        intent.putExtra("search_key", uri);
        cxt.startActivity(intent);
    }

    @Override
    protected void findViews() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("search_type");
        String url = intent.getStringExtra("search_key");
        Toolbar toolbarTop = findViewById(R.id.toolbar_top);
        toolbarTop.setNavigationIcon(R.mipmap.body_actionbar_back_icon_transparent);
        TextView mTitle = toolbarTop.findViewById(R.id.toolbar_title);
        mTitle.setText(title);
        // The null check makes one helper per activity instance, so the page loads only once even
        // if findViews runs again.
        if (mHelper == null) {
            mHelper = new TempWebHelper(mActWebView, this);
            if (url.startsWith("http://") || url.startsWith("https://")) {
                mHelper.loadWeb(url);
            } else {
                mHelper.loadWeb("http://" + url);
            }
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause reloads the current page through the helper's web view, and does nothing if
        // the helper returns no view.
        WebView webView = mHelper.getWeb();
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released only if findViews created it.
        if (mHelper != null) {
            mHelper.destroy();
        }
    }
}
