// Stand-in for the SDK network check page (a blank page).
package com.calverex.netdiagnosis.panel.activity;

public class NetworkCheckActivity extends android.app.Activity {
}
