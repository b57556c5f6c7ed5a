/*
 * A button that counts down 60 seconds with whole-second labels while disabled, then restores its
 * earlier text and becomes clickable again. The CountDownTimer field is the only state linking
 * start, ticks and finish.
 */
package com.fenmevio.android.edumap.module.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 发送验证码按钮：startDown() 后不可点击，文字按秒倒计时，结束后恢复原文字并可再次点击
 */
public class WHawkTimerBtn extends Button {
    /** 倒计时总秒数 */
    private static final int TOTAL_SECONDS = 60;
    private CountDownTimer mTimer;
    /** 倒计时前的文字 */
    private CharSequence mNormalText;

    public WHawkTimerBtn(Context context) {
        super(context);
    }

    public WHawkTimerBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WHawkTimerBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时；正在倒计时时重新从头开始
     */
    public void startDown() {
        // The original text is saved only on the first start. A restart cancels the running timer
        // instead, so the saved text is never replaced by a countdown label such as 42s.
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mNormalText = getText();
        }
        setEnabled(false);
        setText(TOTAL_SECONDS + "s");
        mTimer = new CountDownTimer(TOTAL_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up: 59001 ms shows 60s and 1000 ms shows 1s,
                // so no second is dropped early.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mNormalText);
                setEnabled(true);
            }
        }.start();
    }
}
