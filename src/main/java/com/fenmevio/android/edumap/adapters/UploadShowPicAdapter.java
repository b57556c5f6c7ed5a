/*
 * Shows store display pictures through a TempListAdapter. For each item, URIConfig.makeImageUrl
 * turns the msexUrl path into a full URL, and ImageLoader loads it into the row's picture view.
 */
package com.fenmevio.android.edumap.adapters;

import android.content.Context;
import android.view.View;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.responses.RespMallStoreShowImg;
import com.lf.tempcore.tempAdapter.TempListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 上传展示的图片适配器
 */
public class UploadShowPicAdapter extends TempListAdapter<RespMallStoreShowImg.ResultEntity, UploadShowPicViewHolder> {
    public UploadShowPicAdapter(List<RespMallStoreShowImg.ResultEntity> listItems, Context mContext, int resource) {
        super(listItems, mContext, resource);
    }
    @Override
    protected UploadShowPicViewHolder createHolder() {
        return
                new UploadShowPicViewHolder();
    }

    @Override
    protected void initHolder(int position, View v, UploadShowPicViewHolder holder) {
        holder.iv_uploadPic = v.findViewById(R.id.uploadPic);
        // The choice mark view is found and kept in the holder, but bunldHolderValue sets only the
        // picture, so the mark keeps whatever state the layout gives it.
        holder.iv_choicePic = v.findViewById(R.id.choicePic);

    }

    @Override
    public void bunldHolderValue(int position, UploadShowPicViewHolder holder, RespMallStoreShowImg.ResultEntity item) {
        ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(item.getMsexUrl()), holder.iv_uploadPic);

    }
}
