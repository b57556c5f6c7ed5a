/*
 * Final step: the user enters and confirms a new password, and an icon beside each field toggles
 * plain-text display. Once the two fields match, the phone number, store id, new password and code
 * are sent to the reset endpoint; the earlier screens set all but the password as statics. The
 * server's message appears in a dialog. When its flag is 1, pressing the button finishes every
 * activity in ApplyActivityContainer.forgetPwdAct, which closes the whole recovery flow at once.
 */
package com.fenmevio.android.edumap.activities.comLogin;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.ApplyActivityContainer;
import com.fenmevio.android.edumap.api.TempAPI;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.LinkedList;

public class ActForgetPwdC extends TempActivity {

	@Bind(R.id.newPwd)
	EditText et_newPwd;
	@Bind(R.id.showNewPwd)
	ImageView iv_showNewPwd;
	@Bind(R.id.confirmPwd)
	EditText et_confirmPwd;
	@Bind(R.id.showConfirmPwd)
	ImageView iv_showConfirmPwd;
	@Bind(R.id.confirm)
	Button btn_confirm;

	/**
	 * ActForgetPwdA and ActForgetPwdB fill these three statics before this screen starts;
	 * resetPassword reads whatever they hold when confirm is pressed.
	 */
	public static String phoneNum;
	public static String code;
	public static long museStoreId;
	/**
	 * Track whether each field is currently shown as plain text; both start false and flip on
	 * every tap of the matching icon.
	 */
	private boolean isShowNewPwd;
	private boolean isShowConfirmPwd;

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.a_forget_pwd_c);
		//添加Activity到容器中
		if (ApplyActivityContainer.forgetPwdAct == null) {
			ApplyActivityContainer.forgetPwdAct = new LinkedList<Activity>();
		}
		ApplyActivityContainer.forgetPwdAct.add(this);
	}

	@Override
	protected void findViews() {

	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void bindValues() {

	}

	@OnClick({R.id.back, R.id.showNewPwd, R.id.showConfirmPwd, R.id.confirm})
	@Override
	protected void OnViewClicked(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.showNewPwd:
				showPwd();
				break;
			case R.id.showConfirmPwd:
				confirmPwd();
				break;
			case R.id.confirm:
				// An empty confirm field is caught by the equality test, because an empty new
				// password is already rejected here. Example: "abc" and "abc " match after
				// trimming, while "abc" and "abd" show the mismatch toast.
				if (TextUtils.isEmpty(et_newPwd.getText().toString().trim())) {
					showToast("请输入新密码");
				} else {
					if (et_newPwd.getText().toString().trim().equals(et_confirmPwd.getText().toString().trim())) {
						resetPassword(phoneNum, et_newPwd.getText().toString().trim(), code);
					} else {
						showToast("您输入的密码和确认密码不一致");
					}
				}
				break;
		}
	}

	private void resetPassword(String phoneNum, String newPwd, String code) {
		showProgressDialog(false);
		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).resetPassword(phoneNum, museStoreId, newPwd, code), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
			@Override
			public void onSucceed(final TempResponse data) {
				new AlertDialog.Builder(getTempContext()).setMessage(data.getMsg()).setPositiveButton("好的", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// With any other flag the dialog only closes, and the user stays here to
						// try again.
						if (data.getFlag() == 1) {
							// The list includes this activity as well, so it is finished along
							// with the earlier screens.
							for (Activity act : ApplyActivityContainer.forgetPwdAct) {
								act.finish();
							}
						}
						dialogInterface.dismiss();
					}
				}).create().show();
			}

			@Override
			public void onCompleted() {
				dismissProgressDialog();
			}

			@Override
			public void onError(Throwable e) {
				// Errors close the progress dialog and show the connection error.
				dismissProgressDialog();
				showConnectedFaildToast();
			}
		});
	}

	private void confirmPwd() {
		if (!isShowConfirmPwd) {
			// The visible-password variation shows the characters; setSelection at the text length
			// keeps the cursor at the end after the input type changes.
			et_confirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			et_confirmPwd.setSelection(et_confirmPwd.getText().toString().length());
			iv_showConfirmPwd.setImageResource(R.mipmap.denglu_mima_xuanze);
			isShowConfirmPwd = true;
		} else {
			// The password variation together with the text class masks the characters again.
			et_confirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			et_confirmPwd.setSelection(et_confirmPwd.getText().toString().length());
			iv_showConfirmPwd.setImageResource(R.mipmap.denglu_mima_weixuan);
			isShowConfirmPwd = false;
		}
	}

	/**
	 * Same toggle as confirmPwd, applied to the new-password field and its icon.
	 */
	private void showPwd() {
		if (!isShowNewPwd) {
			et_newPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			et_newPwd.setSelection(et_newPwd.getText().toString().length());
			iv_showNewPwd.setImageResource(R.mipmap.denglu_mima_xuanze);
			isShowNewPwd = true;
		} else {
			et_newPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			et_newPwd.setSelection(et_newPwd.getText().toString().length());
			iv_showNewPwd.setImageResource(R.mipmap.denglu_mima_weixuan);
			isShowNewPwd = false;
		}
	}
}
