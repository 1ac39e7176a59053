/*
 * Binds one lock to a row of the device list and drives a one-tap unlock. A tap starts a Bluetooth
 * unlock when no subscription ID was found for the lock's MAC, and a network open-door request
 * otherwise. It then shows a frame animation and a 15-second countdown. Whichever comes first ends
 * the attempt through theEnd, which restores the row: the Bluetooth result callback, a Bluetooth
 * connect failure, a network status push handled by the static handleLockStatus, or the timer's
 * timeout. Two static maps shared by all rows tie network pushes back to the tapped row, and
 * results are reported through requestServicesReportPrivateItemData.
 */
package com.pritatec.smartapp.home.lock.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.smartapp.home.lock.activity.LockAddGuideActivity;
import com.pritatec.smartapp.home.lock.activity.LockControlDetialActivity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.home.milink.DeviceViewWrapper;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.TimerHandler;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.utils.VibrateHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LockViewWrapper extends DeviceViewWrapper implements TimerHandler.TimerCallBack,
        BlueToothCallBackHelp.ConnectFail, BlueToothCallBackHelp.BlueThUnlock {

    private ImageView ivIcon;
    private TextView tvName, tvRoom, tvStatus;
    private TimerHandler mHandler;
    /**
     * Countdown limit passed to TimerHandler.setTimeOut; currentTime updates the status text while
     * the countdown runs.
     */
    public static final int TIMER_OUT = 15000;

    /**
     * Set on a tap and cleared only in theEnd, so repeated taps during one attempt are ignored.
     */
    private boolean isBusy = false;

    /**
     * Subscription ID for this lock, looked up in setDevice. Empty means a tap goes over
     * Bluetooth.
     */
    private String devIdSub = "";

    public LockViewWrapper(View view) {
        super(view);

        ivIcon = (ImageView) view.findViewById(R.id.item_device_img);
        tvName = (TextView) view.findViewById(R.id.item_device_name);
        tvRoom = (TextView) view.findViewById(R.id.item_device_room);
        tvStatus = (TextView) view.findViewById(R.id.item_device_private_time);

        view.setSelected(true);
        tvName.setSelected(true);
        tvRoom.setSelected(true);

        // Registers this row for Bluetooth unlock results from the start. onClick registers again
        // because OnCommTransUnlock unregisters after each result.
        BlueToothCallBackHelp.getInstance(view.getContext(), this).registBlueThUnlock(this);

        mHandler = new TimerHandler(this);
        mHandler.setTimeOut(TIMER_OUT);
        mHandler.setIsTimerToZero(true);
    }

    /**
     * One map holds both directions, devId to subscription ID and subscription ID to devId, so
     * handleLockStatus can find the device from the ID in a push.
     */
    private static Map<String/* devId */, String/* subId */> devidMap = new HashMap<>();
    /**
     * Rows with a pending tap, keyed by devId. handleLockStatus removes entries, and theEnd
     * removes this row's own entry.
     */
    private static Map<String/* devId */, LockViewWrapper/* viewWrapper */> busyMap = new HashMap<>();

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        tvName.setText(device.getName());
        tvRoom.setText(device.getAreaname());

        // Recomputed each time a device is bound, so a reused row follows the new lock. An empty
        // result adds nothing to devidMap.
        devIdSub = LockHelp.getDevIdForMac(deviceView.getContext(), device.getLockMac());
        if (devIdSub != null && devIdSub.length() > 0) {
            devidMap.put(device.getDevid(), devIdSub);
            devidMap.put(devIdSub, device.getDevid());
        }
    }

    @Override
    public void onClick() {
        final Context con = deviceView.getContext();
        // A lock whose PIN equals this fixed string opens the add guide with its MAC, name, room
        // and device ID instead of being unlocked. The busy check and the timer are skipped.
        if ("Bh8YtN0d".equals(objDevice.getLockPin())) {
            Intent mIntent = new Intent(con, LockAddGuideActivity.class);
            mIntent.putExtra("from", "home");
            mIntent.putExtra("mac", objDevice.getLockMac());
            mIntent.putExtra("name", objDevice.getName());
            mIntent.putExtra("roomid", objDevice.getRoomid() + "");
            mIntent.putExtra("devIdInt", objDevice.getDevid() + "");
            con.startActivity(mIntent);
            return;
        }
        if (isBusy) {
            return;
        }
        isBusy = true;

        // endTimer before startTimer restarts the countdown from the full timeout.
        if (mHandler != null) {
            mHandler.endTimer();
            mHandler.startTimer();
        }

        BlueToothCallBackHelp.getInstance(con, this).registBlueThUnlock(this);
        if (devIdSub == null || devIdSub.length() == 0) {
            ivIcon.setImageResource(R.drawable.bluetooth_anim);
            // Bluetooth path: the result comes back through OnCommTransUnlock or connectFail.
            BluetoothSuperApi.requestUnlock(objDevice.getLockMac(), objDevice.getLockPin(), (byte) 1, (short) 0, (byte) 8, true, false);
        } else {
            ivIcon.setImageResource(R.drawable.lock_net_anim);
            // Network path: the result comes back as a status push, which handleLockStatus matches
            // to this row through busyMap.
            MiLinkSuperApi.requestBleOpenDoor(devIdSub, 0);
        }

        // Both drawables set above must be frame animations for this cast to work. The animation
        // is kept in the view's tag so theEnd can stop it.
        AnimationDrawable frameAnimation = (AnimationDrawable) ivIcon.getDrawable();
        frameAnimation.start();
        ivIcon.setTag(frameAnimation);
        ivIcon.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.VISIBLE);
        // Added on every tap, including the Bluetooth path, keyed by devId.
        busyMap.put(objDevice.getDevid(), this);
    }

    @Override
    public void onLongClick() {
        final Context con = deviceView.getContext();
        // A short vibration confirms the long press before the detail screen opens for this devId.
        VibrateHelp.vSimple(con, 100);
        final Intent mLockIntent = new Intent(con, LockControlDetialActivity.class);
        mLockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mLockIntent.putExtra("devId", objDevice.getDevid());
        con.startActivity(mLockIntent);
    }

    @Override
    public void timeOut() {
        theEnd();
    }

    @Override
    public void currentTime(int time) {
        // Shows the count TimerHandler reports, so 12 becomes "12S".
        tvStatus.setText(String.format(Locale.getDefault(), "%dS", time));
    }

    @Override
    public void connectFail(int erroCode, byte other) {
        final Context con = deviceView.getContext();
        // Handled on the UI thread through post. An empty message from StringUtils falls back to
        // error3002, the message is reported under key 1003, and the row is reset.
        deviceView.post(() -> {
            String errorInfo = StringUtils.getErrorMessage(con, erroCode);
            if (errorInfo.length() == 0) {
                errorInfo = AppHolder.getString(R.string.error3002);
            }
            ToastUtils.showHintInContentShort(con, errorInfo);
            requestServicesReportPrivateItemData(objDevice.getDevid(), "1003", errorInfo);
            theEnd();
        });
    }

    @Override
    public void OnCommTransUnlock(byte status, short msgId) {
        final Context con = deviceView.getContext();
        deviceView.post(() -> {
            // status is the lock's status byte. Slot 0 is the lock type, and slot 2 (bit 5) is
            // taken as the open result for every type except 0 and 5. Example: 0x22 gives type 2,
            // a lockSts2 report, and bit 5 set, so the open counts as failed.
            int[] lockTypeAll = LockHelp.getLockTypeAll(status);
            int openResult = 0;
            int sts = lockTypeAll[0];
            int num = lockTypeAll[1];
            int result = lockTypeAll[2];
            String des = "";
            LogUtils.d("开锁回调: result={}, arg0={}, arg1={}, sts={}, num={}",
                    result, status, msgId, sts, num);
            // 普通状态 (0, 5) 不看结果位, 视为开锁成功
            switch (sts) {
                case 0:
                case 5:
                    break;
                case 1:
                case 6:
                    des = AppHolder.getString(R.string.lockSts1);
                    openResult = result;
                    break;
                case 2:
                case 7:
                    des = AppHolder.getString(R.string.lockSts2);
                    openResult = result;
                    break;
                case 3:
                case 8:
                    des = AppHolder.getString(R.string.lockSts3);
                    openResult = result;
                    break;
                case 4:
                case 9:
                    des = AppHolder.getString(R.string.lockSts4);
                    openResult = result;
                    break;
                default:
                    openResult = result;
                    break;
            }

            // Only the pin, pass, fard and key types produce a 1003 report; types 0 and 5 leave
            // des empty.
            if (des.length() > 0) {
                requestServicesReportPrivateItemData(objDevice.getDevid(), "1003", des);
            }

            // A zero open result shows success and reports key 1011. Anything else only shows the
            // failure toast.
            if (openResult == 0) {
                ToastUtils.showHintInContentShort(con, AppHolder.getString(R.string.lockOpenSuccess));
                requestServicesReportPrivateItemData(objDevice.getDevid(), "1011", AppHolder.getString(R.string.lockOpenRecordAPP));
            } else {
                ToastUtils.showHintInBottomShot(con, AppHolder.getString(R.string.lockOpenFail));
            }
            theEnd();
        });

        // Runs at once, before the posted block. Later results are not delivered to this row until
        // the next tap registers it again.
        BlueToothCallBackHelp.getInstance(con, this).unRegistBlueThUnlock(this);

    }

    /**
     * 结束
     */
    private void theEnd() {
        // A null tag means no animation was started, so there is nothing to stop.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivIcon.getTag();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        Drawable drawbleZwsNor = AppHolder.getDrawable(R.drawable.icom_my_device_zws_normal);
        ivIcon.setImageDrawable(drawbleZwsNor);
        tvStatus.setText("");
        tvStatus.setVisibility(View.INVISIBLE);

        if (mHandler != null) {
            mHandler.endTimer();
        }
        if (busyMap.get(objDevice.getDevid()) == this) {
            busyMap.remove(objDevice.getDevid());
        }
        // Cleared last, after the timer stops, so the next tap can start a new attempt.
        isBusy = false;
    }

    public static void handleLockStatus(final Context con, EndpointStatus status) {
        // Only pushes with keyType 1000 are handled; all others are ignored.
        if (status.getKeyType() != 1000) return;
        EndpointId endpointId = EndpointId.parse(status.getId());
        String subId = endpointId.getObjId();
        // The endpoint's object ID is a subscription ID. Its reverse entry in devidMap gives the
        // device ID, and pushes for unknown IDs are dropped.
        String devId = devidMap.get(subId);
        if (devId == null || devId.length() == 0) {
            return;
        }

        // Removing the entry makes one push complete one tap; a push with no pending tap is
        // ignored.
        final LockViewWrapper wrapper = busyMap.remove(devId);
        if (wrapper == null) {
            return;
        }

        wrapper.theEnd();
        String key = status.getKey();
        int keyType = status.getKeyType();
        int openResult;
        String des;
        String op;
        // Slot 1 is the parsed value for key 1003. For any other key it stays 0, which counts as
        // success below. Example: value "1" gives 1, so the failure toast and a 1003 report
        // follow.
        openResult = LockHelp.getLockResultForSubscribe(key, keyType, status.getValue())[1];
        if (openResult == 0) {
            des = AppHolder.getString(R.string.lockRecordType8);
            ToastUtils.showHintInContentShort(con, AppHolder.getString(R.string.lockOpenSuccess));
            op = "1011";
        } else {
            des = AppHolder.getString(R.string.lockRecordType64);
            ToastUtils.showHintInContentShort(con, AppHolder.getString(R.string.lockOpenFail));
            op = "1003";
        }
        requestServicesReportPrivateItemData(devId, op, des);

        int[] lockSts = LockHelp.getLockStsForSubscribe(op, keyType, status.getValue());
        if (lockSts == null || lockSts.length != 7) {
            return;
        }
        int[] stsDesID = {R.string.lockSts1, R.string.lockSts2, R.string.lockSts3, R.string.lockSts4, R.string.lockSts5};
        // Reports the message for the first set flag among slots 1 to 5 under key 1003, at most
        // once.
        for (int i = 1; i < lockSts.length; i++) {
            if (lockSts[i] == 1 && i <= 5) {
                String info = AppHolder.getString(stsDesID[i - 1]);
                requestServicesReportPrivateItemData(devId, "1003", info);
                break;
            }
        }
    }

    /**
     * Builds one entry with record_type 20 for devid, stamped with the current time, and passes it
     * to MiLinkSuperApi.requestServicesQueryPrivateItemData.
     */
    private static void requestServicesReportPrivateItemData(String devid, String key, String desc) {
        List<CommunityUserPrivateServiceDataEntity> dataList = new ArrayList<>();
        CommunityUserPrivateServiceDataEntity item = new CommunityUserPrivateServiceDataEntity();
        item.setTime("" + TimeUtils.getNowStamp());
        item.setDescribe(desc);
        item.setRecord_type("20");
        item.setKey(key);
        // Key 1003 entries carry the fixed value "3". Every other key gets "000008" followed by
        // TimeUtils.getTimeByteNow().
        if ("1003".equals(key)) {
            item.setValue("3");
        } else {
            item.setValue("000008" + TimeUtils.getTimeByteNow());
        }
        item.setItem_id(devid);
        dataList.add(item);
        MiLinkSuperApi.requestServicesQueryPrivateItemData(dataList);
    }
}
