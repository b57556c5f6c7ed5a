/*
 * Exercises ActUploadPicB, where pictures are added by camera or gallery through a sheet opened
 * from the add tile at grid position 0. Each added picture is uploaded and shows as a further
 * tile, so the tile count is one more than the number of pictures. The camera and gallery helpers
 * fake the results Android would deliver, using PNG files made on the fly. On confirm, the promo
 * set is replaced by the chosen pictures, while display pictures are added after the existing
 * ones; both checks go back through ActUploadPicA. Promo uploads stop at five pictures.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Upload pictures. */
public class ActUploadPicBTest extends AppTest {

    @Test
    public void promoPicturesTakenPickedDeletedAndConfirmedReplaceTheSet() throws Exception {
        logIn();
        // A is built by a controller so it can be paused, stopped and later resumed; A reloads its
        // set on resume.
        ActivityController<ActUploadPicA> a = Robolectric.buildActivity(ActUploadPicA.class,
                new Intent(RuntimeEnvironment.getApplication(), ActUploadPicA.class).putExtra("uploadPicType", 1)).setup();
        ActUploadPicATest.waitForPictures(a.get(), 3);
        click(a.get(), R.id.upload);
        // A is paused and stopped as it would be when B covers it.
        a.pause().stop();
        ActUploadPicB b = start(ActUploadPicB.class, nextStarted());
        GridView grid = b.findViewById(R.id.pic);

        // With only the add tile present, confirm must refuse with a toast.
        click(b, R.id.confirm);
        assertEquals("请选择图片", lastToast());

        // An 80x60 camera photo adds tile 1; the 40x40 gallery picture then becomes tile 2.
        camera(b, png(80, 60));
        waitForTiles(grid, 2);
        gallery(b, png(40, 40));
        waitForTiles(grid, 3);
        String picked = (String) grid.getAdapter().getItem(2);

        // 点拍照那张 → 删除
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        waitForTiles(grid, 2);
        // After tile 1 is deleted, the gallery picture moves from position 2 to 1.
        assertEquals(picked, grid.getAdapter().getItem(1));

        // B finishes at once on confirm; the success toast comes later, once the server replies.
        click(b, R.id.confirm);
        assertTrue(b.isFinishing());
        waitForToast("上传成功");
        // Restarting A makes it reload. The promo set goes from three pictures to the one kept
        // here, which shows that confirm replaced the set.
        a.restart().start().resume();
        GridView promo = ActUploadPicATest.waitForPictures(a.get(), 1);
        assertEquals(picked, ActUploadPicATest.img(promo, 0));
    }

    @Test
    public void photoPickCancelAndFailuresAddNoTileAndSuccessUploadsACompressedDisplayPicture() throws Exception {
        logIn();
        ActUploadPicB b = start(ActUploadPicB.class,
                new Intent(RuntimeEnvironment.getApplication(), ActUploadPicB.class).putExtra("uploadPicType", 2));
        GridView grid = b.findViewById(R.id.pic);

        // A gallery result with no data intent adds nothing and only logs.
        gallery(b, null);
        assertTrue(logged("没有得到图片"));
        Intent capture = sheet(b, R.id.pop_take_pic_layout);
        // Cancelling the camera adds nothing and only toasts.
        shadowOf(b).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals("已取消当前操作！", lastToast());
        // A camera result with nothing written to the output Uri is logged as a missing file.
        camera(b, null);
        assertTrue(logged("图片文件不存在"));
        settle();
        // Only the add tile is left after the three failed attempts.
        assertEquals(1, grid.getAdapter().getCount());

        // 2000x1000 的照片压缩成最长边不超过 1280 的 JPEG 上传
        camera(b, png(2000, 1000));
        waitForTiles(grid, 2);
        String name = (String) grid.getAdapter().getItem(1);
        // The tile item is the stored file name, so the uploaded file is fetched back from the
        // server's download path and decoded with ImageIO.
        try (ImageInputStream in = ImageIO.createImageInputStream(
                new URL(server.url() + "/edumap/common/file/download.do?storeFileName=" + name).openStream())) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            assertEquals("jpeg", reader.getFormatName().toLowerCase());
            // A 2000x1000 photo comes back as 1000x500: each side is halved and the 2:1 ratio is
            // kept.
            assertEquals(1000, reader.getWidth(0));
            assertEquals(500, reader.getHeight(0));
        }

        // 展示图片：确认后加到原有三张之后
        click(b, R.id.confirm);
        assertTrue(b.isFinishing());
        waitForToast("上传成功");
        // Reopening A as type 2 shows four pictures, the new one at index 3 after the three seeded
        // ones.
        GridView shown = ActUploadPicATest.waitForPictures(ActUploadPicATest.open(2), 4);
        assertEquals(name, ActUploadPicATest.img(shown, 3));
    }

    @Test
    public void promoUploadStopsAtFivePictures() throws Exception {
        logIn();
        ActUploadPicB b = start(ActUploadPicB.class,
                new Intent(RuntimeEnvironment.getApplication(), ActUploadPicB.class).putExtra("uploadPicType", 1));
        GridView grid = b.findViewById(R.id.pic);
        File photo = png(20, 20);
        // For i from 2 to 6, each pass adds one picture, so after five passes there are six tiles:
        // the add tile plus five pictures.
        for (int i = 2; i <= 6; i++) {
            gallery(b, photo);
            waitForTiles(grid, i);
        }
        // The dialog count is taken first, so the check below proves that the sixth tap opened no
        // sheet.
        int sheets = ShadowDialog.getShownDialogs().size();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("机构宣传最多上传5张", lastToast());
        assertEquals(sheets, ShadowDialog.getShownDialogs().size());
    }

    private static boolean logged(String message) {
        // Matches an exact message logged under the tag ActPersonalInfo; partial matches do not
        // count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ActPersonalInfo")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /** Plays the camera: the sheet's 拍照 starts the capture intent, the photo is written where it asks. */
    private static void camera(ActUploadPicB b, File photo) throws Exception {
        Intent capture = sheet(b, R.id.pop_take_pic_layout);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // When photo is null, nothing is written to the output Uri, as if the camera saved no
        // file.
        if (photo != null) {
            copy(photo, (Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        }
        // The camera result carries no data intent; the picture is expected at the EXTRA_OUTPUT
        // Uri written above.
        shadowOf(b).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static void gallery(ActUploadPicB b, File photo) throws Exception {
        Intent pick = sheet(b, R.id.pop_choose_pic_layout);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file is returned as the result's data Uri; a null photo sends a null data
        // intent.
        shadowOf(b).receiveResult(pick, Activity.RESULT_OK, photo == null ? null : new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps the add tile and then the given entry of the photo sheet; returns the intent it started. */
    private static Intent sheet(ActUploadPicB b, int entry) {
        GridView grid = b.findViewById(R.id.pic);
        // Position 0 is always the add tile.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        // The next started intent is taken from the shadow's queue, so each call returns the
        // intent started by this sheet tap.
        return shadowOf(b).getNextStartedActivityForResult().intent;
    }

    private static void waitForTiles(final GridView grid, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count includes the add tile, so 2 means one picture has been added.
                return grid.getAdapter().getCount() == count && grid.getChildCount() == count;
            }
        });
    }

    private static File png(int w, int h) throws Exception {
        // The file is named by its size, so a second call with the same size writes over the same
        // cache file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo_" + w + "x" + h + ".png");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF33AA66);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The bytes are written through the content resolver to the Uri from the capture intent, as a
     * camera app would write them; the loop stops when read returns end of stream.
     */
    private static void copy(File from, Uri to) throws Exception {
        try (InputStream in = new java.io.FileInputStream(from);
             OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }
}
