/*
 * Tests the certification screen and its presenter against the test server. The activity test
 * waits for the stored record to load, checks that submit does nothing before edit and refuses an
 * empty legal-person name, then replaces the name and all four pictures and submits. pick answers
 * each picture request either by writing a PNG to the camera's output URI or by handing back a
 * gallery file, then waits for the upload dialog to close. readBack fetches the record again
 * through PreRenZhengImpl with a RecordingView, the same view PreRenZhengImplTest uses to capture
 * toasts and errors.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespRenZhengInfo;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempResponse.TempResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certification. */
public class ActRenZhengInfoTest extends AppTest {

    @Test
    public void recordLoadsAndEditedRecordWithNewPicturesIsSubmitted() throws Exception {
        logIn();
        ActRenZhengInfo info = start(ActRenZhengInfo.class);
        final EditText name = info.findViewById(R.id.name);
        // The name field showing the stored legal person means the record has been fetched and
        // bound.
        waitUntil(() -> "王明".equals(name.getText().toString()));

        // Drains every intent already started, such as permission requests, so the following
        // assertNull(nextStarted()) only sees what submit itself starts.
        while (nextStarted() != null) {
            // 权限请求等已打开的界面
        }
        // Before edit is tapped, submit must neither toast nor start anything; settle lets any
        // asynchronous reaction happen before checking.
        click(info, R.id.submit); // 未点编辑：不提交
        settle();
        assertNull(lastToast());
        assertNull(nextStarted());

        click(info, R.id.edit);
        // Clearing the name gives an empty-name message at once, without a server round trip.
        type(info, R.id.name, "");
        click(info, R.id.submit);
        assertEquals("法人姓名不能为空", lastToast());

        type(info, R.id.name, "李强");
        // Two tiles are answered from the gallery and two from the camera, so both result paths
        // are exercised.
        pick(info, R.id.rl_idcardPic, false);
        pick(info, R.id.rl_idcardPicBack, true);
        pick(info, R.id.licencePic, false);
        pick(info, R.id.certificationPic, true);
        click(info, R.id.submit);
        waitForToast("提交成功，请等待审核");
        // The success screen is started from the intent the submit produced, and the form must
        // already be finishing.
        ActRenZhengSucceed succeed = start(ActRenZhengSucceed.class, waitForStarted(ActRenZhengSucceed.class));
        assertTrue(info.isFinishing());
        click(succeed, R.id.confirm);
        assertTrue(succeed.isFinishing());

        RespRenZhengInfo.ResultEntity saved = readBack().getResult();
        assertEquals("李强", saved.getLegalPerson());
        // The record keeps the id 501 that is passed on submit, so the edit updated the existing
        // record.
        assertEquals(501, saved.getMsceId());
        Set<String> pictures = new HashSet<>();
        for (String p : new String[]{saved.getMsceIdcardFront(), saved.getMsceIdcardBack(), saved.getMsceLicense(), saved.getMsceQualification()}) {
            // Each stored name must have the digits_digits.jpg shape the server gives uploads, not
            // the local file name.
            assertTrue(p, p.matches("\\d+_\\d+\\.jpg")); // 上传后服务器给的名字
            pictures.add(p);
        }
        // Four distinct names show that each tile's upload landed in its own field and none was
        // reused.
        assertEquals(4, pictures.size());
    }

    /** Taps a picture, chooses camera or gallery in the sheet, answers the picker with a small PNG and waits for the upload. */
    private static void pick(ActRenZhengInfo info, int tile, boolean camera) throws Exception {
        click(info, tile);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.pop_take_pic_layout : R.id.pop_choose_pic_layout).performClick();
        // The sheet's choice starts an activity for result; that request is what gets answered.
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        Intent answer = null;
        if (camera) {
            // For the camera the app supplies EXTRA_OUTPUT; a 16x16 PNG is written to that URI and
            // the answer carries no data, as camera apps do when given an output.
            Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream stream = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", stream);
            }
        } else {
            // The file name includes the tile id, so the two gallery picks do not overwrite each
            // other's file.
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick_" + tile + ".png");
            png(file);
            answer = new Intent().setData(Uri.fromFile(file));
        }
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        // The dialog shown after the result is taken to be the upload progress dialog, and pick
        // returns only once it is hidden.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
    }

    private static void png(File file) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        // One pixel is set so the picture is not a blank single-color image.
        img.setRGB(3, 3, 0xFF8800);
        ImageIO.write(img, "png", file);
    }

    /** The stored record, read as the app reads it. */
    private static RespRenZhengInfo readBack() throws Exception {
        RecordingView view = new RecordingView();
        // Asks the presenter for the record with id 2001 and polls until
        // onGetMallStoreCertification has stored the reply.
        new PreRenZhengImpl(view).getMallStoreCertification(2001);
        waitUntil(() -> view.info != null);
        return view.info;
    }

    /** A ViewRenZhengI that keeps what it is told. */
    static class RecordingView implements ViewRenZhengI {
        /**
         * The last message passed to toast, or null if none was.
         */
        String toast;
        /**
         * The last message passed to onError, or null if none was.
         */
        String error;
        RespRenZhengInfo info;

        public void onGetMallStoreCertification(RespRenZhengInfo info) {
            this.info = info;
        }

        public void onUpdateMallStoreCertification(TempResponse data) {}
        public void onFileUpLoadCallBack(RespFileUpDate result, int type) {}

        /**
         * Returns the application's current network type, so the presenter's offline check follows
         * the shadowed connectivity state.
         */
        public TempNetType checkNetWork() {
            return MainApplication.getInstance().getNetType();
        }

        public void setTitle(String title) {}
        public void showPro() {}
        public void dismissPro() {}

        public void toast(String msg) {
            toast = msg;
        }

        public void showConntectError() {}

        public void onError(TempErrorCode code, String msg) {
            error = msg;
        }
    }
}
