package com.fenmevio.android.edumap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenmevio.android.edumap.activities.comWelcome.ActWelcomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the host's part only. Starts the backend stand-in, points the server setting
 * at it, launches the launcher activity, lets the welcome delay pass, follows each screen the app
 * opens, writes a PNG of each into target/ and prints the activity it reached.
 * Run with: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(AppStart.Host.class)
public class AppStart {

    /**
     * Robolectric as the host. It draws the screens with its native graphics where its runtime ships
     * them (Linux x86-64, macOS, Windows); on Linux Arm it has none, and the PNGs stay blank.
     */
    public static class Host extends RobolectricTestRunner {
        static {
            boolean linuxArm = System.getProperty("os.name").startsWith("Linux")
                    && System.getProperty("os.arch").startsWith("aarch64");
            System.setProperty("robolectric.graphicsMode", linuxArm ? "LEGACY" : "NATIVE");
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("edumap.server", server.url());
        try {
            Activity activity = Robolectric.buildActivity(ActWelcomePage.class).setup().get();
            for (int n = 1; ; n++) {
                settle();
                shot(activity, n);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            System.out.println("reached " + activity.getClass().getName());
        } finally {
            server.stop();
        }
    }

    /** Lets delayed work (the welcome delay) and replies from the server reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static void shot(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + n + ": " + activity.getClass().getName() + " -> " + file);
    }
}
