// Stand-in for the SDK camera settings page (a blank page: camera pages are not served).
package com.calverex.smart.ipc.panelmore.activity;

public class CameraSettingActivity extends android.app.Activity {
}
