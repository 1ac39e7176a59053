// Stand-in for the smart-home cloud SDK: an item of the camera settings page, hidden or with a click action.
package com.calverex.smart.ipc.panel.api;

public class ThingCameraSettingConfigBean {
    public interface ClickListener {
        void onClick(Object data, Object callback);
    }

    public final String key;
    public boolean show = true;
    public ClickListener listener;

    public ThingCameraSettingConfigBean(String key, boolean show) {
        this.key = key;
        this.show = show;
    }

    public ThingCameraSettingConfigBean(String key, ClickListener listener) {
        this.key = key;
        this.listener = listener;
    }
}
