// Stand-in for the SDK's device panel page: the device's (or group's) name and the panel's "More" entry, which fires
// the SDK's panelAction route (action gotoPanelMore, with the device or group id) through the route interceptors.
package com.calverex.smart.panel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class PanelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String devId = getIntent().getStringExtra("devId");
        long groupId = getIntent().getLongExtra("groupId", 0);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(devId != null ? ThingHomeSdk.devices.get(devId).name : ThingHomeSdk.groups.get(groupId).name);
        TextView more = new TextView(this);
        more.setText("More");
        more.setOnClickListener(v -> {
            Bundle params = new Bundle();
            params.putString("action", "gotoPanelMore");
            params.putString("extra_panel_dev_id", devId);
            params.putLong("extra_panel_group_id", groupId);
            UrlRouter.execute(UrlRouter.makeBuilder(this, "panelAction", params));
        });
        page.addView(name);
        page.addView(more);
        setContentView(page);
    }
}
