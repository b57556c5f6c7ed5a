/*
 * Feeds a grid of upload images from a list of strings. The literal "a" marks the add-image cell,
 * and every other entry is an image name that URIConfig.makeImageUrl turns into a URL. Rows are
 * recycled through a holder stored in each view's tag.
 */
package com.fenmevio.android.edumap.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.config.URIConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 上传图片的网格：数据中的 "a" 为添加图片的占位项，其余为服务器返回的图片名
 */
public class GVAdapter extends BaseAdapter {
    private Context context;
    private List<String> datas;
    private int uploadPicType;//1机构宣传图片 2机构展示图片

    public GVAdapter(Context context, List<String> datas, int uploadPicType) {
        this.context = context;
        this.datas = datas;
        this.uploadPicType = uploadPicType;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GVViewHolder holder;
        // A row is inflated and given a holder only when no recycled view is passed in; otherwise
        // the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_gv_pic, parent, false);
            holder = new GVViewHolder();
            holder.iv_uploadPic = convertView.findViewById(R.id.uploadPic);
            convertView.setTag(holder);
        } else {
            holder = (GVViewHolder) convertView.getTag();
        }
        String pic = datas.get(position);
        if (pic.equals("a")) {
            //添加图片
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_uploadPic);
            holder.iv_uploadPic.setImageResource(android.R.drawable.ic_input_add);
        } else {
            ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(pic), holder.iv_uploadPic);
        }
        return convertView;
    }
}
