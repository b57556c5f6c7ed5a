/*
 * Checks where the welcome page leads after its three-second delay. launch advances the main
 * looper 2900 ms, expects nothing started yet, then 100 ms more, and expects the page to be
 * finishing and a next screen started. The first launch goes to the guide, whose enter button
 * opens login; later launches go to login, or to home once logged in.
 */
package com.fenmevio.android.edumap.activities.comWelcome;

import android.content.Intent;
import android.os.Looper;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.activities.comLogin.ActLogin;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch. */
public class ActWelcomePageTest extends AppTest {

    /** Launches the welcome page and lets its 3 s pass; returns the screen it opened. */
    private static String launch() {
        ActWelcomePage welcome = start(ActWelcomePage.class);
        // At 2900 ms nothing may have started, and the extra 100 ms reaching 3000 ms must trigger
        // the switch, which pins the delay to that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(welcome.isFinishing());
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensTheGuideWhichLeadsToLogin() {
        assertEquals(ActGuide.class.getName(), launch());
        // The guide is started on its own with an empty intent, since launch has already consumed
        // the intent that opened it.
        ActGuide guide = start(ActGuide.class, new Intent());
        click(guide, R.id.guide_enter);
        assertEquals(ActLogin.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchesOpenLoginOrHomeWhenLoggedIn() throws Exception {
        // The first launch uses up the first-run state, so the next launch within the same test
        // goes to login.
        launch();
        assertEquals(ActLogin.class.getName(), launch());
        logIn();
        assertEquals(ActHome.class.getName(), launch());
    }
}
