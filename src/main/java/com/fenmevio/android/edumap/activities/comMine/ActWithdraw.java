package com.fenmevio.android.edumap.activities.comMine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.ApplyActivityContainer;
import com.fenmevio.android.edumap.responses.RespAccountInfoList;
import com.fenmevio.android.edumap.responses.RespYuE;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.LinkedList;

/**
 * 提现界面
 */
public class ActWithdraw extends TempActivity
{
	private PreAccountI mPreAccountI;
	private ViewAccountI mViewAccountI;
	/**
	 * This screen's balance, from its own intent.
	 */
	private double money;
	private String openBank;
	private String bankAccount;
	
	@Bind(R.id.back)
	LinearLayout ll_back;
	
	@Bind(R.id.title)
	TextView tv_title;
	
	@Bind(R.id.money)
	EditText et_money;
	
	@Bind(R.id.bank)
	TextView tv_bank;
	
	@Bind(R.id.confirm)
	Button btn_confirm;
	
	@Override
	protected void initContentView(Bundle savedInstanceState)
	{
		setContentView(R.layout.a_withdraw);
		// The shared list is created on first use; each withdraw screen registers itself so one
		// confirm can close them all.
		if(ApplyActivityContainer.WithdrawAct == null)
			ApplyActivityContainer.WithdrawAct = new LinkedList<>();
		ApplyActivityContainer.WithdrawAct.add(this);
		
		Intent intent = getIntent();
		// A missing "money" extra gives a balance of 0.0.
		money = intent.getDoubleExtra("money",0.0);
		openBank = intent.getStringExtra("openBank");
		bankAccount = intent.getStringExtra("bankAccount");
	}
	
	@Override
	protected void findViews()
	{
		
	}
	
	@Override
	protected void setListeners()
	{
		// Progress callbacks do nothing on this screen; messages and connection errors are toasted.
		mViewAccountI = new ViewAccountI()
		{
			@Override
			public void onGetMstoEpurse(RespYuE data)
			{
				
			}

			@Override
			public void onSaveWithdrawal(TempResponse data)
			{
				showToast(data.getMsg());
				// Flag 1 marks success; the server message is toasted whatever the flag. Only a
				// success closes the withdraw screens, so a refused amount can be changed and sent
				// again.
				if(data.getFlag()==1)
				{
					for (Activity act : ApplyActivityContainer.WithdrawAct)
						act.finish();
					startActivity(new Intent(ActWithdraw.this,ActWithdrawSucceed.class));
				}
			}

			@Override
			public void onGetAccountInfoList(RespAccountInfoList data)
			{
				
			}

			@Override
			public TempNetType checkNetWork()
			{
				// Returning null means the presenter's NET_DISABLED check never matches, so the
				// request is always sent.
				return null;
			}

			@Override
			public void setTitle(String title)
			{
				
			}

			@Override
			public void showPro()
			{
				
			}

			@Override
			public void dismissPro()
			{
				
			}

			@Override
			public void toast(String message)
			{
				showToast(message);
			}

			@Override
			public void showConntectError()
			{
				showConnectedFaildToast();
			}

			@Override
			public void onError(TempErrorCode code, String message)
			{
				
			}
		};
		
		mPreAccountI = new PreAccountImpl(mViewAccountI);
		
	}
	
	@Override
	protected void bindValues()
	{
		// Shows the bank and the last four characters of the account, e.g. "6222001234" gives
		// "1234"; the account must be non-null and at least four characters long.
		tv_bank.setText("(" + openBank + "  卡号尾数：" + bankAccount.substring(bankAccount.length() - 4, bankAccount.length()) + ")");
	}
	
	@Override
	@OnClick(
	{R.id.back, R.id.confirm})
	protected void OnViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.back:
				finish();
				break;
			case R.id.confirm:
				// The trimmed amount is compared with the balance from the intent; an empty field
				// asks for an amount.
				String amount = et_money.getText().toString().trim();
				if(TextUtils.isEmpty(amount))
					showToast("请输入提现金额");
				else if(Double.valueOf(amount)>money)
					showToast("提现金额大于余额，请重新输入提现金额");
				else
				{
					// The success screen opens, and the withdraw screens close, from the response
					// callback. The amount is trimmed and sent as a double, along with the user id
					// from the login config.
					mPreAccountI.saveWithdrawal(TempLoginConfig.sf_getSueid(), Double.valueOf(amount));
				}
				break;
		}
	}
}
