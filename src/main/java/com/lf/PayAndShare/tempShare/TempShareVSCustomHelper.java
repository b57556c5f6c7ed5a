/*
 * Builds a plain-text ACTION_SEND intent from the title, text and link given at construction and
 * opens the system chooser; showShare reads the stored fields each time, so it can be called
 * again.
 */
package com.lf.PayAndShare.tempShare;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.media.UMImage;

/**
 * 分享：通过系统分享面板分享标题、内容和链接
 */
public class TempShareVSCustomHelper {
    private Activity mActivity;
    private String mUrl;
    private String mTitle;
    private String mText;

    /**
     * @param image 分享图标（系统分享面板只发送文字和链接）
     */
    public TempShareVSCustomHelper(Activity activity, String url, String title, String text, UMImage image) {
        mActivity = activity;
        mUrl = url;
        mTitle = title;
        mText = text;
    }

    public void showShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        intent.putExtra(Intent.EXTRA_TITLE, mTitle);
        // Text and link go together in one extra, split by a newline: text T and link U become T,
        // a line break, then U.
        intent.putExtra(Intent.EXTRA_TEXT, mText + "\n" + mUrl);
        // The share title also serves as the chooser title, and the chooser starts from the stored
        // Activity.
        mActivity.startActivity(Intent.createChooser(intent, mTitle));
    }
}
