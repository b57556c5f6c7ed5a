/*
 * Callback a caller implements for TempPKHelper.onResult; it supplies the params and activity and
 * receives the picked image, a cancel or a failure.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.net.Uri;

/**
 * 图片选择结果回调
 */
public interface TempPKHandler {
    /**
     * @param uri 图片文件的 file Uri
     */
    void onSucceed(Uri uri);

    void onCancel();

    void onFailed(String message);

    TempPKParams getPkParams();

    Activity getContext();
}
