/*
 * Checks the mine tab of ActHome. One test waits for the avatar and profile labels, taps each
 * entry and expects its activity, and checks the share chooser; the other logs out and expects the
 * login screen with the login state cleared. mineTab() logs in and switches tabs, tap() clicks and
 * then runs the main looper so the started intent is recorded before the check, and next() drains
 * started intents until one has the wanted action.
 */
package com.fenmevio.android.edumap.fragments.comMine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.activities.comLogin.ActLogin;
import com.fenmevio.android.edumap.activities.comMine.ActAccount;
import com.fenmevio.android.edumap.activities.comMine.ActChangePwd;
import com.fenmevio.android.edumap.activities.comMine.ActPersonalCenter;
import com.fenmevio.android.edumap.activities.comMine.ActRenZhengInfo;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab. */
public class FragMineTest extends AppTest {

    @Test
    public void showsTheProfileAndItsEntriesOpenTheirScreens() throws Exception {
        final View mine = mineTab();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable icon = ((ImageView) mine.findViewById(R.id.icon)).getDrawable();
                // the avatar from the server is 64 px wide; the placeholder is not
                return icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap().getWidth() == 64;
            }
        });
        assertEquals("王老师", text(mine, R.id.name));
        assertEquals("未认证", text(mine, R.id.auth));

        // Each tap is checked before the next, so one entry's started activity cannot be taken for
        // another's.
        tap(mine, R.id.icon);
        waitForStarted(ActPersonalCenter.class);
        tap(mine, R.id.authenticationInfo);
        waitForStarted(ActRenZhengInfo.class);
        tap(mine, R.id.yuE);
        waitForStarted(ActAccount.class);
        tap(mine, R.id.changPwd);
        waitForStarted(ActChangePwd.class);

        tap(mine, R.id.share);
        // The share entry wraps the SEND intent in a chooser, so the intent that carries the text
        // is read from EXTRA_INTENT.
        Intent chooser = next(Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the shared text is fixed; whatever comes before the download path is
        // left free.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/portal/appDownload.do"));
    }

    @Test
    public void logoutOpensLogin() throws Exception {
        View mine = mineTab();
        tap(mine, R.id.logout);
        waitForStarted(ActLogin.class);
        // The login flag must be cleared in the stored config, not just the screen switched.
        assertFalse(TempLoginConfig.sf_getLoginState());
    }

    /** Logs in, opens ActHome and switches to the mine tab. */
    private static View mineTab() throws Exception {
        logIn();
        ActHome home = start(ActHome.class);
        // act_home_index2_image is clicked as the mine tab's control; the loop then finds FragMine
        // by type instead of by position.
        click(home, R.id.act_home_index2_image);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragMine) {
                return f.getView();
            }
        }
        throw new AssertionError("no FragMine");
    }

    /** The next started intent with the given action, skipping the others. */
    private static Intent next(String action) {
        // nextStarted() gives null once no started intent is left, which ends the loop and reaches
        // the AssertionError; intents with other actions are used up on the way.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        throw new AssertionError("nothing started with " + action);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Running the main looper lets work posted by the click finish before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
