/*
 * Starts ActTest through the AppTest harness and checks that the first view of its inflated layout
 * is a TextView with the expected label; that layout is child 0 under android.R.id.content.
 */
package com.fenmevio.android.edumap.activities;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The test screen shows act_test_layout. */
public class ActTestTest extends AppTest {

    @Test
    public void opensAndShowsItsLayout() {
        ActTest act = start(ActTest.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("测试", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
