/*
 * Callbacks the login presenter needs on top of the shared view contract: one after a successful
 * login and one after a successful password change.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewLoginI extends TempViewI {
    void onLoginSucceed(ResponseLoginInfo info);
    void onUpDataPsw(TempResponse result);
}
