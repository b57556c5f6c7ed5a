package com.fenmevio.android.edumap.adapters;

import android.widget.TextView;

/**
 * 机构类型列表的ViewHolder
 */
class JiGouViewHolder {
    /**
     * Type name text for one JiGoTypeAdapter row.
     */
    TextView tv_typeName;
}
