/*
 * Holds the date, name and money text views of one account list row.
 */
package com.fenmevio.android.edumap.adapters;

import android.widget.TextView;

/**
 * 账户列表的ViewHolder
 */
class AccountListViewHolder {
    TextView tv_date;
    TextView tv_name;
    TextView tv_money;
}
