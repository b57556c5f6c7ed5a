package com.fenmevio.android.edumap.activities.comMine;

import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 14's checks: an amount over the balance is refused on the spot; the whole balance may be withdrawn. */
public class ActWithdrawTest extends AppTest {

    @Test
    public void amountOverBalanceIsRefusedAndWholeBalanceIsSent() throws Exception {
        logIn();
        ActAccount account = start(ActAccount.class);
        waitUntil(() -> "5000".equals(((TextView) account.findViewById(R.id.money)).getText().toString()));
        click(account, R.id.withdraw);
        ActWithdraw withdraw = start(ActWithdraw.class, waitForStarted(ActWithdraw.class));

        type(withdraw, R.id.money, "5001");
        click(withdraw, R.id.confirm);
        settle();
        assertEquals("提现金额大于余额，请重新输入提现金额", lastToast());
        assertFalse(withdraw.isFinishing());
        assertNull(nextStarted());

        type(withdraw, R.id.money, "5000");
        click(withdraw, R.id.confirm);
        waitForToast("提现申请已提交");
        waitForStarted(ActWithdrawSucceed.class);
    }
}
