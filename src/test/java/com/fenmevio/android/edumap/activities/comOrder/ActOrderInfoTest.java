/*
 * Opens ActOrderInfo for a given order id as the order list does and checks what it shows. Order
 * 3003 has every field and a four-line remark, which starts folded to three lines and toggles
 * between three and unlimited lines. Order 3001 has an empty remark, which shows a placeholder and
 * hides the toggle. Tapping the phone first requests CALL_PHONE without calling, and once the
 * permission is granted a second tap starts ACTION_CALL. open waits for the order number to
 * appear, and callStarted drains the started-intent queue looking for a call.
 */
package com.fenmevio.android.edumap.activities.comOrder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The details of one order. */
public class ActOrderInfoTest extends AppTest {

    @Test
    public void detailsAreShownAndTheLongRemarkFolds() throws Exception {
        final ActOrderInfo info = open(3003);
        assertEquals("M202412100003", text(info, R.id.orderNum));
        assertEquals("2024-12-10 11:14:00", text(info, R.id.date));
        assertEquals("钢琴一对一", text(info, R.id.courseName));
        assertEquals("课时：12", text(info, R.id.classHours));
        assertEquals("200.00元/课时", text(info, R.id.price));
        // The total is classHours times price: 12 × 200.00 = 2400.00.
        assertEquals("2400.00", text(info, R.id.totalPrice));
        assertEquals("陈静", text(info, R.id.name));
        assertEquals("13634567890", text(info, R.id.phone));
        assertEquals("广东-广州天河区", text(info, R.id.address));
        TextView remarks = info.findViewById(R.id.remarks);
        assertEquals("孩子基础较弱，请老师多关注。\n每周二、四晚上方便上课。\n如需调课请提前一天电话联系。\n希望安排在南山校区上课。",
                remarks.getText().toString());

        // The remark has four lines, more than the three shown folded, so the toggle is visible
        // and collapsed.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_more).getVisibility());
        assertEquals("展开", text(info, R.id.moreText));
        assertEquals(3, remarks.getMaxLines());
        click(info, R.id.ll_more);
        assertEquals("隐藏", text(info, R.id.moreText));
        // Expanded means no line limit, which TextView reports as Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, remarks.getMaxLines());
        click(info, R.id.ll_more);
        assertEquals("展开", text(info, R.id.moreText));
        assertEquals(3, remarks.getMaxLines());
    }

    @Test
    public void anEmptyRemarkShowsNoneAndNoToggle() throws Exception {
        ActOrderInfo info = open(3001);
        // An empty remark shows the placeholder text instead, and the toggle is removed from
        // layout.
        assertEquals("无", text(info, R.id.remarks));
        assertEquals(View.GONE, info.findViewById(R.id.ll_more).getVisibility());
    }

    @Test
    public void tappingThePhoneAsksForThePermissionThenCalls() throws Exception {
        ActOrderInfo info = open(3003);
        ShadowActivity shadow = shadowOf(info);
        click(info, R.id.phone);
        // Without the permission the tap only requests CALL_PHONE with request code 100, and no
        // call intent is started.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        assertNull(callStarted());

        // Once the permission is granted, a second tap calls directly; no permission result
        // callback is delivered in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info, R.id.phone);
        Intent call = callStarted();
        assertEquals(Uri.parse("tel:13634567890"), call.getData());
    }

    /** Logs in and opens ActOrderInfo for the order as the order list does, waiting for its details. */
    private static ActOrderInfo open(long gId) throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActOrderInfo.class);
        // The id goes in as a long under the key "gId"; the activity must read that key with that
        // type.
        intent.putExtra("gId", gId);
        final ActOrderInfo info = start(ActOrderInfo.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty order number means the details request has answered and the views
                // are filled.
                return text(info, R.id.orderNum).length() > 0;
            }
        });
        return info;
    }

    /** The next ACTION_CALL intent the app started, skipping the others, or null. */
    private static Intent callStarted() {
        // Each nextStarted call consumes an intent, so non-call intents ahead of the call are
        // discarded.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (Intent.ACTION_CALL.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
