/*
 * Holds the date, name and money text views of one account detail row. The constructor looks them
 * up once, so the adapter can fill them without searching the row again.
 */
package com.fenmevio.android.edumap.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.android.edumap.R;

/**
 * 账户资金详情的ViewHolder（AccountInfoListAdapter），行布局 ad_account_detail
 */
class AccountInfoListViewHolder extends RecyclerView.ViewHolder {
    TextView tv_date;
    TextView tv_name;
    TextView tv_money;

    public AccountInfoListViewHolder(View itemView) {
        super(itemView);
        tv_date = itemView.findViewById(R.id.date);
        tv_name = itemView.findViewById(R.id.name);
        tv_money = itemView.findViewById(R.id.money);
    }
}
