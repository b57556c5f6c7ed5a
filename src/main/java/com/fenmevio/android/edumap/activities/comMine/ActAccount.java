/*
 * Wallet home screen. bindValues asks the account presenter for the balance of the stored shop id.
 * The onGetMstoEpurse callback saves the balance, bank name and account number, shows the balance,
 * and enables withdrawal only at 1000 or more. Clicks go back, open the account detail list, or,
 * when the balance allows, start ActWithdraw with the saved values as extras. Of the view
 * callbacks, only onGetMstoEpurse does any work; the others are empty.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
 * 钱包首页
 */

public class ActAccount extends TempActivity {


    @Bind(R.id.back)
    LinearLayout ll_back;
    @Bind(R.id.title)
    TextView tv_title;
    @Bind(R.id.detail)
    TextView tv_detail;
    @Bind(R.id.money)
    TextView tv_money;
    @Bind(R.id.withdraw)
    Button btn_withdraw;
    /**
     * Built in setListeners around mViewAccountI; bindValues calls it, so setListeners must have
     * run first.
     */
    private PreAccountI mPreAccountI;
    /**
     * Last balance received. It stays 0 until onGetMstoEpurse runs, so a withdraw tap before then
     * is refused.
     */
    private double money;
    private String openBank;
    private String bankAccount;

    private ViewAccountI mViewAccountI;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_account);
        // The shared list is created on first use, and this instance is appended on every
        // creation, so each opening of the screen adds another entry.
        if (ApplyActivityContainer.WithdrawAct == null)
            ApplyActivityContainer.WithdrawAct = new LinkedList<>();
        ApplyActivityContainer.WithdrawAct.add(this);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mViewAccountI = new ViewAccountI() {
            @Override
            public void onSaveWithdrawal(TempResponse data) {

            }

            @Override
            public void onGetMstoEpurse(RespYuE data) {
                money = data.getResult().getMstoEpurse();
                openBank = data.getResult().getOpenBank();
                bankAccount = data.getResult().getBankAccount();
                tv_money.setText(data.getResult().getMstoEpurse() + "");
                // The displayed text is parsed as an int and compared with 1000: below 1000
                // disables the withdraw button, and anything else enables it.
                if(Integer.valueOf(tv_money.getText().toString())<1000){
                    btn_withdraw.setEnabled(false);
                }else{
                    btn_withdraw.setEnabled(true);
                }

            }

            @Override
            public void onGetAccountInfoList(RespAccountInfoList data) {

            }

            @Override
            public TempNetType checkNetWork() {
                return null;
            }

            @Override
            public void setTitle(String title) {

            }

            @Override
            public void showPro() {

            }

            @Override
            public void dismissPro() {

            }

            @Override
            public void toast(String message) {

            }

            @Override
            public void showConntectError() {

            }

            @Override
            public void onError(TempErrorCode code, String message) {

            }
        };
        // The presenter receives this callback object, which is how results reach onGetMstoEpurse
        // above.
        mPreAccountI = new PreAccountImpl(mViewAccountI);
    }

    @Override
    protected void bindValues() {
        // Requests the balance for the shop id held in the login config. The result arrives later
        // through onGetMstoEpurse, not as a return value.
        mPreAccountI.getMstoEpurse(TempLoginConfig.sf_getMuseStoreId());
    }

    @Override
    @OnClick({R.id.back,
            R.id.detail,
            R.id.withdraw})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail:
                startActivity(new Intent(this, ActAccountDetail.class));
                break;
            case R.id.withdraw:
                // The cast truncates, so 999.99 becomes 999 and is refused with an
                // insufficient-balance toast, while 1000.0 passes.
                if((int)money<1000){
                    showToast("余额不足，暂不能提现");
                }else {
                    Intent intent=new Intent();
                    intent.setClass(this,ActWithdraw.class);
                    // Balance, bank name and account travel under these string keys. Renaming a
                    // key here needs the same change wherever ActWithdraw reads it.
                    intent.putExtra("money",money);
                    intent.putExtra("openBank",openBank);
                    intent.putExtra("bankAccount",bankAccount);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
