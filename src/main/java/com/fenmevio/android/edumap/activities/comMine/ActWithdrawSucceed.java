/*
 * Shows the withdrawal success screen, whose only control is a confirm button that closes it. The
 * base activity's hooks inflate the layout, look up the button and wire its click, and
 * OnViewClicked handles that click.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * 提现成功
 */
public class ActWithdrawSucceed extends TempActivity {

    private Button btn_confirm;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_withdraw_succeed);
    }

    @Override
    protected void findViews() {
        btn_confirm = findViewById(R.id.confirm);
    }

    @Override
    protected void setListeners() {
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks go through OnViewClicked, so the id switch there is the one place that
                // decides what each view does.
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // 关闭本页，回到提现页
                finish();
                break;
        }
    }
}
