/*
 * Binds three account rows through ActAccountListAdapter, a list adapter built from a list, a
 * context and the ad_account_detail layout. Each getView call gets no convertView, so every row is
 * freshly inflated. Unlike AccountInfoListAdapter, every row shows its date, even the second of
 * two equal dates.
 */
package com.fenmevio.android.edumap.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.responses.RespAccountInfoList.ResultEntity.RowsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Account rows, each with its own date. */
@RunWith(RobolectricTestRunner.class)
public class ActAccountListAdapterTest {

    @Test
    public void bindsEveryRowWithItsDate() {
        String[][] rows = {{"2024-11-20", "订单收入 M202411200008", "2400.00"}, {"2024-11-20", "订单收入 M202411200009", "640.00"},
                {"2024-11-01", "提现", "-1500.00"}};
        List<RowsEntity> list = new ArrayList<>();
        for (String[] r : rows) {
            RowsEntity e = new RowsEntity();
            e.setYtdTime(r[0]);
            e.setName(r[1]);
            e.setMoney(new BigDecimal(r[2]));
            list.add(e);
        }
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ActAccountListAdapter adapter = new ActAccountListAdapter(list, RuntimeEnvironment.getApplication(), R.layout.ad_account_detail);
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes the adapter inflate a new row each time, so no state
            // carries over between rows.
            View row = adapter.getView(i, null, parent);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.date)).getText().toString());
            // The date is visible on every row, including row 1, whose date equals row 0's.
            assertEquals(View.VISIBLE, row.findViewById(R.id.date).getVisibility());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(rows[i][2], ((TextView) row.findViewById(R.id.money)).getText().toString());
        }
    }
}
