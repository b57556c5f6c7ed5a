/*
 * Binds five account rows through one AccountInfoListAdapter view holder, as a recycled holder
 * would be reused, and checks the date, name and amount of each. The date is visible only on the
 * first row of a run of equal dates and gone on the rest, though its text is still set.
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

/** Account rows, the date shown once per run of equal dates. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoListAdapterTest {

    @Test
    public void bindsRowsAndShowsEachDateOncePerRun() {
        String[][] rows = {{"2024-12-15", "订单收入 M202412150001", "1000.00"}, {"2024-12-15", "订单收入 M202412150002", "2400.00"},
                {"2024-12-09", "提现", "-2000.00"}, {"2024-12-08", "订单收入 M202412080004", "640.00"},
                {"2024-12-08", "订单收入 M202412080005", "2400.00"}};
        // Expected date visibility: rows 0, 2 and 3 start a new date and are visible; rows 1 and 4
        // repeat the date above and are gone.
        int[] date = {View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        List<RowsEntity> list = new ArrayList<>();
        for (String[] r : rows) {
            RowsEntity e = new RowsEntity();
            e.setYtdTime(r[0]);
            e.setName(r[1]);
            e.setMoney(new BigDecimal(r[2]));
            list.add(e);
        }
        AccountInfoListAdapter adapter = new AccountInfoListAdapter(list);
        assertEquals(5, adapter.getItemCount());
        // 一个 holder 依次绑定每一行，如同被回收复用
        AccountInfoListViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (int i = 0; i < rows.length; i++) {
            adapter.onBindViewHolder(holder, i);
            TextView d = holder.itemView.findViewById(R.id.date);
            assertEquals("row " + i, date[i], d.getVisibility());
            // The date text is bound even on rows where it is hidden.
            assertEquals(rows[i][0], d.getText().toString());
            assertEquals(rows[i][1], ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());
            // Amounts must show exactly as the BigDecimal strings, including the minus sign and
            // two decimals.
            assertEquals(rows[i][2], ((TextView) holder.itemView.findViewById(R.id.money)).getText().toString());
        }
    }
}
