/*
 * First step of password recovery: the user enters a phone number, which is checked locally and
 * then sent to the server to request a verification code. On success the returned store id goes
 * into ActForgetPwdC and the number into ActForgetPwdB, both as static fields, and ActForgetPwdB
 * opens. The later screens read those statics, so this request must succeed first. Each screen
 * adds itself to ApplyActivityContainer.forgetPwdAct so that the last step can close all of them
 * together.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.ApplyActivityContainer;
import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.responses.ReponseCodeInfo;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempCharacterUtils;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.rey.material.widget.Button;

import java.util.LinkedList;

public class ActForgetPwdA extends TempActivity {

	@Bind(R.id.phoneNum)
	EditText et_phoneNum;
	@Bind(R.id.next)
	Button btn_next;

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.a_forget_pwd_a);
		//添加Activity到容器中
		if (ApplyActivityContainer.forgetPwdAct == null) {
			ApplyActivityContainer.forgetPwdAct = new LinkedList<Activity>();
		}
		// Registration happens in initContentView, so every instance is appended to the shared
		// list, including one the system re-creates.
		ApplyActivityContainer.forgetPwdAct.add(this);
	}

	@Override
	protected void findViews() {
		setKeyboardAutoHide(true);
	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void bindValues() {

	}

	@OnClick({R.id.back, R.id.next})
	@Override
	protected void OnViewClicked(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.next:
				// The trimmed text must be non-empty and must pass the mobile-number check; input
				// of only spaces trims to "" and fails the first test before the regex runs.
				if (!TempCharacterUtils.isNullOrEmpty(et_phoneNum.getText().toString().trim()) && TempRegexUtil.checkMobile(et_phoneNum.getText().toString().trim())) {
					forgetPwdCode(et_phoneNum.getText().toString().trim());
				} else {
					showToast("请输入正确的手机号码");
				}
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void forgetPwdCode(String phoneNum) {
		showProgressDialog(false);
		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).forgetPwdCode(phoneNum), new TempRemoteApiFactory.OnCallBack<ReponseCodeInfo>() {
			@Override
			public void onSucceed(ReponseCodeInfo data) {
				// A refused request, such as an unregistered number, shows the server's message.
				if (data.getFlag() != 1) {
					showToast(data.getMsg());
					return;
				}
				// Both statics are written before startActivity, so ActForgetPwdB and
				// ActForgetPwdC find them set when they start.
				ActForgetPwdC.museStoreId = data.getResult().getMstoId();
				ActForgetPwdB.phoneNum = et_phoneNum.getText().toString().trim();
				startActivity(new Intent(ActForgetPwdA.this, ActForgetPwdB.class));
			}

			@Override
			public void onCompleted() {
				// After a successful result, onCompleted is what closes the progress dialog.
				dismissProgressDialog();
			}

			@Override
			public void onError(Throwable e) {
				// On failure the dialog closes and the connection error is shown; the user stays on
				// this screen.
				dismissProgressDialog();
				showConnectedFaildToast();
			}
		});
	}
}
