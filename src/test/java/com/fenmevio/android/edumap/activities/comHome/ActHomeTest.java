/*
 * Drives ActHome after a saved login. It checks that the ViewPager holds the info, order and mine
 * fragments at positions 0 to 2. It then switches pages from the bottom nav and checks which of
 * the three icons shows its selected form. It also checks three more things: the push-alias flag
 * is set once home starts, the stored alias is the login phone and a later start leaves it alone,
 * and Back asks for confirmation instead of finishing. The tab helper pairs each click with the
 * page and the three icon ids it should produce.
 */
package com.fenmevio.android.edumap.activities.comHome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.fragments.comInfo.FragInfo;
import com.fenmevio.android.edumap.fragments.comMine.FragMine;
import com.fenmevio.android.edumap.fragments.comOrder.FragOrder;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tabs. */
public class ActHomeTest extends AppTest {

    /**
     * Robolectric's drawable shadow records the resource id the drawable came from, so icons are
     * compared by resource id and not by pixels.
     */
    private static int icon(ActHome home, int id) {
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Shows the page and checks the selected icons of the three nav entries. */
    private static void tab(ActHome home, int clicked, int page, int icon0, int icon1, int icon2) {
        // Each call checks all three icons, so a stale selected icon on another entry also fails.
        click(home, clicked);
        assertEquals(page, ((ViewPager) home.findViewById(R.id.act_home_index_vp)).getCurrentItem());
        assertEquals(icon0, icon(home, R.id.act_home_index0_image));
        assertEquals(icon1, icon(home, R.id.act_home_index1_image));
        assertEquals(icon2, icon(home, R.id.act_home_index2_image));
    }

    @Test
    public void bottomNavSwitchesThreePagesAndBackAsksToQuit() throws Exception {
        // Home is opened only after a saved login, so the alias check below can compare against
        // the logged-in phone.
        logIn();
        assertFalse(TempLoginConfig.getJpshAlias());
        ActHome home = start(ActHome.class);
        settle();
        ViewPager pager = home.findViewById(R.id.act_home_index_vp);
        // Pages are built by the adapter in a fixed order; the tab ids below rely on index 1 being
        // orders and 2 being mine.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof FragInfo);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof FragOrder);
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof FragMine);

        // Entries 1 and 0 are clicked on their frame, entry 2 on its image, so both click targets
        // are covered.
        tab(home, R.id.act_home_index1_frame, 1, R.mipmap.xingxiguanxi_weixuan, R.mipmap.guanli_xuanze, R.mipmap.wode_weixuan);
        tab(home, R.id.act_home_index2_image, 2, R.mipmap.xingxiguanxi_weixuan, R.mipmap.guanli_weixuan, R.mipmap.wode_xuanze);
        tab(home, R.id.act_home_index0_frame, 0, R.mipmap.xixnxiguanli_xuanzhong, R.mipmap.guanli_weixuan, R.mipmap.wode_weixuan);

        // 极光别名：用手机号设置一次，之后的启动不再设置
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("temp_login_config", Context.MODE_PRIVATE);
        assertTrue(TempLoginConfig.getJpshAlias());
        assertEquals(PHONE, sp.getString("jpushAlias", null));
        // Overwriting the stored alias and starting home again proves the second start does not
        // rewrite it.
        sp.edit().putString("jpushAlias", "kept").commit();
        start(ActHome.class);
        settle();
        assertEquals("kept", sp.getString("jpushAlias", null));

        // Back is sent as a raw key event; the activity must stay alive and show the quit dialog
        // instead of finishing.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出应用？", shadowOf(dialog).getMessage().toString());
        assertFalse(home.isFinishing());
    }
}
