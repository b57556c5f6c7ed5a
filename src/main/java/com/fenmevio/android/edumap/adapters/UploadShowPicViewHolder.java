/*
 * Holds the picture view and the choice mark view of one display picture row.
 */
package com.fenmevio.android.edumap.adapters;

import android.widget.ImageView;

/**
 * 上传展示的图片
 */
class UploadShowPicViewHolder {
    ImageView iv_uploadPic;
    ImageView iv_choicePic;
}
