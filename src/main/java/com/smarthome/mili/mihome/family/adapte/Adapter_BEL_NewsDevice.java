/*
 * Feeds an ExpandableListView of device event messages. groupTitle holds the group keys in display
 * order, and childMap holds the EventDetailEntity list under each key. Headers show the key with
 * dashes turned into dots. Each child row shows the event's time, formatted through TimeUtils,
 * beside its content text. Rows are display-only because the adapter sets no click handling, and
 * holders are bound with ButterKnife and kept in each row's tag for reuse.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.milink.https.entity.EventDetailEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//设备消息适配器，按日期分组
public class Adapter_BEL_NewsDevice extends BaseExpandableListAdapter {
    private int layoutF = R.layout.item_new_device_father;
    private int layoutC = R.layout.item_new_device_child;
    private Context mContext;
    private List<String> groupTitle;
    /**
     * A key with no entry gives a group with no rows. Both collections are the caller's own
     * instances, stored without copying.
     */
    private HashMap<String, ArrayList<EventDetailEntity>> childMap;
    public Adapter_BEL_NewsDevice(Context mContext, List<String> groupTitle, HashMap<String, ArrayList<EventDetailEntity>> childMap) {
        this.mContext=mContext;
        this.groupTitle = groupTitle;
        this.childMap = childMap;
    }
    @Override
    public int getGroupCount() {
        return groupTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Rows are looked up by title, so repeated titles share the same list.
        String title=groupTitle.get(groupPosition);
        ArrayList<EventDetailEntity> childList=childMap.get(title);
        if(childList!=null){
            return childList.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String title=groupTitle.get(groupPosition);
        ArrayList<EventDetailEntity> childList=childMap.get(title);
        if(childList!=null){
            return childList.get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderF hode;
        // The holder is inflated and bound only when no recycled view is given; otherwise it comes
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutF, null);
            hode = new ViewHolderF(convertView);
            convertView.setTag(hode);
        } else {
            hode = (ViewHolderF) convertView.getTag();
        }
        // Every dash becomes a dot for display only, so a key x-y-z shows as x.y.z while lookups
        // still use the original key.
        String dateTitle=groupTitle.get(groupPosition).replace("-",".");
        hode.tvItemNewDeviceDate.setText(dateTitle);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderC hode;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutC, null);
            hode = new ViewHolderC(convertView);
            convertView.setTag(hode);
        } else {
            hode = (ViewHolderC) convertView.getTag();
        }

        String key=groupTitle.get(groupPosition);
        // There is no null check here, because rows are only requested for groups whose count came
        // from a non-null list. TimeUtils.stampToDateStr_HM turns the event's getTime value into
        // the text shown.
        String timeStr= TimeUtils.stampToDateStr_HM(childMap.get(key).get(childPosition).getTime());
        hode.tvItemNewDeviceTime.setText(timeStr);
        hode.tvItemNewDeviceContent.setText(childMap.get(key).get(childPosition).getContent());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ViewHolderF {
        @BindView(R.id.tv_item_new_device_date)
        TextView tvItemNewDeviceDate;

        ViewHolderF(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderC {
        @BindView(R.id.tv_item_new_device_time)
        TextView tvItemNewDeviceTime;
        @BindView(R.id.v_item_new_device_point)
        View vItemNewDevicePoint;
        @BindView(R.id.v_item_new_device_line)
        View vItemNewDeviceLine;
        @BindView(R.id.tv_item_new_device_content)
        TextView tvItemNewDeviceContent;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Drops the context that row inflation uses. Call this only after the list no longer needs new
     * rows.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext = null;
        }

    }
}
