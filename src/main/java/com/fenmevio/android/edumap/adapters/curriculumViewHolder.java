/*
 * Holds the type name text view of one course type row.
 */
package com.fenmevio.android.edumap.adapters;

import android.widget.TextView;

/**
 * 课程类型列表的ViewHolder
 */
class curriculumViewHolder {
    TextView tv_typeName;
}
