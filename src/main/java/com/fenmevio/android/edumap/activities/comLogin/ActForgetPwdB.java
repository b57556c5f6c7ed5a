/*
 * Second step: shows the phone number that ActForgetPwdA put in the static phoneNum and starts the
 * resend countdown on entry. The user can request another code from here. On next, the number and
 * the typed code are passed to ActForgetPwdC through its static fields before that screen opens.
 * This screen does not check the code itself; the code is carried on to the reset request.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.ApplyActivityContainer;
import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.module.utils.WHawkTimerBtn;
import com.fenmevio.android.edumap.responses.ReponseCodeInfo;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.LinkedList;

public class ActForgetPwdB extends TempActivity {

	@Bind(R.id.phoneNum)
	TextView tv_phoneNum;
	@Bind(R.id.idCode)
	EditText et_idCode;
	@Bind(R.id.sendValide)
	WHawkTimerBtn sendValide;
	@Bind(R.id.next)
	Button btn_next;

	/**
	 * Set by ActForgetPwdA before this activity starts; findViews and every resend read it, so it
	 * must be filled before launch.
	 */
	public static String phoneNum;

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.a_forget_pwd_b);
		//添加Activity到容器中
		if (ApplyActivityContainer.forgetPwdAct == null) {
			ApplyActivityContainer.forgetPwdAct = new LinkedList<Activity>();
		}
		ApplyActivityContainer.forgetPwdAct.add(this);
	}

	@Override
	protected void findViews() {
		tv_phoneNum.setText(phoneNum);
		// The countdown starts at once because the previous screen has already sent the first
		// code.
		sendValide.startDown();
	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void bindValues() {

	}

	@OnClick({R.id.back, R.id.sendValide, R.id.next})
	@Override
	protected void OnViewClicked(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.sendValide:
				forgetPwdCode(phoneNum);
				break;
			case R.id.next:
				if (TextUtils.isEmpty(et_idCode.getText().toString().trim())) {
					showToast("请输入验证码");
				} else {
					// Only emptiness is checked here; the trimmed code is forwarded as typed for
					// the reset request.
					ActForgetPwdC.phoneNum = phoneNum;
					ActForgetPwdC.code = et_idCode.getText().toString().trim();
					startActivity(new Intent(this, ActForgetPwdC.class));
				}
				break;
		}
	}

	private void forgetPwdCode(String phoneNum) {
		showProgressDialog(false);
		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).forgetPwdCode(phoneNum), new TempRemoteApiFactory.OnCallBack<ReponseCodeInfo>() {
			@Override
			public void onSucceed(ReponseCodeInfo data) {
				// A resend replaces the store id on ActForgetPwdC with the one in the new response
				// and then restarts the countdown.
				ActForgetPwdC.museStoreId = data.getResult().getMstoId();
				sendValide.startDown();
			}

			@Override
			public void onCompleted() {
				dismissProgressDialog();
			}

			@Override
			public void onError(Throwable e) {
				dismissProgressDialog();
			}
		});
	}
}
