package com.fenmevio.android.edumap.activities.comWeb;

import android.webkit.WebView;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.ActTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Web page. */
public class ActWebTest extends AppTest {

    /** Opens the page as the app does and returns the URL its WebView loaded. */
    private static String open(String title, String url) {
        // startIntent only starts the intent from the host; nextStarted hands that intent over so
        // the test can start ActWeb with it.
        ActWeb.startIntent(start(ActTest.class), title, url);
        ActWeb web = start(ActWeb.class, nextStarted());
        assertEquals(title, ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        return shadowOf((WebView) web.findViewById(R.id.act_webView)).getLastLoadedUrl();
    }

    @Test
    public void titleShownAndUrlLoadedWithSchemeAddedWhenMissing() {
        assertEquals("http://www.example.com/about", open("关于我们", "www.example.com/about"));
        assertEquals("https://www.example.com/a", open("协议", "https://www.example.com/a"));
        assertEquals("http://www.example.com/b", open("帮助", "http://www.example.com/b"));
    }
}
