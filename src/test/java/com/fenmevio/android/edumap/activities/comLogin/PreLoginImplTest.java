/*
 * Feeds requestUpdateUserPassword four requests that each have one bad field and records every
 * view callback in order. The expected list holds only the four messages. No showPro entry
 * appears, so none of the requests got far enough to show progress, and no success or error
 * callback came back.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import com.fenmevio.android.edumap.AppTest;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The checks of the change-password request before anything is sent. */
public class PreLoginImplTest extends AppTest {

    @Test
    public void passwordChecksStopTheRequestWithTheirMessage() throws Exception {
        final List<String> seen = new ArrayList<>();
        // Each callback appends a label or its message to seen, so the final list shows both which
        // callbacks ran and their order.
        PreLoginImpl presenter = new PreLoginImpl(new ViewLoginI() {
            // The network always reports WIFI, so only the field checks can stop a request.
            public TempNetType checkNetWork() { return TempNetType.NET_WIFI; }
            public void onLoginSucceed(ResponseLoginInfo info) { seen.add("login"); }
            public void onUpDataPsw(TempResponse result) { seen.add("changed"); }
            public void setTitle(String title) { }
            public void showPro() { seen.add("sent"); }
            public void dismissPro() { }
            public void toast(String message) { seen.add(message); }
            public void showConntectError() { seen.add("error"); }
            public void onError(TempErrorCode code, String message) { seen.add(message); }
        });
        // The four calls, in order: empty new password, empty confirmation, confirmation not
        // matching, empty code.
        presenter.requestUpdateUserPassword(PHONE, PASSWORD, "", "654321", "1234");
        presenter.requestUpdateUserPassword(PHONE, PASSWORD, "654321", "", "1234");
        presenter.requestUpdateUserPassword(PHONE, PASSWORD, "654321", "654320", "1234");
        presenter.requestUpdateUserPassword(PHONE, PASSWORD, "654321", "654321", "");
        // Settling gives any request that did slip through time to call back before the list is
        // compared.
        settle();
        assertEquals(Arrays.asList("新密码不能为空", "确认密码不能为空", "新密码和旧密码不相同", "请输入验证码"), seen);
    }
}
