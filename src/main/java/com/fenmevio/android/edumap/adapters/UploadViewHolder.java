/*
 * Holds the picture view and the selection mark view of one album cell for UploadAdpater.
 */
package com.fenmevio.android.edumap.adapters;

import android.widget.ImageView;

/**
 * 相册照片列表
 */
class UploadViewHolder {
    ImageView iv_uploadPic;
    ImageView iv_choicePic;
}
