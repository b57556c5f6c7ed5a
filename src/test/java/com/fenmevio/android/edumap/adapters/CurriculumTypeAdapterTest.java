/*
 * Binds three course-type names through CurriculumTypeAdapter, passing each returned row back in
 * as the convertView for the next position. It checks that the adapter reuses that view rather
 * than inflating a new one and that each rebind overwrites the typeName text.
 */
package com.fenmevio.android.edumap.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.responses.RespCurriculumType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Course type rows. */
@RunWith(RobolectricTestRunner.class)
public class CurriculumTypeAdapterTest {

    @Test
    public void bindsTypeNamesAndReusesRows() {
        String[] names = {"英语", "数学", "钢琴"};
        List<RespCurriculumType.ResultEntity> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            RespCurriculumType.ResultEntity e = new RespCurriculumType.ResultEntity();
            e.setMgtyName(names[i]);
            list.add(e);
        }
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        CurriculumTypeAdapter adapter = new CurriculumTypeAdapter(list, RuntimeEnvironment.getApplication(), R.layout.ad_jigou_type);
        assertEquals(3, adapter.getCount());
        View row = null;
        for (int i = 0; i < names.length; i++) {
            // The previous row goes in as convertView; from the second call on it must come back
            // as the same instance, and its text must now be the new name.
            View again = adapter.getView(i, row, parent);
            if (row != null) assertSame(row, again);
            row = again;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.typeName)).getText().toString());
        }
    }
}
