// Stand-in for the smart-home cloud SDK: opens the control panel page of a device or group (and remembers what it opened).
package com.calverex.smart.panelcaller.api;

import android.app.Activity;
import android.content.Intent;

import com.calverex.smart.panel.PanelActivity;

public class AbsPanelCallerService {
    public String openedDevId;
    public long openedGroupId;

    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        openedDevId = devId;
        activity.startActivity(new Intent(activity, PanelActivity.class).putExtra("devId", devId));
    }

    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        openedGroupId = groupId;
        activity.startActivity(new Intent(activity, PanelActivity.class).putExtra("groupId", groupId));
    }
}
