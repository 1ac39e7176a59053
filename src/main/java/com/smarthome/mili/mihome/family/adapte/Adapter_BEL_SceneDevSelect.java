/*
 * Shows scene devices grouped by type or area in an expandable list, where each group's single
 * child is a grid of devices driven by Adapter_BLV_SceneDevGrid. A grid tap controls the device.
 * Devices of control type "1" go through DevHelp.infraredDeviceLauncher behind a dialog. Other
 * devices have their current state read and are then toggled with DevHelp.myDeviceClick. The
 * outcome picks one of four status codes for the grid adapter, and selected devices also report on
 * the default EventBus. A long press vibrates and hands the device to DevHelp for navigation.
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
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventObjDev;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjSceneDev;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.VibrateHelp;
import com.smarthome.mili.mihome.publics.view.MyGridViewPublic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 场景列表的适配器
 *
 */
public class Adapter_BEL_SceneDevSelect extends BaseExpandableListAdapter {
    private Context mContext;
    private Activity mActivity;
    private List<ObjSceneDev> data;
    private boolean isType=true;//默认是按类型显示的
    private int layoutF= R.layout.item_scene_dev_father;
    private int layoutC= R.layout.item_scene_dev_gride;
    /**
     * Unlike Adapter_BEL_SceneDev, context comes before activity here. mActivity serves dialogs,
     * device launch and navigation; mContext serves inflating rows and the grid adapter.
     */
    public Adapter_BEL_SceneDevSelect(Context context, Activity activity, List<ObjSceneDev> data) {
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
        // Hands back the group's whole device list, whatever childPosition is, or null when the
        // group has none.
        List<ObjDevice> childList = data.get(groupPosition).getListDev();
        if (childList != null) {
            return childList;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,ViewGroup parent) {
        ViewHolderF viewHolderF;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutF, null);
            viewHolderF = new ViewHolderF(convertView);
            convertView.setTag(viewHolderF);
        } else {
            viewHolderF = (ViewHolderF) convertView.getTag();
        }
        // isType picks the group's type name; otherwise its area name is shown.
        String name=isType?data.get(groupPosition).getDevTypeName():data.get(groupPosition).getAreaName();
        viewHolderF.tvSceneDevFatherName.setText(name );
        return convertView;
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderC viewHolderC;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutC, null);
            viewHolderC = new ViewHolderC(convertView);
            convertView.setTag(viewHolderC);
        } else {
            viewHolderC = (ViewHolderC) convertView.getTag();
        }
        // A fresh grid adapter is built per bind. The listeners below capture item and adapt, so
        // taps act on this group's devices and this grid.
        final List<ObjDevice> item = data.get(groupPosition).getListDev();
        final Adapter_BLV_SceneDevGrid adapt = new Adapter_BLV_SceneDevGrid(mContext,mActivity, item);
        viewHolderC.itemSceneDevGrid.setAdapter(adapt);
        adapt.notifyDataSetChanged();
        viewHolderC.itemSceneDevGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ObjDevice ObjDev=item.get(position);
                // These defaults stand unless a branch below overrides them: checked, online and
                // successful.
                boolean isCheck=true;
                boolean isOnline=true;
                boolean isCurrentSuccess=true;
                // Read once, up front; both the 901 post and the 605 post below depend on this
                // value.
                boolean isSelect=ObjDev.isSelect();//判断是不是选中场景
                //再确定设备是红外一类的
                if("1".equals(ObjDev.getCtrlDevType())){
                    DialogUtils.showDoingDialog(mActivity,"",true,5000);
                    //直接调用我们的方法
                    isOnline=DevHelp.infraredDeviceLauncher(mActivity,ObjDev,true);
                    //发送结束刚打开的弹框   565  704
                    EventBus.getDefault().post(new EventMessage("", 565));
                    EventBus.getDefault().post(new EventMessage("", 704));
                    // Selected devices also post an EventObjDev with code 901 that carries the
                    // online result.
                    if(isSelect){
                        EventObjDev eObj= new EventObjDev(position,isOnline,ObjDev,901);
                        EventBus.getDefault().post(eObj);
                    }
                    // isCurrentSuccess stays true on this path, so it only ever yields 104 when
                    // online or 103 when not.
                    isCheck=isOnline;//红外一类的按返回结果处理动画
                }else{
                    //必须要先获取自己的状态，不然之后得不到
                    isCheck=DevHelp.getDeviceStsForType(ObjDev);
                    int result=DevHelp.myDeviceClick(ObjDev,isCheck);
                    isCurrentSuccess=result==100?true:false;//是否执行成功
                }
                //开始设置动画翻转
                if(isCurrentSuccess){//成功
                    if(isCheck){//成功就关闭
                        adapt.setIsStsChange(position,104);//关闭
                    }else{
                        adapt.setIsStsChange(position,103);//开启
                    }
                }else{
                    if(isCheck){
                        adapt.setIsStsChange(position,102);//失败变将关闭
                    }else{
                        adapt.setIsStsChange(position,101);//失败变成开
                    }
                }
                // Posted for any selected device on both paths, after the status code is set.
                if(isSelect){//如果选中，发给场景，让上端修改设置，并且上端设置之后，在进入就是修改的状态
                    EventBus.getDefault().post(new EventMessage(ObjDev.getDevid(),"",605));//发送消息修改上端
                }
            }
        });
        viewHolderC.itemSceneDevGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Vibrates (100 is passed to VibrateHelp.vSimple), logs the device name, then
                // hands the device to DevHelp.gotoActivityForLongClick with "Scene".
                VibrateHelp.vSimple(view.getContext(),100);
                LogUtils.d("mainRoom条目长按事件","name="+item.get(position).getName());
                DevHelp.gotoActivityForLongClick(mActivity,item.get(position),"Scene");
                // Returning true consumes the long press, so the grid does not also fire its item
                // click.
                return true;
            }
        });
        return convertView;
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group: the grid row.
        return 1;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    //写一个方法，销毁Context
    public void onDestory(){
        // Call this only once rows no longer need inflating, since both view methods use mContext.
        if (mContext!=null){
            mContext=null;
        }
    }
    public void setNewData(List<ObjDevice> newData) {
        this.notifyDataSetChanged();
    }
    public boolean isType() {
        return isType;
    }
    /**
     * Replaces the group list and the header mode together, then redraws all groups.
     */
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
}
