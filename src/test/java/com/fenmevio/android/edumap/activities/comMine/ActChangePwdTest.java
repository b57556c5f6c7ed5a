/*
 * Drives the change-password screen end to end against the test server that AppTest provides.
 * openAndSendCode logs in, checks that the send-code button only turns active for a full phone
 * number, requests a code and fills the three password fields, and each test then enters a code
 * and confirms. The success test checks the dialog, the jump to login, that no recorded request
 * contains either password string, and that the new password logs in. The failure test ends by
 * logging in with the old password, showing that none of its rejected attempts changed anything.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comLogin.ActLogin;
import com.fenmevio.android.edumap.module.utils.WHawkTimerBtn;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Change password. */
public class ActChangePwdTest extends AppTest {

    /** Logs in, opens the screen, fills the passwords and the phone and has a code sent. */
    private ActChangePwd openAndSendCode(String newPwd, String confirmPwd) throws Exception {
        logIn();
        ActChangePwd act = start(ActChangePwd.class);
        WHawkTimerBtn send = act.findViewById(R.id.sendValide);
        // Only the first ten characters of PHONE are typed, which leaves the button grey (rgb 169,
        // 169, 169); typing the full number next switches its background to the validate_border
        // drawable.
        type(act, R.id.phone, PHONE.substring(0, 10));
        assertEquals(Color.rgb(169, 169, 169), ((ColorDrawable) send.getBackground()).getColor());
        type(act, R.id.phone, PHONE);
        assertEquals(R.drawable.validate_border, shadowOf(send.getBackground()).getCreatedFromResId());
        click(act, R.id.sendValide);
        // The click disables the button and starts a countdown at 60s, and the toast confirms that
        // the server accepted the send before the form is filled.
        assertFalse(send.isEnabled());
        assertEquals("60s", send.getText().toString());
        waitForToast("验证码发送成功");
        type(act, R.id.oldPwd, PASSWORD);
        type(act, R.id.newPwd, newPwd);
        type(act, R.id.confirmPwd, confirmPwd);
        return act;
    }

    @Test
    public void rightCodeChangesThePasswordAndSendsToLogin() throws Exception {
        ActChangePwd act = openAndSendCode("654321", "654321");
        // codeFor reads back the code the test server issued for PHONE, so the right code is typed
        // without the test knowing it.
        type(act, R.id.code, server.codeFor(PHONE));
        click(act, R.id.confirm);
        AlertDialog dialog = waitForAlert();
        assertEquals("密码修改成功，请重新登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("重新登录", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the dialog button posted, so the login screen has
        // been started before nextStarted is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActLogin.class.getName(), nextStarted().getComponent().getClassName());
        // Checks every request the server recorded during the change, old and new password alike.
        for (String request : server.requests()) {
            assertFalse(request, request.contains(PASSWORD) || request.contains("654321"));
        }

        logIn(USER, "654321");
    }

    @Test
    public void differingPasswordsOrAWrongOrEmptyCodeChangeNothing() throws Exception {
        // The code is right but the confirmation differs, so the message is read at once with
        // lastToast and not awaited.
        ActChangePwd act = openAndSendCode("654321", "654320");
        type(act, R.id.code, server.codeFor(PHONE));
        click(act, R.id.confirm);
        assertEquals("新密码与确认密码不一致", lastToast());

        // Making the passwords match and clearing the code leaves the empty code as the only
        // problem.
        type(act, R.id.confirmPwd, "654321");
        type(act, R.id.code, "");
        click(act, R.id.confirm);
        assertEquals("请输入验证码", lastToast());

        String code = server.codeFor(PHONE);
        // Picks a six-digit code that cannot equal the issued one: 111111 if the server happened
        // to issue 000000, otherwise 000000. The server rejects it, hence waitForToast.
        type(act, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(act, R.id.confirm);
        waitForToast("验证码错误");

        logIn(USER, PASSWORD);
    }
}
