package com.fenmevio.android.edumap.activities.comLogin;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;

public interface PreLoginI extends TempPresenterI {
    /**
     * 登录
     * @param userName      账号
     * @param pwd           密码
     */
    void requestLogin(String userName, String pwd);
    /**
     * 修改密码
     * @param phone           手机号码
     * @param oldPwd           原密码
     * @param password      新密码
     * @param passwordAgain  确认密码
     * @param authcode    验证码
     */
    void requestUpdateUserPassword(String phone, String oldPwd, String password, String passwordAgain, String authcode);

}
