/*
 * System screen of one lock (extra "devId", opened from LockMenuSetDetial): shows the lock's name,
 * model and Bluetooth MAC and, for a lock bound to a Bluetooth gateway, the lock state the gateway
 * pushes (key "1010", decoded by LockHelp.getLockStsForSubscribe and worded by the detail screen's
 * getLockStsText). It uses the gateways' system-settings layout and hides the gateway-only rows.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockSystemSet extends BaseActivity {
    private ObjLock objLock;
    /**
     * Gateway sub-device id of this lock; empty when the lock is used over Bluetooth only.
     */
    private String devIdSub = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu_systemsetting);
        loadView();
    }

    @Override
    protected void initData() {
        objLock = SQLiteHelpers.getObjLockForDevid(mContext, getIntent().getStringExtra("devId"));
        if (objLock == null) {
            showNormalDialog(getString(R.string.initException), getString(R.string.tryBack), v -> finish());
            return;
        }
        devIdSub = LockHelp.getDevIdForMac(mContext, objLock.getMac());
    }

    @Override
    protected void initViewData() {
        for (int id : new int[]{R.id.ll_control_sysytem_hj, R.id.ll_control_sysytem_net, R.id.ll_control_sysytem_qrCode,
                R.id.ll_control_sysytem_sub, R.id.ll_control_sysytem_timeShow, R.id.ll_control_sysytem_up,
                R.id.tv_control_sysytem_reset, R.id.tv_control_menu_remove}) {
            findViewById(id).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.title_normalHint)).setText(R.string.systemSeting);
        if (objLock == null) return;
        ((TextView) findViewById(R.id.tv_control_menu_modele_hint)).setText(objLock.getDevName() + "  "
                + getString(LockHelp.getLockNameFromTypeALl(objLock.getModel_type())));
        ((TextView) findViewById(R.id.tv_control_sysytem_info)).setText(objLock.getMac());
        findViewById(R.id.ll_control_sysytem_ring).setVisibility(devIdSub.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initOnClick() {
        findViewById(R.id.title_backBack).setOnClickListener(v -> finish());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        if (event.getArg1() == null || devIdSub.isEmpty()) return;
        for (EndpointStatus status : event.getArg1()) {
            String[] ids = status.getId().split("_");
            int[] sts = LockHelp.getLockStsForSubscribe(status.getKey(), status.getKeyType(), status.getValue());
            if (ids.length > 2 && devIdSub.equals(ids[1]) && sts != null) {
                ((TextView) findViewById(R.id.tv_control_sysytem_ringHint)).setText(LockControlDetialActivity.getLockStsText(this, sts));
            }
        }
    }
}
