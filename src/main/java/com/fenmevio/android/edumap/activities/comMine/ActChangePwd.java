/*
 * Password change screen with phone verification. Typing in the phone field recolors the code
 * button. Tapping that button starts its countdown and requests a code for the phone. Confirm
 * first checks that the new and confirm passwords match, then hands phone, old, new, confirm and
 * code to the login presenter. Results come back through mViewLoginI, which shows progress, toasts
 * and errors, and after the update offers a dialog that leads to the login screen. setListeners
 * must run before bindValues, because the presenter is built from the callbacks created there.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comLogin.ActLogin;
import com.fenmevio.android.edumap.activities.comLogin.PreLoginI;
import com.fenmevio.android.edumap.activities.comLogin.PreLoginImpl;
import com.fenmevio.android.edumap.activities.comLogin.ViewLoginI;
import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.module.utils.WHawkTimerBtn;
import com.fenmevio.android.edumap.responses.ReponseCodeInfo;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.rey.material.widget.Button;

/**
 * 修改密码
 */

public class ActChangePwd extends TempActivity implements TextWatcher {

    @Bind(R.id.back)
    LinearLayout ll_back;
    @Bind(R.id.oldPwd)
    EditText et_oldPwd;
    @Bind(R.id.newPwd)
    EditText et_newPwd;
    @Bind(R.id.confirmPwd)
    EditText et_confirmPwd;
    @Bind(R.id.phone)
    EditText et_phone;
    @Bind(R.id.sendValide)
    WHawkTimerBtn sendValide;
    @Bind(R.id.code)
    EditText et_code;
    @Bind(R.id.confirm)
    Button btn_confirm;

    /**
     * Callback set for the login presenter, created in setListeners.
     */
    private ViewLoginI mViewLoginI;
    /**
     * Created in bindValues from mViewLoginI; the confirm branch of OnViewClicked relies on it
     * being set.
     */
    private PreLoginI mPreLoginI;
    private final String TAG = "ActChangePwd";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_change_pwd);
    }

    @Override
    protected void findViews() {
        setKeyboardAutoHide(true);

    }

    @Override
    protected void setListeners() {

        // The activity itself is the watcher, so onTextChanged below runs on every edit of the
        // phone field.
        et_phone.addTextChangedListener(this);

        mViewLoginI = new ViewLoginI() {
            @Override
            public TempNetType checkNetWork() {
                return MainApplication.getInstance().getNetType();
            }

            @Override
            public void onLoginSucceed(ResponseLoginInfo info) {

                // Closes this screen when the presenter reports a login success.
                finish();
            }

            @Override
            public void onUpDataPsw(TempResponse result) {

                // The message comes from the server response. The positive button opens ActLogin
                // without finishing this screen, so this screen stays in the back stack.
                new AlertDialog.Builder(getTempContext()).setMessage(result.getMsg())
                        .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(new Intent(ActChangePwd.this, ActLogin.class));
                            }
                        }).create().show();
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

                // The error is logged under TAG and also shown to the user.
                Debug.info(TAG, message);
                showToast(message);
            }
        };
    }

    @Override
    protected void bindValues() {

        mPreLoginI = new PreLoginImpl(mViewLoginI);
    }

    @Override
    @OnClick({R.id.back,
            R.id.confirm,
            R.id.sendValide})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // The comparison uses trimmed text, so "abc " and "abc" count as equal. A mismatch
                // stops here and sends no request.
                if (!et_newPwd.getText().toString().trim().equals(et_confirmPwd.getText().toString().trim())) {
                    showToast("新密码与确认密码不一致");
                } else {
                    // Arguments are passed in the order phone, old password, new password,
                    // confirmation, code, and every one is trimmed.
                    mPreLoginI.requestUpdateUserPassword(et_phone.getText().toString().trim(),
                            et_oldPwd.getText().toString().trim(), et_newPwd.getText().toString().trim(),
                            et_confirmPwd.getText().toString().trim(), et_code.getText().toString().trim());
                }
                break;
            case R.id.sendValide:
                // The countdown starts before the request, whatever the phone length or the
                // request outcome.
                sendValide.startDown();
                forgetPwdCode(et_phone.getText().toString().trim());
                break;
        }
    }

    private void forgetPwdCode(String phone) {

        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).forgetPwdCode(phone),
                new TempRemoteApiFactory.OnCallBack<ReponseCodeInfo>() {
                    @Override
                    public void onSucceed(ReponseCodeInfo data) {

                        // A flag of 1 shows a fixed success toast; any other flag shows the
                        // server's message.
                        showToast(data.getFlag() == 1 ? "验证码发送成功" : data.getMsg());

                    }

                    @Override
                    public void onCompleted() {

                        // Both completion and error dismiss the progress dialog shown at the start
                        // of this method, so either outcome closes it.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        dismissProgressDialog();
                        showConnectedFaildToast();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the field rather than s, and only the length decides: 11 characters gives the
        // bordered background, while 10 or 12 gives plain gray.
        if (et_phone.getText().length() == 11) {
            sendValide.setBackgroundResource(R.drawable.validate_border);
        } else {
            sendValide.setBackgroundColor(Color.rgb(169, 169, 169));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
