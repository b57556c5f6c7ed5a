/*
 * Follows the profile flow from the home screen's mine tab into the personal center and back. The
 * test builds ActHome, finds the FragMine view, taps its icon and starts ActPersonalCenter itself
 * with the intent that tap produced. It waits for the profile to load, picks a 40x30 gallery
 * picture, renames the user and saves. Home is paused and stopped while the center is open and
 * restarted afterwards, and the mine view must then show the new avatar and name. The helpers
 * write a real PNG into the cache directory and poll an ImageView for a bitmap of a given width.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.fragments.comMine.FragMine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The personal center, reached from the mine tab. */
public class ActPersonalCenterTest extends AppTest {

    @Test
    public void newAvatarAndNicknameAreSavedAndMineShowsThem() throws Exception {
        logIn();
        // setup takes the home activity through create, start and resume so its fragments exist
        // before the tab is clicked.
        ActivityController<ActHome> home = Robolectric.buildActivity(ActHome.class).setup();
        click(home.get(), R.id.act_home_index2_image);
        // mine keeps the view of the last FragMine found; if the tab shows no FragMine it stays
        // null and the click below throws.
        View mine = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FragMine) {
                mine = f.getView();
            }
        }
        mine.findViewById(R.id.icon).performClick();
        // The intent the icon tap started is reused to launch the center, so it gets exactly the
        // extras the app passed.
        Intent open = waitForStarted(ActPersonalCenter.class);
        // Pausing and stopping home mimics it going to the background behind the center;
        // restarting it later is what makes the mine tab refresh.
        home.pause().stop();

        final ActPersonalCenter center = start(ActPersonalCenter.class, open);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty nickname means the profile request has answered and filled the form.
                return text(center, R.id.nickname).length() > 0;
            }
        });
        assertEquals("王老师", text(center, R.id.nickname));
        assertEquals("13800138000", text(center, R.id.phone));
        assertEquals("认证中", text(center, R.id.authStatus));

        // the avatar: photo sheet, gallery, a 40x30 picture picked
        click(center, R.id.head);
        // The avatar tap opens a photo sheet; the gallery entry is clicked in the most recent
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_choose_pic_layout).performClick();
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the ACTION_PICK request with RESULT_OK and the URI of the PNG, as a gallery app
        // would.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(40, 30)));
        waitUntil(showsWidth((ImageView) center.findViewById(R.id.head), 40));  // uploaded and shown from the server

        type(center, R.id.nickname, "李老师");
        click(center, R.id.save);
        waitForToast("修改成功");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return center.isFinishing();
            }
        });

        // Bringing home back through restart, start and resume lets the mine view reload the saved
        // profile.
        home.restart().start().resume();
        waitUntil(showsWidth((ImageView) mine.findViewById(R.id.icon), 40));
        assertEquals("李老师", ((TextView) mine.findViewById(R.id.name)).getText().toString());
    }

    /** A real PNG file of the given size, as a gallery hands one over. */
    private static Uri picture(int width, int height) throws Exception {
        // Each call writes to the same gallery.png in the cache directory, replacing any earlier
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    /**
     * Builds a poll condition that is true once the view shows a BitmapDrawable exactly width
     * pixels wide; placeholders of other drawable types, or a bitmap of another width, keep it
     * false.
     */
    private static Callable<Boolean> showsWidth(final ImageView view, final int width) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable d = view.getDrawable();
                return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == width;
            }
        };
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
