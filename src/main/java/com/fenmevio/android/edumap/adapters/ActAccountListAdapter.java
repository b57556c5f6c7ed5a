/*
 * Fills a TempListAdapter list with account fund rows. createHolder makes an empty holder, and
 * initHolder finds the date, name and money views in the row view. bunldHolderValue then writes
 * one item's time, name and money into those views.
 */
package com.fenmevio.android.edumap.adapters;

import android.content.Context;
import android.view.View;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.responses.RespAccountInfoList;
import com.lf.tempcore.tempAdapter.TempListAdapter;

import java.util.List;

/**
 * 账户列表适配器
 */
public class ActAccountListAdapter extends TempListAdapter<RespAccountInfoList.ResultEntity.RowsEntity, AccountListViewHolder> {
    public ActAccountListAdapter(List<RespAccountInfoList.ResultEntity.RowsEntity> listItems, Context mContext, int resource) {
        super(listItems, mContext, resource);
    }

    @Override
    protected AccountListViewHolder createHolder() {
        return new AccountListViewHolder();
    }

    @Override
    protected void initHolder(int position, View v, AccountListViewHolder holder) {
        holder.tv_date = v.findViewById(R.id.date);
        holder.tv_name = v.findViewById(R.id.name);
        holder.tv_money = v.findViewById(R.id.money);
    }

    @Override
    public void bunldHolderValue(int position, AccountListViewHolder holder, RespAccountInfoList.ResultEntity.RowsEntity item) {
        holder.tv_date.setText(item.getYtdTime());
        holder.tv_name.setText(item.getName());
        // The money value becomes text by concatenation with an empty string, so it shows in
        // Java's default string form for its type.
        holder.tv_money.setText(item.getMoney() + "");
    }
}
