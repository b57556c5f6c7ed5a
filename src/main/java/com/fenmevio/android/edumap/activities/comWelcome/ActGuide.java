/*
 * Shows the guide screen: one fixed image and an enter button that opens the login screen. The
 * base activity's hooks set the layout, look up the views, wire the listener and bind the image.
 * The click reaches OnViewClicked, which starts the login activity and closes this one.
 */
package com.fenmevio.android.edumap.activities.comWelcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comLogin.ActLogin;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * 引导页：首次启动时由欢迎页打开，点击进入后到登录页
 */
public class ActGuide extends TempActivity {
    private ImageView iv_guide;
    private Button btn_enter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_guide);
    }

    @Override
    protected void findViews() {
        iv_guide = findViewById(R.id.guide_pic);
        btn_enter = findViewById(R.id.guide_enter);
    }

    @Override
    protected void setListeners() {
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
        iv_guide.setImageResource(R.mipmap.shangjiaban_icon);
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.guide_enter:
                //进入登录页
                startActivity(new Intent(this, ActLogin.class));
                // Finishing right after starting login takes the guide off the back stack, so Back
                // on the login screen does not return here.
                finish();
                break;
        }
    }
}
