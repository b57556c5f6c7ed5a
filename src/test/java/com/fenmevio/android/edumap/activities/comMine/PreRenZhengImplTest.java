/*
 * Calls PreRenZhengImpl.updateMallStoreCertification directly with a RecordingView and checks its
 * validation. For each field in the order the presenter checks them, that field is emptied and
 * every later field nulled, so the expected message proves both the check and its position in the
 * order. With no active network, even a fully null form yields the network error and no toast.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.app.MainApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The certification checks: each empty field stops the submit with its own message, in order; offline comes first. */
public class PreRenZhengImplTest extends AppTest {

    /** legalPerson, lpIdCard, four pictures, bankAccount, openBank, accountName, as PreRenZhengImpl checks them. */
    private static final String[] FIELDS = {"王明", "440305198801011234", "a.jpg", "b.jpg", "c.jpg", "d.jpg", "6222021234567890123", "工商银行", "启明星"};

    @Test
    public void emptyFieldsAreRefusedInOrderAndOfflineFirst() {
        String[] expected = {"法人姓名不能为空", "法人身份证号不能为空", "身份证正面图片不能为空", "身份证背面图片不能为空",
                "营业执照图片不能为空", "资质证书照片不能为空", "开户行不能为空", "银行卡号不能为空", "开户人不能为空"};
        // 开户行在银行卡号之前检查
        int[] order = {0, 1, 2, 3, 4, 5, 7, 6, 8};
        // Step i empties field order[i] and nulls every field checked after it. For example, i = 6
        // empties index 7 (openBank) and nulls indices 6 and 8, and only the open-bank message may
        // appear. Both "" and null are therefore treated as empty.
        for (int i = 0; i < order.length; i++) {
            String[] f = FIELDS.clone();
            f[order[i]] = "";
            for (int j = i + 1; j < order.length; j++) {
                f[order[j]] = null; // 之后的也为空：只报第一个
            }
            ActRenZhengInfoTest.RecordingView view = submit(f);
            assertEquals(expected[i], view.toast);
            // Validation failures go through toast only and never through onError.
            assertNull(view.error);
        }

        ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's network check report offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActRenZhengInfoTest.RecordingView view = submit(new String[9]);
        assertEquals("网络异常", view.error);
        assertNull(view.toast);
    }

    private static ActRenZhengInfoTest.RecordingView submit(String[] f) {
        ActRenZhengInfoTest.RecordingView view = new ActRenZhengInfoTest.RecordingView();
        // The nine strings fill the text and picture parameters in FIELDS order, with 501 and
        // 10001 fixed, so f[6] and f[7] reach the bank-account and open-bank positions.
        new PreRenZhengImpl(view).updateMallStoreCertification(f[0], f[1], 501, f[2], f[3], f[4], f[5], f[6], f[7], 10001, f[8]);
        return view;
    }
}
