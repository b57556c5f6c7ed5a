/*
 * Shows a splash image for three seconds and then sends the user on. On first launch it opens the
 * guide; otherwise it opens home when logged in, or login when not. It reads the launch counter
 * stored in TempLoginConfig once in onCreate, then increments and saves it on every route. Only a
 * stored value of zero counts as a first launch.
 */
package com.fenmevio.android.edumap.activities.comWelcome;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comHome.ActHome;
import com.fenmevio.android.edumap.activities.comLogin.ActLogin;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/**
 * 欢迎页面
 */
public class ActWelcomePage extends Activity {
    /** 延迟3秒 */
    private final int SPLASH_DISPLAY_LENGHT = 3000;
    private ImageView act_welcome_pic;
    private int count ;//计数

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome_page_layout);

        // This snapshot is read before the delay, and the value saved later is this snapshot plus
        // one, not a fresh read.
        count = TempLoginConfig.sf_getFristIn();

        act_welcome_pic = findViewById(R.id.act_welcome_pic);
        act_welcome_pic.setImageResource(R.mipmap.ye1);


        new Handler().postDelayed(new Runnable() {
            public void run() {
                /* 1.判断是否首次启动 2.判断用户是否已经登录 */
                if (TempLoginConfig.sf_getFristIn() == 0) {
                    startActivity(new Intent(ActWelcomePage.this, ActGuide.class));
                    TempLoginConfig.sf_saveFristIn(++count);
                } else {
                    if(TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(ActWelcomePage.this, ActHome.class));
                    }else {
                        startActivity(new Intent(ActWelcomePage.this,ActLogin.class));
                    }
                    TempLoginConfig.sf_saveFristIn(++count);
                }

                // Finishing removes the splash from the back stack, so pressing Back on the next
                // screen does not return here.
                ActWelcomePage.this.finish();
            }
        }, SPLASH_DISPLAY_LENGHT);//3秒后发送消息
    }
}
