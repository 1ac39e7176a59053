/*
 * Inherits all WeChat callback handling from the imported activity, adding nothing.
 */
package com.smarthome.mili.mihome.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
