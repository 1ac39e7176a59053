/*
 * Gives app screens a lighter base that has no token dialogs or DongDong calls. Like the full
 * base, it runs the subclass init hooks in order and builds the title and content layouts. It
 * watches connectivity broadcasts, and when the network type changes or the connection comes back,
 * it validates the login token again and resubscribes devices.
 */
package com.smarthome.mili.mihome.publics.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.base.AbstractActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;

public abstract class BaseActivitySimple extends AbstractActivity {
    private int titleLayout = -1;
    private int contentLayout = -1;

    /**
     * Static, so the last known network type is shared across activities; it is seeded in onCreate
     * as 2 or 1, never 3.
     */
    private static int netType = 2;     //1-流量  2-wifi  3-无网络
    private static int netTypeLast = 2;
    /**
     * Per instance: set by a change of network type or by going offline, and cleared once the
     * follow-up requests are sent.
     */
    private boolean isNetChange = false;  //网络是否发生变化

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taking a baseline here means the first broadcast does not count as a change unless the
        // type really differs.
        netTypeLast = NetWorkUtils.isWifi(mContext) ? 2 : 1;
    }

    /**
     * 绑定布局
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    /**
     * 加载数据
     */
    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        initData();
        initViewData();
        initOnClick();
    }

    /**
     * 设置需要监听的广播
     */
    @Override
    protected String[] getBroadcastActions() {
        return new String[]{
                ConnectivityManager.CONNECTIVITY_ACTION
        };
    }

    /**
     * 触发之前设置的广播监听消息
     */
    @Override
    protected void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Types other than wifi and mobile leave netType as it was, so they never count as a
            // change.
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = 2;
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netType = 1;
                }
                LogUtils.d("{} 广播--网络变化: netTypeLast={}, netType={}", TAG, netTypeLast, netType);
                // Example: start on wifi (last 2), switch to mobile (1); 1 != 2 sets the flag, and
                // the requests go out once connected.
                if (netType != netTypeLast) {
                    isNetChange = true;
                }
                netTypeLast = netType;
            } else {
                // Going offline does not update netTypeLast, so coming back on the same type is
                // caught by the flag set in the else branch below.
                netType = 3;
            }

            // The requests need a connected network; if a change arrives while offline, the flag
            // stays set until a later broadcast reports a connection.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                //有网
                if (isNetChange) {
                    isNetChange = false;
                    //有网--请求解析
                    MiLinkSuperApi.requestUserValidateToken(UserCache.getUserName(), "", "", UserCache.getUserToken());
                    MiLinkSuperApi.requestSubscribeDevice();
                    LogUtils.d("{} 网络变化--请求--验证Token: userName={}",
                            TAG, UserCache.getUserName());
                }
            } else {
                //没网
                showToastB(R.string.base_toast_2);
                // Marks the outage so that the next connected broadcast validates the token and
                // resubscribes, even on the same network type.
                isNetChange = true;
            }
        }
    }

    public int getTitleLayout() {
        return titleLayout;
    }

    public void setTitleLayout(int titleLayout) {
        this.titleLayout = titleLayout;
    }

    public int getContentLayout() {
        return contentLayout;
    }

    public void setContentLayout(int contentLayout) {
        this.contentLayout = contentLayout;
    }

    protected void loadView() {
        // 创建线性布局
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);//设置布局的方向为上下
        setContentView(linearLayout);
        // The same layout rules as BaseActivity: title above content, and -1 skips that part.
        if (titleLayout >= 0) {
            LayoutInflater.from(this).inflate(titleLayout, linearLayout, true);
        } else if (titleLayout != -1) {
            LayoutInflater.from(this).inflate(getTitleLayout(), linearLayout, true);
        }
        if (contentLayout >= 0) {
            LayoutInflater.from(this).inflate(contentLayout, linearLayout, true);
        } else if (contentLayout != -1) {
            LayoutInflater.from(this).inflate(getContentLayout(), linearLayout, true);
        }
    }

    /**
     * 初始化View对象
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化View参数、值等
     */
    protected abstract void initViewData();

    /**
     * 初始化点击事件等操作
     */
    protected abstract void initOnClick();
}
