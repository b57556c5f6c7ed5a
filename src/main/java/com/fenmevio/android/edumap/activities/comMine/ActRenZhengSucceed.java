/*
 * Confirmation screen shown after a certification update succeeds. Its layout has one confirm
 * button, and that button closes the screen.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * 认证成功
 */
public class ActRenZhengSucceed extends TempActivity {

    @Bind(R.id.confirm)
    Button btn_confirm;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_renzheng_succeed);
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

    @OnClick(R.id.confirm)
    @Override
    protected void OnViewClicked(View view) {
        // Only the confirm id is routed here; it finishes the activity and returns to whatever
        // screen is below it in the back stack.
        switch (view.getId()) {
            case R.id.confirm:
                finish();
                break;
        }
    }
}
