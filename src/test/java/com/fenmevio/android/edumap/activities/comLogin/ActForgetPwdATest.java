/*
 * Walks the forgotten-password flow from the login screen. A valid phone sends a code and opens
 * ActForgetPwdB, whose resend button counts down 60 seconds. The code read from the test server
 * opens ActForgetPwdC, where matching passwords reset the account. The success dialog finishes all
 * three screens, and the new password then logs in. A second test feeds malformed numbers and
 * checks that no code is sent and nothing is started.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.module.utils.WHawkTimerBtn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password, through ActForgetPwdA, B and C. */
public class ActForgetPwdATest extends AppTest {

    @Test
    public void resetWithTheSmsCodeLetsTheNewPasswordLogIn() throws Exception {
        ActLogin login = start(ActLogin.class);
        click(login, R.id.forgetPwd);
        ActForgetPwdA a = start(ActForgetPwdA.class, nextStarted());
        type(a, R.id.phoneNum, PHONE);
        click(a, R.id.next);
        // B is started only after the server has answered, so the test waits for the intent
        // instead of taking it at once.
        ActForgetPwdB b = start(ActForgetPwdB.class, waitForStarted(ActForgetPwdB.class));
        final String first = server.codeFor(PHONE);
        assertNotNull(first);
        assertEquals(PHONE, ((TextView) b.findViewById(R.id.phoneNum)).getText().toString());

        // 倒计时：60s 起，每秒减一，结束后可重发
        final WHawkTimerBtn send = b.findViewById(R.id.sendValide);
        assertFalse(send.isEnabled());
        assertEquals("60s", send.getText().toString());
        // Advancing the main looper's clock by 1 second moves the label from 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", send.getText().toString());
        // Another 60 seconds passes the end of the countdown, which enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        // A resend is accepted once the button is disabled again, which means the countdown has
        // restarted.
        click(b, R.id.sendValide);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !send.isEnabled();
            }
        });

        click(b, R.id.next);
        assertEquals("请输入验证码", lastToast());
        // The code is read from the server after the resend, so it is the code that is current
        // now.
        type(b, R.id.idCode, server.codeFor(PHONE));
        click(b, R.id.next);
        ActForgetPwdC c = start(ActForgetPwdC.class, nextStarted());
        type(c, R.id.newPwd, "654321");
        type(c, R.id.confirmPwd, "654320");
        click(c, R.id.confirm);
        assertEquals("您输入的密码和确认密码不一致", lastToast());
        type(c, R.id.confirmPwd, "654321");
        click(c, R.id.confirm);
        // The reset reply arrives asynchronously, and success is reported in a dialog, not a
        // toast.
        AlertDialog dialog = waitForAlert();
        assertEquals("密码重置成功", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        // Idling the main looper runs the finishes queued by the dialog's button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing() && b.isFinishing() && c.isFinishing());

        // Logging in with the new password proves the server stored it.
        logIn(USER, "654321");
    }

    @Test
    public void onlyWellFormedMobileNumbersRequestACode() throws Exception {
        ActForgetPwdA a = start(ActForgetPwdA.class);
        // The bad inputs cover an empty field, 10 digits, 11 digits starting 12, a leading 2, a
        // letter and a +86 prefix.
        String[] bad = {"", "1380013800", "12800138000", "23800138000", "1380013800a", "+8613800138000"};
        for (String phone : bad) {
            ShadowToast.reset();
            type(a, R.id.phoneNum, phone);
            click(a, R.id.next);
            // The phone is the assertion message, so a failure names the input that was let
            // through.
            assertEquals(phone, "请输入正确的手机号码", lastToast());
        }
        // Settling first means any request that had been sent would have reached the server before
        // the checks.
        settle();
        assertNull(server.codeFor(PHONE));
        assertNull(nextStarted());

        ShadowToast.reset();
        type(a, R.id.phoneNum, PHONE);
        click(a, R.id.next);
        // After the reset, a null last toast shows that the valid number raised no warning.
        assertNull(lastToast());
        waitForStarted(ActForgetPwdB.class);
        assertNotNull(server.codeFor(PHONE));
    }
}
