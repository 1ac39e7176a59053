/*
 * Fallback tile that extends DeviceViewWrapper directly rather than ElecViewWrapper. It shows only
 * name, room and a default icon, with no status text, selection handling or animation. Clicks and
 * long presses do nothing.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.smartapp.home.milink.DeviceViewWrapper;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

/**
 * 默认设备
 */
public class DefaultViewWrapper extends DeviceViewWrapper {
    /**
     * Protected so subclasses can set their own image on it after setDevice runs.
     */
    protected ImageView ivIcon;
    private TextView tvName, tvRoom;

    public DefaultViewWrapper(View itemView) {
        super(itemView);
        ivIcon = (ImageView) itemView.findViewById(R.id.item_device_img);
        tvName = (TextView) itemView.findViewById(R.id.item_device_name);
        tvRoom = (TextView) itemView.findViewById(R.id.item_device_room);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        tvName.setText(device.getName());
        tvRoom.setText(device.getAreaname());
        ivIcon.setImageResource(R.drawable.select_img_home_defaul);
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onLongClick() {
    }
}
