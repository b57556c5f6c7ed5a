/*
 * Presenter for login and password change: it checks input, calls the remote API through
 * TempRemoteApiFactory and reports back through the ViewLoginI given to its constructor. Each
 * request checks the network state first and then the fields, shows the first message that applies
 * and stops there. Only when every check passes does it show progress and make the call. A
 * response flag of 1 counts as success; any other flag shows the server's message. Every view call
 * is guarded against a null view, so without a view the checks pass silently and the request is
 * still sent.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import com.fenmevio.android.edumap.api.TempAPI;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempCharacterUtils;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreLoginImpl implements PreLoginI {

    /**
     * May be null; every use is guarded.
     */
    private ViewLoginI mViewLoginI;

    public PreLoginImpl(ViewLoginI view) {
        mViewLoginI = view;
    }

    /**
     * The lifecycle hooks do nothing, so requests are not tied to the screen's lifecycle.
     */
    @Override
    public void sendRequest() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void requestLogin(String museUserName, String musePwd) {

        // The network check comes before the field checks. For example, an empty account with
        // NET_DISABLED gives the network message, not the enter-account prompt.
        if (mViewLoginI != null && mViewLoginI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewLoginI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
        } else if (TempCharacterUtils.isNullOrEmpty(museUserName)) {
            if (mViewLoginI != null) {
                mViewLoginI.toast("请输入账号");
            }
        } else if (TempCharacterUtils.isNullOrEmpty(musePwd)) {
            if (mViewLoginI != null) {
                mViewLoginI.toast("请输入密码");
            }
        } else {
            // Progress is shown only after every check passes, so the early messages never leave a
            // dialog open.
            if (mViewLoginI != null) {
                mViewLoginI.showPro();
            }
            TempRemoteApiFactory
                    .executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).userLogin(museUserName, musePwd),
                            new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
                                @Override
                                public void onSucceed(ResponseLoginInfo data) {
                                    // On flag 1 the typed password, the returned login info and
                                    // the logged-in state are stored before onLoginSucceed runs,
                                    // so they are already saved when the view moves on.
                                    if (data.getFlag() == 1) {
                                        TempLoginConfig.sf_savePassword(musePwd);
                                        TempLoginConfig.sf_saveLoginInfo(data);
                                        //设置登录状态
                                        TempLoginConfig.sf_saveLoginState(true);
                                        if (mViewLoginI != null) {
                                            mViewLoginI.onLoginSucceed(data);
                                        }
                                    } else {
                                        // Any other flag shows the msg the server returned and
                                        // leaves the stored login data unchanged.
                                        if (mViewLoginI != null) {
                                            mViewLoginI.toast(data.getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onCompleted() {
                                    // Closes the dialog opened before the call.
                                    if (mViewLoginI != null) {
                                        mViewLoginI.dismissPro();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed call shows the generic connection error instead of
                                    // a server message, and closes the dialog on this path as
                                    // well.
                                    if (mViewLoginI != null) {
                                        mViewLoginI.showConntectError();
                                        mViewLoginI.dismissPro();
                                    }
                                }
                            }
                    );
        }
    }

    @Override
    public void requestUpdateUserPassword(String phone, String oldPwd, String newPwd, String pswConfirm,String code) {

        // Checks run in the same order as for login: network, the two new-password fields, whether
        // they match, and then the code.
        if (mViewLoginI != null && mViewLoginI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewLoginI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
        } else if (TempCharacterUtils.isNullOrEmpty(newPwd)) {
            if (mViewLoginI != null) {
                mViewLoginI.toast("新密码不能为空");
            }
        } else if (TempCharacterUtils.isNullOrEmpty(pswConfirm)) {
            if (mViewLoginI != null) {
                mViewLoginI.toast("确认密码不能为空");
            }
        } else if (!newPwd.equals(pswConfirm)) {
            if (mViewLoginI != null) {
                mViewLoginI.toast("新密码和旧密码不相同");
            }
        } else if ("".equals(code)) {
            if (mViewLoginI != null) {
                mViewLoginI.toast("请输入验证码");
            }
        } else {
            if (mViewLoginI != null) {
                mViewLoginI.showPro();
            }
            // The request sends the stored user id, online key and saved password along with the
            // phone, typed old password, new password and code; pswConfirm is used only for the
            // local match check.
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                    .updateUserPassword(
                            TempLoginConfig.sf_getSueid(),
                            TempLoginConfig.sf_getOnLineKey(),
                            //旧密码（从配置文件中获取）
                            TempLoginConfig.sf_getPassWord(),
                            phone,
                            oldPwd,
                            newPwd,
                            code
                    ), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                @Override
                public void onSucceed(TempResponse data) {
                    // On flag 1 the view receives the whole response; nothing stored, such as the
                    // saved password, is changed here.
                    if (data.getFlag() == 1) {
                        if (mViewLoginI != null) {
                            //回调密码
                            mViewLoginI.onUpDataPsw(data);
                        }
                    } else {
                        if (mViewLoginI != null) {
                            mViewLoginI.toast(data.getMsg());
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    if (mViewLoginI != null) {
                        mViewLoginI.dismissPro();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mViewLoginI != null) {
                        mViewLoginI.showConntectError();
                        mViewLoginI.dismissPro();
                    }
                }
            });

        }
    }
}
