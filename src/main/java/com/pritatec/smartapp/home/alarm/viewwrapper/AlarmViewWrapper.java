/*
 * Binds one security-device row of a device list to an ObjDevice and opens a security control
 * screen on long press. setDevice fills in the name and room, then reads a status map from
 * DevHelp. The map's isOpen flag drives the row's selected state, its color and description style
 * the status text, and a nonzero security icon color swaps in a tinted grey icon. The constructor
 * looks up the child views only once, so the inflated layout must contain all five ids.
 */
package com.pritatec.smartapp.home.alarm.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity_Net;
import com.pritatec.smartapp.home.milink.DeviceViewWrapper;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.utils.VibrateHelp;

import java.util.HashMap;

import me.grantland.widget.AutofitTextView;

public class AlarmViewWrapper extends DeviceViewWrapper {
    protected ImageView ivIcon;//图标
    protected TextView tvName;//设备名称
    protected TextView tvRoom;//房间名称
    protected ImageView ivFail;//失败标识
    protected AutofitTextView  tvStatus;//状态
    public AlarmViewWrapper(View view) {
        super(view);
        ivIcon=view.findViewById(R.id.item_device_img);
        tvName=view.findViewById(R.id.item_device_name);
        tvRoom=view.findViewById(R.id.item_device_room);
        ivFail=view.findViewById(R.id.item_device_imgFail);
        tvStatus=view.findViewById(R.id.item_device_sts);
    }

    @Override
    public void setDevice(ObjDevice dev) {
        super.setDevice(dev);
        tvName.setText(dev.getName());
        tvRoom.setText(dev.getAreaname());
        // The devtype is turned into a string by concatenation. The casts below unbox without
        // checks, so the map must hold Integer values under color, isOpen and leave and a String
        // under desc. A missing integer key throws NullPointerException and a wrong type throws
        // ClassCastException.
        HashMap<String, Object> stsMap = DevHelp.setDeviceSts(deviceView.getContext(),dev, dev.getDevtype() + "");
        int sts = (int) stsMap.get("color");//颜色
        int isOpen = (int) stsMap.get("isOpen");//是否开启
        int leaveState = (int) stsMap.get("leave");//离家布防
        String deviceState=(String)stsMap.get("desc");//描述
        // Only the value 1 marks the row selected; any other isOpen value, for example 0 or 2,
        // clears the selection.
        if(isOpen==1){
            setSelected(true);
        }else{
            setSelected(false);
        }
        //安防设备单独判断
        int iconColor = DevHelp.setSecurityIconColor(isOpen, leaveState, dev.getDevtype() + "", dev.getModelid());
        // Zero means no override, and the icon stays as earlier code set it. Any other value is a
        // color resource: it is applied as a tint over a grey icon that is looked up by model id
        // alone.
        if (iconColor != 0) {
            ivIcon.setImageResource(DevHelp.getDevIconForTypeAndModelId_Gray("0", dev.getModelid()));
            ivIcon.setColorFilter(AppHolder.getColor(iconColor));
        }
        tvStatus.setTextColor(AppHolder.getColor(sts));
        tvStatus.setText(deviceState);
    }

    @Override
    public void onClick() {

    }

    /**
     * Selection spreads to the root view and to the icon, name and room, but not to the failure
     * mark or the status text, whose color setDevice sets directly.
     */
    public void setSelected(boolean isSelected){//选中变色
        deviceView.setSelected(isSelected);
        ivIcon.setSelected(isSelected);
        tvName.setSelected(isSelected);
        tvRoom.setSelected(isSelected);
    }
    @Override
    public void onLongClick() {
        VibrateHelp.vSimple(deviceView.getContext(), 100);
        Context context = deviceView.getContext();
        // One model id opens the networked variant of the security menu and every other device
        // opens the plain one. Both screens receive the device id under the extra key fId.
        if("022117".equals(objDevice.getModelid())){
            Intent intent = new Intent(context, HomeControlMenuSecurityActivity_Net.class);
            intent.putExtra("fId", objDevice.getDevid());
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, HomeControlMenuSecurityActivity.class);
            intent.putExtra("fId", objDevice.getDevid());
            context.startActivity(intent);
        }
    }
}
