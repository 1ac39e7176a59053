/*
 * Fills each grid cell with a Glide thumbnail of one File, shows the grey cover and record icon
 * only for .mp4 names, and tags the cell's view with the File under key -100 so the gallery's
 * click handler can read it back.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.adapterview.CommonAdapter;

import java.io.File;

/**
 * adapte_gridview
 *
 */

public class Adapter_Mine_Gallery_GridView_Item extends CommonAdapter<File> {

    public Adapter_Mine_Gallery_GridView_Item(int[] layoutId) {
        super(layoutId);
    }

    @Override
    public void fillData(ViewHolder holder, int position) {
        final File data = getItem(position);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        // Glide loads from the File itself, so the same call serves both image and video
        // thumbnails.
        Glide.with(iv_pic.getContext()).load(data.getAbsoluteFile()).into(iv_pic);
        View view = holder.getView(R.id.view_gray_cover);
        ImageView iv_record_icon = (ImageView) holder.getView(R.id.iv_record_icon);
        // A name ending in neither .jpg nor .mp4 leaves both views as the recycled cell last had
        // them.
        if (data.getName().endsWith(".jpg")) {
            view.setVisibility(View.GONE);
            iv_record_icon.setVisibility(View.GONE);
        } else if (data.getName().endsWith(".mp4")) {
            view.setVisibility(View.VISIBLE);
            iv_record_icon.setVisibility(View.VISIBLE);
        }
        holder.getItemView().setTag(-100, data);
    }
}
