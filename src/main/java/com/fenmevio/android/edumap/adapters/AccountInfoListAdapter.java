/*
 * Binds account fund rows into a RecyclerView, showing each row's date, name and money. The date
 * shows only on the first row of each run of equal dates, so the rows read as grouped under date
 * headings.
 */
package com.fenmevio.android.edumap.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.responses.RespAccountInfoList;

import java.util.List;

/**
 * 账户资金详情
 */
public class AccountInfoListAdapter extends RecyclerView.Adapter<AccountInfoListViewHolder> {
    private List<RespAccountInfoList.ResultEntity.RowsEntity> data = null;

    public AccountInfoListAdapter(List<RespAccountInfoList.ResultEntity.RowsEntity> data) {
        this.data = data;
    }

    @Override
    public AccountInfoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_account_detail, null);
        return new AccountInfoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountInfoListViewHolder holder, int position) {
        holder.tv_date.setText(data.get(position).getYtdTime());
        holder.tv_name.setText(data.get(position).getName());
        holder.tv_money.setText(data.get(position).getMoney() + "");
        // Each row compares its date with the row before it. For dates A, A, B the date shows on
        // rows 0 and 2 and is hidden on row 1. Every branch sets the visibility because holders
        // are reused across rows.
        if (position > 0) {
            if (data.get(position).getYtdTime().equals(data.get(position -1 ).getYtdTime())) {
                holder.tv_date.setVisibility(View.GONE);
            } else {
                holder.tv_date.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
