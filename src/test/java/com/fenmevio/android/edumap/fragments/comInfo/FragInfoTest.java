/*
 * Drives the institution-info fragment that ActHome shows first, through one logged-in session. It
 * waits for the store name, type and campaign rows, picks a type from the dialog list, hands back
 * a generated PNG as a gallery result and waits out the upload progress dialog. It then saves
 * edited fields and reads the stored record back over HTTP. The steps run in this order because
 * each relies on the fragment state the one before left, and the save checks expect the type
 * picked earlier to be stored. png() makes the picked file, and post() queries the backend with
 * the stored login put in front of the form.
 */
package com.fenmevio.android.edumap.fragments.comInfo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.activities.comInfo.ActUploadPicA;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Institution info on the home's first page. */
public class FragInfoTest extends AppTest {

    @Test
    public void infoShownTypeAndLogoPickedEditsSavedAndPictureEntriesOpen() throws Exception {
        logIn();
        ActHome home = start(ActHome.class);
        // Index 0 of the fragment manager's list is taken as the info page; the instanceof check
        // below fails the test if ActHome adds its fragments in another order.
        final Fragment info = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(info instanceof FragInfo);
        final TextView name = info.getView().findViewById(R.id.storeName);
        final TextView type = info.getView().findViewById(R.id.storeType);
        // Both labels are filled from the server's answer after start, so the test polls rather
        // than asserting at once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "启明星培训学校".equals(name.getText().toString()) && "语言培训".equals(type.getText().toString());
            }
        });
        final RecyclerView campaign = info.getView().findViewById(R.id.campaignList);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return campaign.getAdapter().getItemCount() == 3;
            }
        });

        // 类型：从列表里选第三项
        type.performClick();
        // The type picker is the newest dialog. getView(2, null, list) builds the row the adapter
        // would show at position 2, so its label can be checked before the click.
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = types.getListView();
        assertEquals("学科辅导", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.typeName)).getText().toString());
        // Position 2 with id 2 is the third row; the label is expected to change as soon as the
        // click returns.
        list.performItemClick(null, 2, 2);
        assertEquals("学科辅导", type.getText().toString());

        // logo：从相册选一张图，上传期间显示进度框
        info.getView().findViewById(R.id.logo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_choose_pic_layout).performClick();
        // Popping the recorded pick intent lets receiveResult route the answer to the request code
        // the fragment used when it started the pick.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        // The progress dialog must be the newest dialog as soon as the result is delivered; the
        // wait that follows covers the upload itself.
        final Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(uploading instanceof ProgressDialog);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !uploading.isShowing();
            }
        });

        // 保存
        type(home, R.id.storeName, "启明星教育");
        type(home, R.id.qq, "12345");
        // The toast is awaited before the record is read, so the query below cannot race the save.
        click(home, R.id.save);
        waitForToast("修改成功");

        // The record is read over HTTP rather than from the screen, so the check covers what was
        // stored and not only what is shown.
        String saved = post("/edumap/app/private/appstore/mall/getInfomation.do", "mstoId=2001");
        // Position 2 picked above is expected to be stored as type 3, and as a JSON number rather
        // than a quoted string.
        assertTrue(saved, saved.contains("\"mstoName\":\"启明星教育\"") && saved.contains("\"mstoTypeOne\":3"));
        assertTrue(saved, saved.contains("\"mstoQq\":\"12345\""));
        assertTrue(saved, !saved.contains("logo_2001.png"));

        // 图片管理入口
        click(home, R.id.promoPic);
        // Both entries start ActUploadPicA and differ only by uploadPicType, 1 for the promo entry
        // and 2 for the show entry; the default 0 would mean the extra was missing.
        Intent promo = nextStarted();
        assertEquals(ActUploadPicA.class.getName(), promo.getComponent().getClassName());
        assertEquals(1, promo.getIntExtra("uploadPicType", 0));
        click(home, R.id.showPic);
        assertEquals(2, nextStarted().getIntExtra("uploadPicType", 0));
    }

    /** A real PNG in the app's cache, as a gallery would hand over. */
    private static File png() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        // A 64x48 bitmap filled with one colour and compressed losslessly gives a small but valid
        // PNG, so the upload path handles a real image.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private String post(String path, String form) throws Exception {
        // server comes from AppTest; path is appended to its base url, so path must start with a
        // slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Private endpoints are called with the logged-in id, online tag and password, read from
        // TempLoginConfig; the trailing & joins them to the caller's form.
        String login = "museId=" + TempLoginConfig.sf_getSueid() + "&museOnlineTag=" + TempLoginConfig.sf_getOnLineKey()
                + "&musePwd=" + TempLoginConfig.sf_getPassWord() + "&";
        c.getOutputStream().write((login + form).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // read returns -1 at end of stream, so the loop stops on any count that is not
            // positive.
            for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
            return new String(o.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
