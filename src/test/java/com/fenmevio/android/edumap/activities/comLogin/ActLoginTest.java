/*
 * Covers ActLogin. A good account logs in and saves its state, user name and store id; the logIn
 * helper drives this. An empty account or a wrong password is refused, with no screen started and
 * no login saved. The eye icon switches the password field's input type back and forth.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.text.InputType;
import android.widget.EditText;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in. */
public class ActLoginTest extends AppTest {

    @Test
    public void goodAccountOpensHomeAndSavesTheLogin() throws Exception {
        logIn();
        assertTrue(TempLoginConfig.sf_getLoginState());
        assertEquals(USER, TempLoginConfig.sf_getUserName());
        // The saved store id comes from the server's login reply for USER.
        assertEquals(2001, TempLoginConfig.sf_getMuseStoreId());
    }

    @Test
    public void emptyAccountOrWrongPasswordIsRefused() throws Exception {
        ActLogin login = start(ActLogin.class);
        // With both fields empty, the account check stops the login before any request.
        click(login, R.id.login);
        assertEquals("请输入账号", lastToast());

        type(login, R.id.account, USER);
        type(login, R.id.pwd, "wrong");
        click(login, R.id.login);
        // The wrong-password message comes from the server, so the test waits for the toast.
        waitForToast("密码错误");
        assertNull(nextStarted());
        assertEquals(false, TempLoginConfig.sf_getLoginState());
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        ActLogin login = start(ActLogin.class);
        EditText pwd = login.findViewById(R.id.pwd);
        click(login, R.id.showPwd);
        // The visible state is the visible-password variation alone; the hidden state is the text
        // class combined with the password variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(login, R.id.showPwd);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }
}
