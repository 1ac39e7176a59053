// Stand-in for the smart-home cloud SDK: keeps the custom items of the camera settings page.
package com.calverex.smart.ipc.panel.api;

import java.util.ArrayList;
import java.util.List;

public class AbsCameraUiService {
    public final List<ThingCameraSettingConfigBean> customItems = new ArrayList<>();

    public void configCameraSettingCustomItem(List<ThingCameraSettingConfigBean> items) {
        customItems.clear();
        customItems.addAll(items);
    }
}
