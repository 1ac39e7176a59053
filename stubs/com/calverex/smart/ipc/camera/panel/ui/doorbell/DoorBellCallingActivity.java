// Stand-in for the SDK doorbell call page (a blank page: camera pages are not served).
package com.calverex.smart.ipc.camera.panel.ui.doorbell;

public class DoorBellCallingActivity extends android.app.Activity {
}
