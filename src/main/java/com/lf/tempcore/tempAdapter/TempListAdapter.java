/*
 * Generic BaseAdapter that inflates one row layout for each new row, asks the subclass to create
 * and wire a holder once, stores it in the row's tag, and fills it through bunldHolderValue on
 * every call. The list is held by reference, so changes to it show after notifyDataSetChanged.
 */
package com.lf.tempcore.tempAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView 通用适配器：一个列表、一个行布局、一个 ViewHolder
 *
 * @param <T> 数据类型
 * @param <H> ViewHolder 类型
 */
public abstract class TempListAdapter<T, H> extends BaseAdapter {
    protected List<T> listItems;
    protected Context mContext;
    protected int resource;

    public TempListAdapter(List<T> listItems, Context mContext, int resource) {
        this.listItems = listItems;
        this.mContext = mContext;
        this.resource = resource;
    }

    /**
     * 创建 ViewHolder
     */
    protected abstract H createHolder();

    /**
     * 从行布局中找出 ViewHolder 的控件
     */
    protected abstract void initHolder(int position, View v, H holder);

    /**
     * 给 ViewHolder 填值
     */
    public abstract void bunldHolderValue(int position, H holder, T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter shows no rows.
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public T getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items shift.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            // attachToRoot false lets the ListView attach the row itself while the parent's layout
            // params are still applied.
            convertView = LayoutInflater.from(mContext).inflate(resource, parent, false);
            holder = createHolder();
            initHolder(position, convertView, holder);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder kept in the tag; the cast is unchecked because the
            // tag is an Object.
            holder = (H) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so it must reset every view it touches, or old
        // values show through.
        bunldHolderValue(position, holder, getItem(position));
        return convertView;
    }
}
