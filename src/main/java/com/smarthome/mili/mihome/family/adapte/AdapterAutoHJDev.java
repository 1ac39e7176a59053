/*
 * Drives an expandable list of device groups. Each group header shows either a device type name or
 * an area name, and each group has one child row holding a grid of all its devices. setType swaps
 * the grouping mode and the group list in one call and then refreshes. Tapping a grid cell flips
 * the select flag on that ObjDevice itself, so choices live in the ObjSceneDev data rather than in
 * the views and survive when a row is rebound.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjSceneDev;
import com.smarthome.mili.mihome.publics.view.MyGridViewPublic;

import java.util.List;

public class AdapterAutoHJDev extends BaseExpandableListAdapter {
    private Context mContext;
    private static int layoutF = R.layout.item_scene_dev_father;
    private static int layoutC = R.layout.item_scene_dev_gride;
    /**
     * Chooses only the header text. The groups in data must already be arranged to match, which is
     * why setType takes both together.
     */
    private boolean isType = true;
    private List<ObjSceneDev> data;

    public AdapterAutoHJDev(Context context, List<ObjSceneDev> data) {
        mContext = context;
        this.data = data;
    }

    /**
     * getGroupView and getChildView inflate through this context, so this should be called only
     * once the list is no longer shown.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext = null;
        }
    }

    /**
     * @return true按照类型排布，或者为false按照房间排布
     */
    public boolean isType() {
        return isType;
    }

    /**
     * @param isType true按照类型排布，或者为false按照房间排布
     */
    public void setType(boolean isType, List<ObjSceneDev> data) {
        this.data = data;
        this.isType = isType;
        notifyDataSetChanged();
    }

    /**
     * 获取组的个数
     *
     * @return
     */
    @Override
    public int getGroupCount() {
        return data.size();
    }

    /**
     * 获取指定位置的组数据
     *
     * @param groupPosition
     * @return
     */
    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    /*
    *
    * 获取指定组下的设备列表
    * @param:groupPosition 父级元素的位置（第1级）
    * @param:childPosition 子级元素的位置（第2级），这个值从0开始，每个父组下都是如此
    * */
    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns the group's whole device list, or null, whatever childPosition is, because a
        // group's single child stands for all of its devices.
        List<ObjDevice> listDev = data.get(groupPosition).getListDev();

        if (listDev != null) {
            return listDev;
        } else {
            return null;
        }
    }

    /**
     * 获取指定组的ID，这个组ID必须是唯一的
     *
     * @param groupPosition
     * @return
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 获取子元素的ID
     *
     * @param groupPosition 父级元素的位置（第1级）
     * @param childPosition 子级元素的位置（第2级），这个值从0开始，每个父组下都是如此
     * @return
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    // 每组只有一个子项，用网格显示该组全部设备
    @Override
    public int getChildrenCount(int i) {
        // Always 1, whatever the device count, so even a group with no devices gets a grid row.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 分组布局，作为一级节点
     *
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderF holderF = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutF, null);
            holderF = new ViewHolderF(convertView);
            convertView.setTag(holderF);
        } else {
            holderF = (ViewHolderF) convertView.getTag();
        }

        String childName = "";
        // The same group list is labelled by type name or by area name, depending on the mode last
        // passed to setType.
        if (isType) {
            childName = data.get(groupPosition).getDevTypeName();
        } else {
            childName = data.get(groupPosition).getAreaName();
        }
        holderF.tvSceneDevFatherName.setText(childName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderC holderC = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutC, null);
            holderC = new ViewHolderC(convertView);
            convertView.setTag(holderC);
        } else {
            holderC = (ViewHolderC) convertView.getTag();
        }
        // A new AdapterAutoHJ and click listener are created on every bind, so a recycled grid
        // always shows the current group's devices. The listener captures this group's list and
        // this group's adapter.
        final List<ObjDevice> item = data.get(groupPosition).getListDev();
        final AdapterAutoHJ adapt = new AdapterAutoHJ(mContext, item);
        holderC.itemSceneDevGrid.setAdapter(adapt);
        holderC.itemSceneDevGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the flag on the shared ObjDevice and refreshes only this grid, leaving the
                // other groups' grids as they are.
                ObjDevice obj = item.get(position);
                obj.setSelect(!obj.isSelect());
                adapt.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 指定位置相应的组视图，当isChildSelectable()返回true时，点击子项会触发！
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }


    static class ViewHolderF {
        @BindView(R.id.tv_sceneDev_fatherName)
        TextView tvSceneDevFatherName;

        ViewHolderF(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderC {
        @BindView(R.id.item_scene_dev_grid)
        MyGridViewPublic itemSceneDevGrid;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
