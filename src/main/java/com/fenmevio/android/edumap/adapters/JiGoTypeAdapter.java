/*
 * Lists institution types by name, filling each TempListAdapter row's typeName text view with the
 * item's type name.
 */
package com.fenmevio.android.edumap.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.responses.RespJiGouType;
import com.lf.tempcore.tempAdapter.TempListAdapter;

import java.util.List;

public class JiGoTypeAdapter  extends TempListAdapter<RespJiGouType.ResultEntity, JiGouViewHolder> {
    public JiGoTypeAdapter(List<RespJiGouType.ResultEntity> listItems, Context mContext, int resource) {
            super(listItems, mContext, resource);
    }

    @Override
    protected JiGouViewHolder createHolder() {
        return new JiGouViewHolder();
    }

    @Override
    protected void initHolder(int position, View v, JiGouViewHolder holder) {
        // The row layout passed as resource must contain a view with id typeName; otherwise
        // findViewById returns null.
        holder.tv_typeName = v.findViewById(R.id.typeName);
    }

    @Override
    public void bunldHolderValue(int position, JiGouViewHolder holder, RespJiGouType.ResultEntity item) {
        holder.tv_typeName.setText(item.getMstyName());
    }
}
