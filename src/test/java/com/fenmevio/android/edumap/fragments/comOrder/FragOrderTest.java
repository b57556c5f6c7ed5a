/*
 * Covers the orders tab of ActHome: what a row shows and the detail screen it opens, paging by
 * load-more and pull-to-refresh, and the date-range search with its validation toasts and result
 * screen. The expected order ids come from the seed data, with PAGE_1 holding ten ids and PAGE_2
 * the remaining four. The helpers drive the views as a user would. tap and pick click and then
 * idle the main looper, scrollTo moves the list and lets 100 ms pass, gIds taps every row to read
 * the gId each one opens, and pullToRefresh replays a drag gesture.
 */
package com.fenmevio.android.edumap.fragments.comOrder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.activities.comOrder.ActOrderInfo;
import com.fenmevio.android.edumap.activities.comOrder.ActOrderSearch;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab, its paging and its date search. */
public class FragOrderTest extends AppTest {
    /** The seed's orders, newest first. */
    private static final List<Long> PAGE_1 = Arrays.asList(3002L, 3001L, 3003L, 3005L, 3004L, 3006L, 3007L, 3009L, 3008L, 3010L);
    /**
     * Fourteen orders in all: a full first page of 10 and a short second page of 4, so no third
     * page exists.
     */
    private static final List<Long> PAGE_2 = Arrays.asList(3011L, 3013L, 3012L, 3014L);

    @Test
    public void ordersAreListedAndARowOpensItsDetails() throws Exception {
        View tab = ordersTab();
        RecyclerView list = list(tab);
        waitForRows(list, 10);
        // Position 0 is the newest order, 3002 as in PAGE_1; 20 class hours at 120.00 per hour
        // give the 2400.00 total shown.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小学奥数提高班", text(row, R.id.courseName));
        assertEquals("交易完成", text(row, R.id.status));
        assertEquals("20", text(row, R.id.classHour));
        assertEquals("120.00元/课时", text(row, R.id.price));
        assertEquals("2400.00元", text(row, R.id.totalPrice));
        row.performClick();
        Intent info = waitForStarted(ActOrderInfo.class);
        // The -1 default makes a missing gId extra fail the check instead of matching.
        assertEquals(3002L, info.getLongExtra("gId", -1));
    }

    @Test
    public void refreshGivesPageOneAndLoadMoreAppendsUntilTheEnd() throws Exception {
        RecyclerView list = list(ordersTab());
        // The poll waits for exactly 10 rows, so the first page must be seen on its own before
        // paging is checked.
        waitForRows(list, 10);
        // gIds below walks the list while load-more grows it, so the expected ids are both pages
        // joined.
        List<Long> all = new ArrayList<>(PAGE_1);
        all.addAll(PAGE_2);
        assertEquals(all, gIds(list));          // scrolling to the end loaded page 2
        // A short second page (4 rows, fewer than 10) marks the end, so touching row 13 again must
        // not fetch anything.
        scrollTo(list, 13);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());  // no further page after the end

        // Returning to the top first lets the downward drag act as a pull rather than a scroll.
        scrollTo(list, 0);
        pullToRefresh((TempRefreshRecyclerView) list.getParent());
        // After the refresh the list holds exactly the first page's 10 rows again, and row 0 opens
        // the newest order.
        waitForRows(list, 10);
        assertEquals(PAGE_1.get(0), gIdAt(list, 0));
        scrollTo(list, 9);
        waitForRows(list, 14);                  // load more starts again from page 2
    }

    @Test
    public void dateSearchChecksTheRangeAndOpensTheRangesOrders() throws Exception {
        View tab = ordersTab();
        tap(tab, R.id.search);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_search).getVisibility());

        // Each failed check only shows a toast: no start time, then no end time, then a start
        // after the end (2024-11-20 against 2024-11-03).
        tap(tab, R.id.doSearch);
        assertEquals("请选择开始时间", lastToast());
        pick(tab, R.id.startTime, 2024, 11, 20);
        tap(tab, R.id.doSearch);
        assertEquals("请选择结束时间", lastToast());
        tab.findViewById(R.id.endTime).performClick();  // 不转动日期，直接确定：取预选的今天
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_choose_date_ok).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(tab, R.id.endTime));
        pick(tab, R.id.endTime, 2024, 11, 3);
        tap(tab, R.id.doSearch);
        assertEquals("开始时间不能大于结束时间", lastToast());

        pick(tab, R.id.startTime, 2024, 11, 3);
        pick(tab, R.id.endTime, 2024, 11, 20);
        tap(tab, R.id.doSearch);
        Intent search = waitForStarted(ActOrderSearch.class);
        assertEquals("2024-11-03", search.getStringExtra("startTime"));
        assertEquals("2024-11-20", search.getStringExtra("endTime"));
        // A search that starts its result screen also hides the search bar.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_search).getVisibility());

        // The recorded intent is fed to a new ActOrderSearch by hand, because Robolectric records
        // started activities without launching them.
        ActOrderSearch result = start(ActOrderSearch.class, search);
        RecyclerView found = ((TempRefreshRecyclerView) result.findViewById(R.id.recyclerView)).getRecyclerView();
        waitForRows(found, 6);
        // Six orders fall between 2024-11-03 and 2024-11-20, listed newest first as on the tab:
        // the last three of PAGE_1 followed by the first three of PAGE_2.
        assertEquals(Arrays.asList(3009L, 3008L, 3010L, 3011L, 3013L, 3012L), gIds(found));
    }

    /** Logs in, opens ActHome and switches to the orders tab. */
    private View ordersTab() throws Exception {
        logIn();
        ActHome home = start(ActHome.class);
        // act_home_index1_frame is clicked as the orders tab's control; FragOrder is then found by
        // type.
        click(home, R.id.act_home_index1_frame);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragOrder) {
                return f.getView();
            }
        }
        throw new AssertionError("no FragOrder");
    }

    private static RecyclerView list(View tab) {
        // The adapter sits on the inner RecyclerView that TempRefreshRecyclerView wraps, so every
        // row check goes through getRecyclerView().
        return ((TempRefreshRecyclerView) tab.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tap(View tab, int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date popup from the given label, sets the picker as a user does and confirms. */
    private static void pick(View tab, int label, int year, int month, int day) {
        tab.findViewById(label).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((DatePicker) popup.findViewById(R.id.pop_choose_date_datepicker)).updateDate(year, month - 1, day);
        popup.findViewById(R.id.pop_choose_date_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForRows(final RecyclerView list, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling for 100 ms of main-looper time, rather than a plain idle(), also runs delayed
        // work the scroll posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the row at position and returns the gId it opens ActOrderInfo with. */
    private static Long gIdAt(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click is expected to start ActOrderInfo, and nextStarted() returns that intent; a
        // missing gId reads as -1.
        return nextStarted().getLongExtra("gId", -1);
    }

    /** Taps every row in turn, scrolling down as a user does, and returns the gIds they open. */
    private static List<Long> gIds(RecyclerView list) throws Exception {
        List<Long> ids = new ArrayList<>();
        // The bound is read again on each pass, so rows that arrive during the walk are walked
        // too; that is how page 2 ends up in the result.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            scrollTo(list, i);
            ids.add(gIdAt(list, i));
            // The list gets time for a next page only at the current last row; if no page comes,
            // the loop ends on this pass.
            if (i == list.getAdapter().getItemCount() - 1) {
                settle();                       // a next page, if any, arrives
            }
        }
        return ids;
    }

    /**
     * Drags the list down past the refresh threshold and lets go. The host draws nothing, so the
     * end of the spinner's animation, which the draw pass reports to the view, is reported here.
     */
    private static void pullToRefresh(TempRefreshRecyclerView view) throws Exception {
        // All events share the down time t and are timed t + y, so the drag runs from y=10 to
        // y=400 in 20 px moves over 420 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 400; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, 400, 0));
        // The view must report refreshing right after the release, before the looper has run.
        assertTrue(view.isRefreshing());
        // One second of looper time lets the spinner's animation and any posted work run before
        // the animation end is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is protected in View, so reflection with setAccessible is needed to call
        // it from the test.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            // Every child other than the list gets the call, so the spinner's view is reached
            // without knowing its class.
            if (view.getChildAt(i) != view.getRecyclerView()) {
                animationEnd.invoke(view.getChildAt(i));
            }
        }
    }
}
