/*
 * Shows pictures, each held as a map whose "img" entry is an image path, and lets the user select
 * or unselect a picture by tapping it. Selected maps are kept in the caller's choiceDatas list,
 * which the adapter both reads and changes. Each toggle also writes "type" into the map: 2 when
 * selected, 1 when not.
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
import java.util.Map;

public class UploadAdpater extends BaseAdapter {
    private List<Map<String, Object>> datas;
    private List<Map<String, Object>> choiceDatas;
    private Map<String, Object> map;
    private Context context;
    public static boolean isFrist;

    public UploadAdpater(List<Map<String, Object>> datas, Context context, List<Map<String, Object>> choiceDatas, boolean isAllChoice) {
        this.datas = datas;
        this.context = context;
        this.choiceDatas = choiceDatas;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        UploadViewHolder holder;
        // Views are recycled. A new cell inflates the layout and stores its holder as the view's
        // tag, and a reused cell takes the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_upload_pic, parent, false);
            holder = new UploadViewHolder();
            holder.iv_uploadPic = convertView.findViewById(R.id.uploadPic);
            holder.iv_choicePic = convertView.findViewById(R.id.choicePic);
            convertView.setTag(holder);
        } else {
            holder = (UploadViewHolder) convertView.getTag();
        }
        final Map<String, Object> temp = datas.get(position);
        // A reused cell shows this item's own selection, not the one it showed before.
        holder.iv_choicePic.setVisibility(choiceDatas.contains(temp) ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(String.valueOf(temp.get("img"))), holder.iv_uploadPic);

        final UploadViewHolder finalHolder = holder;
        // A new listener is set on every bind, so a reused cell toggles the item it now shows,
        // captured in temp, and not the item it showed before.
        holder.iv_uploadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check mark's visibility stands for the current state. It matches choiceDatas
                // because the bind set that visibility from choiceDatas.
                if (finalHolder.iv_choicePic.getVisibility() == View.GONE) {
                    finalHolder.iv_choicePic.setVisibility(View.VISIBLE);
                    temp.put("type", 2);
                    choiceDatas.add(temp);
                } else {
                    finalHolder.iv_choicePic.setVisibility(View.GONE);
                    temp.put("type", 1);
                    choiceDatas.remove(temp);
                }
            }
        });

        return convertView;
    }
}
