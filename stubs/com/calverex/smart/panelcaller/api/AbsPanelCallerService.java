// Stand-in for the smart-home cloud SDK: opens the control panel of a device or group (no panel pages here: it remembers what was opened).
package com.calverex.smart.panelcaller.api;

import android.app.Activity;

public class AbsPanelCallerService {
    public String openedDevId;
    public long openedGroupId;

    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        openedDevId = devId;
    }

    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        openedGroupId = groupId;
    }
}
