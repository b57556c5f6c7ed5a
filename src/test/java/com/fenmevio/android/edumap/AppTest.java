package com.fenmevio.android.edumap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.activities.comLogin.ActLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets a fresh backend stand-in on 127.0.0.1 and the server
 * setting pointing at it. Replies reach the main thread, which the tests run until they arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String USER = "qmx2001";
    public static final String PASSWORD = "123456";
    public static final String PHONE = "13800138000";

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps the folders of the first app it served; each test's app has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        server = BackendServer.start(0);
        System.setProperty("edumap.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds, for at most 10 s. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main thread for a moment, so that replies from the server arrive. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start the given activity and returns its intent. */
    protected static Intent waitForStarted(final Class<? extends Activity> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = nextStarted();
                if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the given toast text. */
    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
        assertEquals(text, lastToast());
    }

    /** Waits for the app's AlertDialog to show and returns it (a progress dialog may come after it). */
    protected static AlertDialog waitForAlert() throws Exception {
        final AlertDialog[] found = new AlertDialog[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof AlertDialog && dialog.isShowing()) {
                        found[0] = (AlertDialog) dialog;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through ActLogin, as a user does, and waits for ActHome. */
    protected static void logIn(String user, String password) throws Exception {
        ActLogin login = start(ActLogin.class);
        type(login, R.id.account, user);
        type(login, R.id.pwd, password);
        click(login, R.id.login);
        waitForStarted(ActHome.class);
    }

    protected static void logIn() throws Exception {
        logIn(USER, PASSWORD);
    }
}
