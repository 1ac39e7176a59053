/*
 * Base for the per-device-type wrappers: each keeps the item view and its bound device, and
 * subclasses decide what a click and a long click do.
 */
package com.pritatec.smartapp.home.milink;

import android.view.View;

import com.smarthome.mili.mihome.family.bean.ObjDevice;

/**
 * 此类用于处理设备Item的显示样式和响应事件的逻辑
 */
public abstract class DeviceViewWrapper {

    protected View deviceView;
    protected ObjDevice objDevice;

    public DeviceViewWrapper(View deviceView) {
        this.deviceView = deviceView;
    }

    public void setDevice(ObjDevice objDevice) {
        this.objDevice = objDevice;
    }

    public abstract void onClick();

    public abstract void onLongClick();

}
