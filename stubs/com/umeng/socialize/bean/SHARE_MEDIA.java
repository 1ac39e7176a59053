// Stand-in for Umeng share bean.SHARE_MEDIA (not served): the share platforms the app targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ
}
