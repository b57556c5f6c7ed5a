package com.lf.tempcore.tempModule.tempPhotoPick;

import android.net.Uri;

/**
 * 图片选择参数
 */
public class TempPKParams {
    /**
     * 是否压缩
     */
    public boolean compress;
    /**
     * 拍照输出文件（makeCaptureIntent 时生成）
     */
    Uri captureUri;
}
