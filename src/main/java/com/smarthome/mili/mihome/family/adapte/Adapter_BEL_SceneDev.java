/*
 * Shows scene devices in an expandable list where each group is one ObjSceneDev, headed by its
 * device-type name or its area name depending on isType, and holding a single child row that is a
 * grid of its ObjDevice list. Each grid is filled by an Adapter_BLV_SceneDevGridManage built with
 * the current isEdit flag. In edit mode a grid tap flips the device's select flag and posts an
 * EventObjDev with code 903 on the default EventBus. That event carries the list, the grid adapter
 * and the group position, which are what deltRefresh needs to drop the device. setType and setEdit
 * swap the data or the mode and then redraw.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.app.Activity;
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
import com.smarthome.mili.mihome.family.bean.EventObjDev;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjSceneDev;
import com.smarthome.mili.mihome.publics.view.MyGridViewPublic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 场景列表的适配器
 *
 */
public class Adapter_BEL_SceneDev extends BaseExpandableListAdapter {
    private Context mContext;
    private Activity mActivity;
    /**
     * Groups shown by this adapter. The constructor keeps the caller's list reference, so
     * deltRefresh removing a group also changes the caller's list. setType replaces the reference.
     */
    private List<ObjSceneDev> data;
    private boolean isType=true;//默认是按类型显示的
    private boolean isEdit=false;//默认不是编辑状态
    private int layoutF= R.layout.item_scene_dev_father;
    private int layoutC= R.layout.item_scene_dev_gride;

    public Adapter_BEL_SceneDev(Activity activity, Context context, List<ObjSceneDev> data) {
        super();
        this.mContext = context;
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole device list, not one device, whatever childPosition is, or
        // null when the group has none. This matches getChildrenCount, which reports one child per
        // group.
        List<ObjDevice> childList = data.get(groupPosition).getListDev();
        if (childList != null) {
            return childList;
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just the positions, so after deltRefresh removes a group, every later group
        // takes a new id.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,ViewGroup parent) {
        // Reuses the holder classes of Adapter_BEL_SceneDevSelect. They bind the same view ids
        // from the same layouts, so recycled tagged views cast correctly.
        Adapter_BEL_SceneDevSelect.ViewHolderF viewHolderF;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutF, null);
            viewHolderF = new Adapter_BEL_SceneDevSelect.ViewHolderF(convertView);
            convertView.setTag(viewHolderF);
        } else {
            viewHolderF = (Adapter_BEL_SceneDevSelect.ViewHolderF) convertView.getTag();
        }
        // setType changes this flag and the group list together, so the header text follows
        // whichever list was passed with it.
        String name=isType?data.get(groupPosition).getDevTypeName():data.get(groupPosition).getAreaName();
        viewHolderF.tvSceneDevFatherName.setText(name );
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Adapter_BEL_SceneDevSelect.ViewHolderC viewHolderC;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutC, null);
            viewHolderC = new Adapter_BEL_SceneDevSelect.ViewHolderC(convertView);
            convertView.setTag(viewHolderC);
        } else {
            viewHolderC = (Adapter_BEL_SceneDevSelect.ViewHolderC) convertView.getTag();
        }
        // A new grid adapter is built on every bind so that it carries the current isEdit. The
        // listener below captures item and adapt and hands both on in the event.
        final List<ObjDevice> item = data.get(groupPosition).getListDev();
        final Adapter_BLV_SceneDevGridManage adapt = new Adapter_BLV_SceneDevGridManage(mContext, item, isEdit);
        viewHolderC.itemSceneDevGrid.setAdapter(adapt);
        viewHolderC.itemSceneDevGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside edit mode a grid tap does nothing here.
                if(isEdit){//编辑状态
                    ObjDevice ObjDev=item.get(position);
                    // The flag is flipped before posting, so the receiver sees the new state.
                    // Example: a device with select false becomes true, and the event carries that
                    // same object.
                    ObjDev.setSelect(!ObjDev.isSelect());//设置状态
                    EventObjDev eObj=new EventObjDev(position,false,ObjDev,903);
                    eObj.setItem(item);
                    eObj.setAdapt(adapt);
                    eObj.setGroupPosition(groupPosition);
                    EventBus.getDefault().post(eObj);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child row, the grid, however many devices it holds.
        return 1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Removes the device at position, refreshes that grid, and if the list is now empty removes
     * the group at groupPosition before refreshing the outer list. Example: a group with one
     * device loses it, its size becomes 0, so the group goes too. The item and adapt passed must
     * come from the same group's 903 event, or the wrong list is changed.
     */
    public void deltRefresh(List<ObjDevice> item,int position,Adapter_BLV_SceneDevGridManage adapt,int groupPosition) {
            item.remove(position);
            adapt.notifyDataSetChanged();
            if(item.size()==0){//如果这个二级列表为0了 在一级列表移除它
                data.remove(groupPosition);
            }
        notifyDataSetChanged();
    }
    //写一个方法，销毁Context
    public void onDestory(){
        // Call this only once no more rows need inflating, since getGroupView and getChildView
        // both use mContext.
        if (mContext!=null){
            mContext=null;
        }
    }
    public boolean isType() {
        return isType;
    }

    public void setType(boolean type,List<ObjSceneDev> data) {
        this.data = data;
        isType = type;
        this.notifyDataSetChanged();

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

    public boolean isEdit() {
        return isEdit;
    }
    public void setEdit(boolean edit) {
        // The redraw makes getChildView build new grid adapters with the new flag. Without it, the
        // grids on screen keep the old mode.
        isEdit = edit;
        this.notifyDataSetChanged();

    }
}
