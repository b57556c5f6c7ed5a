/*
 * Checks the update prompt that ActHome raises when the server reports a newer version. Accepting
 * it must start DownloadService with the APK cache path, and running that service must end in an
 * install intent whose content begins with the zip signature. The second test finishes ActHome
 * before the version answer arrives and expects no alert afterwards. The service is built and
 * started by hand because Robolectric records started services without running them.
 */
package com.fenmevio.android.edumap.module.utils.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.config.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check on ActHome, and the download it starts. */
public class UpDateCheckerTest extends AppTest {

    @Test
    public void newerServerVersionOffersTheApkForInstall() throws Exception {
        logIn();
        start(ActHome.class);
        AlertDialog dialog = waitForAlert();
        assertEquals("亲，有最新的版本，更精彩的内容，快去更新吧！",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, so the service start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(Constants.SDCARD_CACHE_PATH_APKPATH, service.getStringExtra("savePath"));
        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);

        final Intent[] install = new Intent[1];
        // The install intent comes only after the download finishes, so started intents are polled
        // and any without ACTION_VIEW are dropped.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                install[0] = nextStarted();
                return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
            }
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new File(Constants.SDCARD_CACHE_PATH_APKPATH, "update.apk").isFile());
        byte[] head = new byte[2];
        // Reading through the content resolver checks that the intent's Uri opens, not only that
        // the file exists.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install[0].getData())) {
            assertEquals(2, in.read(head));
        }
        // An APK is a zip archive, so its first two bytes are the ASCII letters PK.
        assertEquals("PK", new String(head, "US-ASCII"));
    }

    @Test
    public void homeClosedBeforeTheAnswerShowsNoDialog() throws Exception {
        logIn();
        // Finishing right after create() closes the activity while its version query may still be
        // pending.
        Robolectric.buildActivity(ActHome.class).create().get().finish();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Once the query has reached the server, settle() lets its answer come back to the
                // finished activity before the dialogs are checked.
                return server.requests().toString().contains("queryVerConfiguration");
            }
        });
        settle();
        // Any AlertDialog shown fails the test; dialogs of other types are allowed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertDialog);
        }
    }
}
