/*
 * Calls each course method of PreCurriculumImpl against the test server and checks the reply that
 * reaches the recording CourseView. The test first reads course 4001, the type list and a file
 * upload. It then adds a course that uses the uploaded cover, deletes one of course 4001's
 * multi-images and changes course 4001. After each write it reads the course back through details.
 * The presenter and view are fields, so every call in the test shares one view, and details clears
 * its slot before each read.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.responses.RespCurriculumInfo;
import com.fenmevio.android.edumap.responses.RespCurriculumType;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Course calls, each through the server and back to ViewCurriculumI. */
public class PreCurriculumImplTest extends AppTest {
    /**
     * The presenter is built on this view, so every reply lands in the view's fields.
     */
    private final CourseView view = new CourseView();
    private final PreCurriculumImpl pre = new PreCurriculumImpl(view);

    @Test
    public void courseCallsReachTheServerAndComeBack() throws Exception {
        logIn();
        RespCurriculumInfo.ResultEntity c = details(4001);
        assertEquals("少儿英语启蒙班", c.getMgooName());
        // compareTo ignores scale, so a price such as 100.00 still matches 100.
        assertEquals(0, new BigDecimal("100").compareTo(c.getMgooPrice()));

        pre.getCurriculumType();
        waitUntil(() -> view.types != null);
        assertEquals(5, view.types.getResult().size());
        assertEquals("英语", view.types.getResult().get(0).getMgtyName());

        Map<String, RequestBody> parts = new HashMap<>();
        // The map key closes the part name's quote and adds a filename, so the part header carries
        // image as the name and cover.png as the filename.
        parts.put("image\"; filename=\"cover.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        pre.addFile(parts);
        waitUntil(() -> view.upload != null);
        // The upload reply's title is the stored file name, which the added course then uses as
        // its cover.
        String cover = view.upload.getTitle();

        // Store id 2001 is the store of the logged-in user, as ActLoginTest checks.
        pre.addCurriculumInfo(cover, 2001, "少儿围棋", "围棋入门", new BigDecimal("300"), new BigDecimal("260"), "周日 14:00-16:00", 2, "go_1.jpg");
        waitUntil(() -> view.added != null);
        assertEquals(1, view.added.getFlag());
        // The added course is expected under the next id after 4001; its price reads back as the
        // second BigDecimal, 260.
        c = details(4002);
        assertEquals("少儿围棋", c.getMgooName());
        assertEquals(cover, c.getMgooImage());
        assertEquals(0, new BigDecimal("260").compareTo(c.getMgooPrice()));

        // Deleting course_english_1.jpg leaves course_english_2.jpg as the only multi-image.
        pre.deleteGoodsMultiImage(4001, "course_english_1.jpg");
        waitUntil(() -> view.deleted != null);
        assertEquals(1, view.deleted.getFlag());
        assertEquals("course_english_2.jpg", details(4001).getMgooMultiImage());

        // The change keeps course_english_2.jpg as the multi-image and updates the name, price and
        // class time, which are read back below.
        pre.changeCurriculumInfo(4001, "course_english.jpg", "少儿英语提高班", "进阶", new BigDecimal("150"), new BigDecimal("130"), "周六 14:00-16:00", 1, "course_english_2.jpg");
        waitUntil(() -> view.changed != null);
        assertEquals(1, view.changed.getFlag());
        c = details(4001);
        assertEquals("少儿英语提高班", c.getMgooName());
        assertEquals(0, new BigDecimal("130").compareTo(c.getMgooPrice()));
        assertEquals("周六 14:00-16:00", c.getMgooAvaiClass());
    }

    /**
     * info is cleared before the call, so the wait returns only on the new reply and not on an
     * earlier one.
     */
    private RespCurriculumInfo.ResultEntity details(long id) throws Exception {
        view.info = null;
        pre.getCurriculumDetails(id);
        waitUntil(() -> view.info != null);
        assertEquals(1, view.info.getFlag());
        return view.info.getResult();
    }

    /** Keeps each reply it is given. */
    private static class CourseView implements ViewCurriculumI {
        RespCurriculumType types;
        RespFileUpDate upload;
        TempResponse added, changed, deleted;
        RespCurriculumInfo info;

        public void onCurriculumTypeCallBack(RespCurriculumType data) {
            types = data;
        }

        public void onFileUpLoadCallBack(RespFileUpDate data) {
            upload = data;
        }

        public void onAddCurriculumInfoCallBack(TempResponse data) {
            added = data;
        }

        public void onCurriculumInfoCallBack(RespCurriculumInfo data) {
            info = data;
        }

        public void onChangeCurriculumInfoCallBack(TempResponse data) {
            changed = data;
        }

        public void onDeleteGoodsMultiImage(TempResponse data) {
            deleted = data;
        }

        public TempNetType checkNetWork() {
            return MainApplication.getInstance().getNetType();
        }

        public void setTitle(String title) {}
        public void showPro() {}
        public void dismissPro() {}
        public void toast(String message) {}
        public void showConntectError() {}
        public void onError(TempErrorCode code, String message) {}
    }
}
