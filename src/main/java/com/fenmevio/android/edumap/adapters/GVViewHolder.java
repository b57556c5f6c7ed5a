/*
 * Holds one image view for an uploaded picture cell.
 */
package com.fenmevio.android.edumap.adapters;

import android.widget.ImageView;

class GVViewHolder {
    ImageView iv_uploadPic;
}
