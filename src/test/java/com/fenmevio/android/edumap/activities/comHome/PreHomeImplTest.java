/*
 * Calls PreHomeImpl.queryAdvertismentById with a recording view and checks the three outcomes. A
 * known id delivers the ad through onQueryAdvertismentById. An unknown id gets the server's
 * message through toast. With no active network, onError is called before any request goes out.
 * Each query gets a fresh AdView, so the fields reflect only that one call.
 */
package com.fenmevio.android.edumap.activities.comHome;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.fragments.comInfo.ViewFragOrderI;
import com.fenmevio.android.edumap.responses.RespAd;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Advertisement lookup. */
public class PreHomeImplTest extends AppTest {

    @Test
    public void adFoundOrServerMessageOrOffline() throws Exception {
        // The ad reply arrives asynchronously, so the test polls until the view has been given it.
        AdView found = query("1");
        waitUntil(() -> found.ad != null);
        assertEquals("寒假班火热招生中", found.ad.getResult().getTitle());
        // The ad URL is expected to point at the test server, which shows the link was built from
        // the server's reply.
        assertTrue(found.ad.getResult().getUrl().startsWith(server.url()));
        assertNull(found.toast);

        // With id 99 the server has no ad; the presenter passes the server's message to toast and
        // never calls onQueryAdvertismentById.
        AdView missing = query("99");
        waitUntil(() -> missing.toast != null);
        assertEquals("广告不存在", missing.toast);
        assertNull(missing.ad);

        ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes MainApplication report no connection, which
        // AdView.checkNetWork passes on to the presenter.
        shadowOf(cm).setActiveNetworkInfo(null);
        AdView offline = query("1");
        // No wait is needed here: the offline error is reported inside queryAdvertismentById
        // itself.
        assertEquals("网络异常", offline.error);
        // Settling first gives any stray reply time to arrive, so the null check proves no ad came
        // back.
        settle();
        assertNull(offline.ad);
    }

    private static AdView query(String id) {
        AdView view = new AdView();
        new PreHomeImpl(view).queryAdvertismentById(id);
        return view;
    }

    /** The view, checking the network as the app's views do, keeping what it is told. */
    private static class AdView implements ViewFragOrderI {
        RespAd ad;
        String toast;
        String error;

        public void onQueryAdvertismentById(RespAd data) {
            ad = data;
        }

        /**
         * The network state is read from the application and not hard-coded, so the shadowed
         * ConnectivityManager above takes effect.
         */
        public TempNetType checkNetWork() {
            return MainApplication.getInstance().getNetType();
        }

        public void setTitle(String title) {}

        public void showPro() {}

        public void dismissPro() {}

        public void toast(String message) {
            toast = message;
        }

        public void showConntectError() {}

        public void onError(TempErrorCode code, String message) {
            error = message;
        }
    }
}
