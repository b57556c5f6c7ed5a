/*
 * Goes through the wallet after login. The balance of 5000 loads and withdraw is enabled. The
 * detail list loads ten rows and two more once its last row is shown. A withdrawal of 4500 goes
 * through ActWithdraw to ActWithdrawSucceed, which closes both the account and withdraw screens. A
 * fresh ActAccount then shows 500 with withdraw disabled.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRefreshRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wallet. */
public class ActAccountTest extends AppTest {

    @Test
    public void balanceDetailsAndWithdrawal() throws Exception {
        logIn();
        ActAccount account = start(ActAccount.class);
        // The balance arrives from the server, so the test polls the label instead of reading it
        // once.
        waitUntil(() -> "5000".equals(text(account, R.id.money)));
        assertTrue(account.findViewById(R.id.withdraw).isEnabled());

        click(account, R.id.detail);
        ActAccountDetail detail = start(ActAccountDetail.class, waitForStarted(ActAccountDetail.class));
        RecyclerView list = ((TempRefreshRecyclerView) detail.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("订单收入 M202412150001", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.scrollToPosition(9); // 最后一行显示时加载下一页
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        // The account screen is still open, so withdraw is clicked there after the detail list.
        click(account, R.id.withdraw);
        Intent asked = waitForStarted(ActWithdraw.class);
        ActWithdraw withdraw = start(ActWithdraw.class, asked);
        assertEquals("(中国工商银行深圳南山支行  卡号尾数：0123)", text(withdraw, R.id.bank));
        // 5000 minus 4500 leaves the 500 that the new account screen shows.
        type(withdraw, R.id.money, "4500");
        click(withdraw, R.id.confirm);
        waitForToast("提现申请已提交");
        ActWithdrawSucceed succeed = start(ActWithdrawSucceed.class, waitForStarted(ActWithdrawSucceed.class));
        // Both withdraw and account are finished once the success screen starts.
        assertTrue(withdraw.isFinishing());
        assertTrue(account.isFinishing());
        click(succeed, R.id.confirm);
        assertTrue(succeed.isFinishing());

        ActAccount again = start(ActAccount.class);
        waitUntil(() -> "500".equals(text(again, R.id.money)));
        assertFalse(again.findViewById(R.id.withdraw).isEnabled()); // 不足 1000 不能提现
    }

    /**
     * Reads a TextView's current text as a plain String.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
