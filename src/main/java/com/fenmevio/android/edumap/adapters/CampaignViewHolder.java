/*
 * Holds the campaign picture view of one item, found once when the holder is built so each bind
 * can reuse it.
 */
package com.fenmevio.android.edumap.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenmevio.android.edumap.R;

class CampaignViewHolder extends RecyclerView.ViewHolder {
    ImageView iv_campaignPic;

    public CampaignViewHolder(View itemView) {
        super(itemView);
        iv_campaignPic = itemView.findViewById(R.id.campaignPic);
    }
}
