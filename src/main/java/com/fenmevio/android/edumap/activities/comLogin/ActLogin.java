/*
 * Login screen: it fills in the saved account name, lets the user show or hide the password, opens
 * the forgot-password screen and passes the typed credentials to the login presenter. The base
 * activity's hooks set the layout, fill the fields, build the ViewLoginI callback object and then
 * create PreLoginImpl with it. The presenter reports back only through that callback object, which
 * maps progress, toasts and errors onto the base activity's helpers. On success the callback opens
 * ActHome and closes this screen.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.app.MainApplication;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 登陆
 */

public class ActLogin extends TempActivity {
    private final String TAG = "ActLogin";
    @Bind(R.id.account)
    EditText et_account;
    @Bind(R.id.pwd)
    EditText et_pwd;
    @Bind(R.id.showPwd)
    ImageView iv_showPwd;
    @Bind(R.id.forgetPwd)
    TextView tv_forgetPwd;
    @Bind(R.id.login)
    Button btn_login;
    private PreLoginI mPreLoginI;
    /**
     * Callback object the presenter reaches this screen through; stays null until setListeners
     * runs.
     */
    private ViewLoginI LoginView;
    //密码是否显示
    private boolean isShow;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_login);
    }

    /**
     * Puts the saved user name in the account field and places both cursors after the existing
     * text, so typing appends.
     */
    @Override
    protected void findViews() {
        // 自动隐藏软键盘
        setKeyboardAutoHide(true);
        // 用户账号回显设置
        et_account.setText(TempLoginConfig.sf_getUserName());
        // 将光标移动至指定位置
        et_account.setSelection(et_account.getText().length());
        // 将光标移动至文本框尾部
        et_pwd.setSelection(et_pwd.getText().length());

    }

    /**
     * Repeats the prefill from findViews each time the user comes back to this screen, for example
     * from the forgot-password screen, so the account field shows the currently saved name and
     * loses any unsaved edit.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // 用户账号回显设置
        et_account.setText(TempLoginConfig.sf_getUserName());
        // 将光标移动至指定位置
        et_account.setSelection(et_account.getText().length());
        // 将光标移动至文本框尾部
        et_pwd.setSelection(et_pwd.getText().length());

    }

    @Override
    protected void setListeners() {
        LoginView = new ViewLoginI() {
            @Override
            public TempNetType checkNetWork() {
                // When this reports NET_DISABLED, the presenter shows the network error and sends
                // nothing.
                return MainApplication.getInstance().getNetType();
            }

            @Override
            public void onLoginSucceed(ResponseLoginInfo info) {
                // Finishing removes the login screen from the back stack, so Back on the home
                // screen does not return here.
                startActivity(new Intent(ActLogin.this, ActHome.class));
                finish();
            }

            // Left empty: this screen only starts logins, so a password-update result has nothing
            // to act on here.
            @Override
            public void onUpDataPsw(TempResponse result) {

            }

            @Override
            public void setTitle(String title) {

            }

            @Override
            public void showPro() {
                showProgressDialog(false);
            }

            @Override
            public void dismissPro() {
                dismissProgressDialog();
            }

            @Override
            public void toast(String message) {
                showToast(message);
            }

            @Override
            public void showConntectError() {
                showConnectedFaildToast();
            }

            @Override
            public void onError(TempErrorCode code, String message) {
                // Logs the message under this screen's tag, then shows it to the user; the error
                // code itself is not used.
                Debug.info(TAG, message);
                showToast(message);
            }
        };
    }

    @Override
    protected void bindValues() {
        // Passes the callback built in setListeners; if that hook had not run yet, LoginView would
        // be null and the presenter would skip every view callback.
        mPreLoginI = new PreLoginImpl(LoginView);
    }

    @OnClick({R.id.login, R.id.showPwd, R.id.forgetPwd})
    @Override
    protected void OnViewClicked(View v) {
        // The three views in the annotation share this handler; the view id picks the action.
        switch (v.getId()) {
            case R.id.showPwd:
                //显示密码或隐藏密码
                showPwd();
                break;
            case R.id.forgetPwd:
                //忘记密码
                startActivity(new Intent(this, ActForgetPwdA.class));
                break;
            case R.id.login:
                //登陆
                mPreLoginI.requestLogin(et_account.getText().toString().trim(), et_pwd.getText().toString().trim());
                break;

            default:
                break;
        }
    }

    /**
     * 显示密码或隐藏密码
     */
    private void showPwd() {
        // isShow starts false, so the first tap shows the password and the next one masks it
        // again. Each branch moves the cursor back to the end after the input type changes, and
        // swaps the icon to match the new state.
        if (!isShow) {
            et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // 将光标移动至文本框尾部
            et_pwd.setSelection(et_pwd.getText().toString().length());
            iv_showPwd.setImageResource(R.mipmap.denglu_mima_xuanze);
            isShow = true;
        } else {
            // The masked mode combines the text class with the password variation; the visible
            // branch sets only the visible-password variation.
            et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // 将光标移动至文本框尾部
            et_pwd.setSelection(et_pwd.getText().toString().length());
            iv_showPwd.setImageResource(R.mipmap.denglu_mima_weixuan);
            isShow = false;
        }

    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }
}
