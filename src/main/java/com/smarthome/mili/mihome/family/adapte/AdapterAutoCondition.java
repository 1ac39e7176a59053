/*
 * Lists the conditions of a device automation, one row per AutoCondition. getView chooses the
 * row's icon, tint and action text from the condition type and, for device conditions, from the
 * attached ObjDevice. Delete and action taps go to the one listener passed in, which reads the row
 * position from view tags. remove and set edit the list by position, but only remove refreshes the
 * display.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritatec.milink.https.entity.ConditionsEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.AutoCondition;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.AutoHelp;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备联动条件界面
 */

public class AdapterAutoCondition extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity mContext;
    private List<AutoCondition> mResults = new ArrayList<>();
    private View.OnClickListener listener;


    public AdapterAutoCondition(Activity mContext, List<AutoCondition> mResults, View.OnClickListener listener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

        // The caller's list replaces the initial empty list, so setData, remove and set all change
        // that caller-held list directly.
        this.mResults = mResults;
        this.listener = listener;
    }

    public void setData(List<AutoCondition> mResults) {
        // Empties the held list and then copies each element in, so the adapter keeps the same
        // list object. Unlike AdapterAuto, null elements are kept.
        List<AutoCondition> source = new ArrayList<>(mResults);
        this.mResults.removeAll(this.mResults);
        for (AutoCondition object : source) {
            this.mResults.add(object);
        }
        LogUtils.d("TAG=====", "mResults.size()=" + this.mResults.size());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public AutoCondition getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup vg) {
        Holder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_auto_condition, null);
            holder = new Holder(convertView);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Only the first row hides its title bar, so the bar appears between conditions but never
        // above the first one.
        if (position == 0) {
            holder.ll_title.setVisibility(View.GONE);
        } else {
            holder.ll_title.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(mResults.get(position).getCondition().getName());

        int iconID = 0;
        // This is the default tint. Only a device row with a known ObjDevice replaces it, using
        // the colour that DevHelp returns beside the icon.
        int iconColorID = R.color.a47A9F4;
        ConditionsEntity conditionsEntity = mResults.get(position).getCondition();
        // Types 10 and 14 hide the action area. Type 10 takes its icon from the scene id held in
        // devid, and type 14 uses a fixed automation icon. Every other type is treated as a device
        // condition.
        if (conditionsEntity.getConditionType() == AutoHelp.AT4) {
            holder.ll_action.setVisibility(View.GONE);
            iconID = getSceneIconId(conditionsEntity.getDevid());
        } else if (conditionsEntity.getConditionType() == AutoHelp.AT1) {
            holder.ll_action.setVisibility(View.GONE);
            iconID = R.drawable.icon_main_automation_select;
        } else {
            holder.ll_action.setVisibility(View.VISIBLE);

            ObjDevice objDevice = mResults.get(position).getDevObj();
            // Without a device object, the row gets the default device icon and an empty action
            // text, which also clears any text left from a recycled row.
            if (objDevice == null) {
                iconID = R.drawable.icon_mydevice_default_2;//app给此默认图标
                holder.tv_action.setText("");
            } else {
                int[] ints = DevHelp.getDevIconForTypeAndModelId_Light("" + objDevice.getDevtype(), objDevice.getModelid());
                iconID = ints[0];
                iconColorID = ints[1];
                holder.tv_action.setText(mResults.get(position).getDesc());
            }
        }

        holder.iv_icon.setImageResource(iconID);
        holder.iv_icon.setColorFilter(AppHolder.getColor(iconColorID));

        // Each tag uses a different key, so one listener can tell a delete tap from an action tap
        // by the key it reads, and get the row position from that key.
        holder.ll_del.setOnClickListener(listener);
        holder.ll_del.setTag(R.id.item_auto_condition_ll_del, position);

        holder.ll_action.setOnClickListener(listener);
        holder.ll_action.setTag(R.id.item_auto_condition_ll_action, position);

        return convertView;
    }

    /**
     * 移除条件
     */
    public void remove(int position) {
        mResults.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry without calling notifyDataSetChanged, so the caller must refresh the list
     * itself for the change to show.
     */
    public void set(int position, AutoCondition action) {
        mResults.set(position, action);
    }

    class Holder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_action;
        LinearLayout ll_title;
        LinearLayout ll_action;
        LinearLayout ll_del;

        public Holder(View v) {
            ll_title = (LinearLayout) v.findViewById(R.id.item_auto_condition_ll_title);
            iv_icon = (ImageView) v.findViewById(R.id.item_auto_condition_iv_icon);
            ll_del = (LinearLayout) v.findViewById(R.id.item_auto_condition_ll_del);
            tv_name = (TextView) v.findViewById(R.id.item_auto_condition_tv_name);
            tv_action = (TextView) v.findViewById(R.id.item_auto_condition_tv_action);
            ll_action = (LinearLayout) v.findViewById(R.id.item_auto_condition_ll_action);
            v.setTag(this);
        }
    }

    /**
     * Drops the first three characters of the id and parses the rest as an int, so "xyz12" gives
     * 12. A null id, an id of three characters or fewer, or a non-numeric rest all leave 0, and
     * that 0 is still passed to SceneHelp.getSceneIcon.
     */
    private int getSceneIconId(String scendID) {
        int id = 0;
        try {
            String idStr = scendID.substring(3, scendID.length());
            LogUtils.d("情景ID", idStr);
            id = Integer.parseInt(idStr);
        } catch (Exception e) {

        }
        return SceneHelp.getSceneIcon(id);
    }
}
