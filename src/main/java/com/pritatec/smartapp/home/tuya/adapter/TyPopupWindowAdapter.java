/*
 * Fills a ListView-style popup with rows described by string-keyed maps: "mainTitle" text, an
 * optional "subTitle" and a "select" flag that drives the icon's selected state. getView inflates
 * a row only when no recycled view is offered, and it keeps the row's child views in the view's
 * tag so later binds reuse them.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class TyPopupWindowAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;

    private List<HashMap<String, Object>> hashMapList;

    public TyPopupWindowAdapter(Context mContext, List<HashMap<String, Object>> hashMapList) {
        this.mContext = mContext;
        this.hashMapList = hashMapList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return hashMapList == null ? 0 : hashMapList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the map itself, so callers read the same keys that getView uses.
        return hashMapList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in the tag set below, so findViewById runs
        // only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_ty_popup_bottom_select, parent, false);
            holder.tvMainTitle = convertView.findViewById(R.id.tv_main_heading);
            holder.tvSubTitle = convertView.findViewById(R.id.tv_sub_heading);
            holder.imgSelectIcon = convertView.findViewById(R.id.img_select_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HashMap<String, Object> hashMap = hashMapList.get(position);

        // Hidden first because a recycled row may still show the subtitle of its previous item; it
        // reappears only for a non-empty value.
        holder.tvSubTitle.setVisibility(View.GONE);
        holder.tvMainTitle.setText((String) hashMap.get("mainTitle"));
        if (!TextUtils.isEmpty((String) hashMap.get("subTitle"))) {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText((String) hashMap.get("subTitle"));
        }
        // The "select" entry is unboxed here, so every map must hold a Boolean under that key.
        holder.imgSelectIcon.setSelected((Boolean) hashMap.get("select"));


        return convertView;
    }


    private static class ViewHolder {
        TextView tvMainTitle;
        TextView tvSubTitle;
        ImageView imgSelectIcon;
    }
}
