/*
 * Exercises ActUploadPicA, the promo (type 1) and display (type 2) picture sets loaded from the
 * test server into a grid. Tapping a cell toggles its choicePic marker and the all-choice row
 * selects or clears every picture. Delete with nothing chosen only toasts; with a selection it
 * removes those pictures on the server and the grid reloads. Upload opens ActUploadPicB with the
 * same type. The static helpers open, waitForPictures and img are shared with ActUploadPicBTest.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** Promo and display pictures. */
public class ActUploadPicATest extends AppTest {

    @Test
    public void promoSetListedSelectedDeletedAndUploadOpensB() throws Exception {
        logIn();
        // Type 1 is the promo set; its title and its three seeded pictures come from the intent
        // extra and the server.
        ActUploadPicA a = open(1);
        assertEquals("机构宣传", ((TextView) a.findViewById(R.id.title)).getText().toString());
        GridView grid = waitForPictures(a, 3);
        assertEquals("promo_1.jpg", img(grid, 0));

        // Delete with no selection must only toast and send nothing.
        click(a, R.id.delete);
        assertEquals("请选择要删除的图片", lastToast());

        // 点第二张，删除：服务器去掉它，网格重新载入余下两张
        tap(grid, 1);
        // Holding the cell lets the adapter be asked to rebind it for another position, as happens
        // when the grid recycles a cell.
        View cell = grid.getChildAt(1);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.choicePic).getVisibility());
        // 格子被复用来显示别的图片时，只显示那张图片自己的选中状态
        grid.getAdapter().getView(0, cell, grid);
        assertEquals(View.GONE, cell.findViewById(R.id.choicePic).getVisibility());
        grid.getAdapter().getView(1, cell, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.choicePic).getVisibility());
        // Only position 1 is selected, so promo_2 is removed and promo_1 and promo_3 stay in
        // order.
        click(a, R.id.delete);
        waitForPictures(a, 2);
        assertEquals("promo_1.jpg", img(grid, 0));
        assertEquals("promo_3.jpg", img(grid, 1));

        // 全选后删除：全部删掉
        click(a, R.id.ll_allChoice);
        assertEquals(0xFF333333, ((TextView) a.findViewById(R.id.allChoice)).getCurrentTextColor());
        click(a, R.id.delete);
        waitForPictures(a, 0);

        // The set is empty here, but upload still starts B, carrying type 1 through the
        // uploadPicType extra.
        click(a, R.id.upload);
        Intent b = nextStarted();
        assertEquals(ActUploadPicB.class.getName(), b.getComponent().getClassName());
        assertEquals(1, b.getIntExtra("uploadPicType", 0));
    }

    @Test
    public void tapAndAllChoiceToggleTheSelectionOfDisplayPictures() throws Exception {
        logIn();
        // Type 2 is the display set, with its own title and three seeded pictures.
        ActUploadPicA a = open(2);
        assertEquals("机构展示", ((TextView) a.findViewById(R.id.title)).getText().toString());
        GridView grid = waitForPictures(a, 3);
        TextView allChoice = a.findViewById(R.id.allChoice);

        // 再点一次取消选中
        tap(grid, 0);
        tap(grid, 0);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.choicePic).getVisibility());
        click(a, R.id.delete);
        assertEquals("请选择要删除的图片", lastToast());

        // 全选再点一次：清空选择，图片仍是原来三张
        click(a, R.id.ll_allChoice);
        click(a, R.id.ll_allChoice);
        assertEquals(0xFF666666, allChoice.getCurrentTextColor());
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("show_3.jpg", img(grid, 2));
        // The toast expected next has the same text as the earlier one, so the shadow is reset to
        // prove a new toast was shown.
        ShadowToast.reset();
        click(a, R.id.delete);
        assertEquals("请选择要删除的图片", lastToast());

        // 全选后删除展示图片：服务器清空，网格重新载入
        click(a, R.id.ll_allChoice);
        click(a, R.id.delete);
        waitForPictures(a, 0);
    }

    /** Opens A as the info page does; bindValues and onResume both load the set, so both replies are let in. */
    static ActUploadPicA open(int type) throws Exception {
        ActUploadPicA a = start(ActUploadPicA.class, new Intent(RuntimeEnvironment.getApplication(), ActUploadPicA.class)
                .putExtra("uploadPicType", type));
        settle();
        return a;
    }

    /**
     * The wait requires both the adapter count and the drawn child count, so getChildAt works on
     * every position once it returns. A count of 0 means the grid is fully empty.
     */
    static GridView waitForPictures(ActUploadPicA a, final int count) throws Exception {
        final GridView grid = a.findViewById(R.id.pic);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() == count && grid.getChildCount() == count;
            }
        });
        return grid;
    }

    /**
     * The click is made on the uploadPic view inside the cell, not as a grid item click.
     */
    private static void tap(GridView grid, int position) {
        grid.getChildAt(position).findViewById(R.id.uploadPic).performClick();
    }

    @SuppressWarnings("unchecked")
    static String img(GridView grid, int position) {
        // Adapter items are maps holding the picture under "img"; String.valueOf turns a missing
        // key into "null" instead of throwing.
        return String.valueOf(((Map<String, Object>) grid.getAdapter().getItem(position)).get("img"));
    }
}
