/*
 * Shows an institution's campaign pictures in a RecyclerView. Each string in data is an image path
 * that URIConfig.makeImageUrl turns into a URL, and ImageLoader loads that URL into the row's
 * picture view.
 */
package com.fenmevio.android.edumap.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.config.URIConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 机构详情的活动图片
 */
public class JiGouCampaignAdapter extends RecyclerView.Adapter<CampaignViewHolder> {
    public List<String> data = null;

    public JiGouCampaignAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached to it, so it gets the
        // RecyclerView's layout params; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_campaign, parent, false);
        return new CampaignViewHolder(view);

    }

    //显示数据
    @Override
    public void onBindViewHolder(CampaignViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(data.get(position)), holder.iv_campaignPic);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
