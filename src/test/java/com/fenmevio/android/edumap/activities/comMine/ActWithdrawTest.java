package com.fenmevio.android.edumap.activities.comMine;

import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The withdraw checks: an amount over the balance or an empty one is refused on the spot; the whole
 * balance may be withdrawn; an unreachable server is reported.
 */
public class ActWithdrawTest extends AppTest {

    @Test
    public void amountOverBalanceIsRefusedAndWholeBalanceIsSent() throws Exception {
        ActWithdraw withdraw = openFromTheWallet();

        type(withdraw, R.id.money, "5001");
        click(withdraw, R.id.confirm);
        settle();
        assertEquals("提现金额大于余额，请重新输入提现金额", lastToast());
        assertFalse(withdraw.isFinishing());
        assertNull(nextStarted());

        type(withdraw, R.id.money, " ");
        click(withdraw, R.id.confirm);
        assertEquals("请输入提现金额", lastToast());

        type(withdraw, R.id.money, "5000");
        click(withdraw, R.id.confirm);
        waitForToast("提现申请已提交");
        waitForStarted(ActWithdrawSucceed.class);
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        ActWithdraw withdraw = openFromTheWallet();
        server.stop();
        type(withdraw, R.id.money, "100");
        click(withdraw, R.id.confirm);
        waitForToast("网络连接失败，请检查网络");
    }

    /** Logs in, opens the wallet with its balance and taps withdraw. */
    private ActWithdraw openFromTheWallet() throws Exception {
        logIn();
        ActAccount account = start(ActAccount.class);
        waitUntil(() -> "5000".equals(((TextView) account.findViewById(R.id.money)).getText().toString()));
        click(account, R.id.withdraw);
        return start(ActWithdraw.class, waitForStarted(ActWithdraw.class));
    }
}
