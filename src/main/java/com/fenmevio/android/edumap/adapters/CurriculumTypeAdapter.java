/*
 * Lists course types by name through a TempListAdapter. initHolder gives each new holder its
 * typeName text view, and bunldHolderValue sets that view to the item's type name.
 */
package com.fenmevio.android.edumap.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.responses.RespCurriculumType;
import com.lf.tempcore.tempAdapter.TempListAdapter;

import java.util.List;

/**
 * 课程类型
 */
public class CurriculumTypeAdapter extends TempListAdapter<RespCurriculumType.ResultEntity, curriculumViewHolder> {
    public CurriculumTypeAdapter(List<RespCurriculumType.ResultEntity> listItems, Context mContext, int resource) {
        super(listItems, mContext, resource);
    }

    @Override
    protected curriculumViewHolder createHolder() {
        return new curriculumViewHolder();
    }

    @Override
    protected void initHolder(int position, View v, curriculumViewHolder holder) {
        // The row layout passed as resource must contain a view with id typeName; otherwise the
        // lookup yields null.
        holder.tv_typeName = v.findViewById(R.id.typeName);
    }

    @Override
    public void bunldHolderValue(int position, curriculumViewHolder holder, RespCurriculumType.ResultEntity item) {
        holder.tv_typeName.setText(item.getMgtyName());
    }
}
