/*
 * Shared base for appliance tiles: it looks up the tile's views once, draws name, room, selection
 * and status text from DevHelp's status map, and routes taps to ctrl and long presses to
 * gotoActivity. Subclass ctrl methods send a device request and pass its return code to
 * setStatusChange. That method writes a new status string into the device and rebinds it. The
 * rebind reaches setStsForAnim, which animates opening or closing descriptions until a countdown
 * expires.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.smartapp.home.milink.DeviceViewWrapper;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.VibrateHelp;

import java.util.HashMap;

import me.grantland.widget.AutofitTextView;

/**
 * 电器的布局处理器
 */
public abstract class ElecViewWrapper extends DeviceViewWrapper {
    protected TextView tvName, tvRoom;
    protected AutofitTextView tvStatus;
    protected ImageView ivIcon;
    protected ImageView ivFail;
    protected int selectBg;


    public ElecViewWrapper(View itemView) {
        super(itemView);
        ivIcon = (ImageView) itemView.findViewById(R.id.item_device_img);
        tvName = (TextView) itemView.findViewById(R.id.item_device_name);
        tvRoom = (TextView) itemView.findViewById(R.id.item_device_room);
        ivFail = (ImageView) itemView.findViewById(R.id.item_device_imgFail);
        tvStatus = (AutofitTextView) itemView.findViewById(R.id.item_device_sts);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        tvName.setText(device.getName());
        tvRoom.setText(device.getAreaname());
        // Each entry is read with a direct cast, so the map must hold Integers under "color" and
        // "isOpen" and a String under "desc".
        HashMap<String, Object> s = DevHelp.setDeviceSts(deviceView.getContext(), device, "" + device.getDevtype());
        int colorRes = (int) s.get("color");
        selectBg = (int) s.get("isOpen");
        String desc = (String) s.get("desc");//电器状态，
        if (selectBg == 1) {
            setSelected(true);
        } else {
            setSelected(false);
        }
        ivIcon.clearColorFilter();
        tvStatus.setTextColor(AppHolder.getColor(colorRes));
        setStsForAnim(desc, device.getStatus());
    }

    public void setSelected(boolean isSelected) {
        deviceView.setSelected(isSelected);
        ivIcon.setSelected(isSelected);
        tvName.setSelected(isSelected);
        tvRoom.setSelected(isSelected);
    }

    @Override
    public void onClick() {

        // A tap is ignored while the status string contains "101" or "102", the values
        // setStatusChange stores after a request returns 0. This keeps a second command from being
        // sent while one is pending.
        if (isBusy()) {
            return;
        }
        ctrl();
    }

    /**
     * 设备是否处于正在打开或正在关闭的状态
     *
     * @return 正在打开或关闭
     */
    private boolean isBusy() {
        boolean isOpenIng = objDevice.getDeviceSts().contains("101");
        boolean isCloseIng = objDevice.getDeviceSts().contains("102");
        LogUtils.d("主界面设备点击", "isCloseIng=-" + isCloseIng + "==isOpenIng==" + isOpenIng);
        return isCloseIng || isOpenIng;
    }

    @Override
    public void onLongClick() {
        VibrateHelp.vSimple(deviceView.getContext(), 100);
        gotoActivity();
    }

    public abstract void ctrl();

    public abstract void gotoActivity();

    public boolean getDevStatus() {
        return DevHelp.getDeviceStsForType(objDevice);

    }


    /**
     * 根据控制请求的返回值设置电器状态
     *
     * @param ret       控制请求的返回值
     * @param currState 当前电器状态
     */
    public void setStatusChange(int ret, boolean currState) {
        LogUtils.d("主界面家电设备点击", "m=" + ret + " sts==" + currState);
        // The status is always "1," plus a code. A return of 0 gives 102 if the device was on and
        // 101 if off; a return of 100 gives 104 or 103 the same way. Any other return leaves just
        // "1,". For example, ret=0 with currState=true stores "1,102".
        String sts = "1,";
        if (ret == 0) {
            sts = currState ? sts + 102 : sts + 101;
        } else if (ret == 100) {
            sts = currState ? sts + 104 : sts + 103;
        }
        objDevice.setDeviceSts(sts);
        setDevice(objDevice);

    }

    /**
     * 设置状态动画自动加上省略符
     *
     * @param desc 状态描述
     * @param sts  设备在线状态，0为离线
     */
    private void setStsForAnim(String desc, long sts) {
        final String OpenIng = deviceView.getContext().getString(R.string.openIng);
        final String CloseIng = deviceView.getContext().getString(R.string.closeIng);
        final boolean isOpenIng = OpenIng.equals(desc);
        final boolean isCloseIng = CloseIng.equals(desc);

        // The status view carries its running timer as its tag. Cancelling it first stops an older
        // countdown from later overwriting this binding's text.
        if (tvStatus.getTag() != null) {
            try {
                CountDownTimer tag = (CountDownTimer) tvStatus.getTag();
                tag.cancel();
            } catch (Exception e) {
            }
        }
        // Runs 17000 ms with a tick every 500 ms, about 34 ticks. After the 30th tick the fail
        // label replaces the dots for the remaining ticks.
        CountDownTimer countDownTimer = new CountDownTimer(500 * 34, 500) {
            int time = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                if (++time > 30) {
                    tvStatus.setText(R.string.fail_doing);
                    return;
                }
                String text = "";
                // The remaining half-second count picks the dots. About 16500 ms gives 33, and 33
                // % 3 = 0 gives one dot; 16000 ms gives 32, remainder 2, two dots; 15500 ms gives
                // 31, remainder 1, three dots.
                long halfSeconds = millisUntilFinished / 500;
                long mod = halfSeconds % 3;
                if (mod == 0) {
                    text = desc + ".";
                } else if (mod == 2) {
                    text = desc + "..";
                } else if (mod == 1) {
                    text = desc + "...";
                }
                tvStatus.setText(text);
            }

            @Override
            public void onFinish() {
                // On expiry, an opening description stores "1,103" and the open text, and a
                // closing one stores "1,104" and the close text; both show the fail icon. An
                // online value of 0 then overrides this with "1,116" and the offline text.
                time = 0;
                if (isOpenIng) {
                    objDevice.setDeviceSts("1,103");
                    tvStatus.setText(deviceView.getContext().getString(R.string.ml_open));
                    deviceView.setSelected(true);
                    tvName.setSelected(false);
                    tvRoom.setSelected(false);
                    ivFail.setVisibility(View.VISIBLE);
                }
                if (isCloseIng) {
                    objDevice.setDeviceSts("1,104");
                    tvStatus.setText(deviceView.getContext().getString(R.string.ml_close));
                    deviceView.setSelected(false);
                    tvName.setSelected(false);
                    tvRoom.setSelected(false);
                    ivFail.setVisibility(View.VISIBLE);
                }
                if (sts == 0) {
                    objDevice.setDeviceSts("1,116");
                    tvStatus.setText(deviceView.getContext().getString(R.string.outLine));
                    deviceView.setSelected(false);
                    tvName.setSelected(false);
                    tvRoom.setSelected(false);
                }
            }
        };
        tvStatus.setTag(countDownTimer);
        // Any other description is shown as-is, and the new timer is cancelled without starting.
        // Only opening and closing descriptions animate.
        if (!isOpenIng && !isCloseIng) {
            tvStatus.setText(desc);
            ((CountDownTimer) tvStatus.getTag()).cancel();
            ivFail.setVisibility(View.INVISIBLE);
        } else {
            ((CountDownTimer) tvStatus.getTag()).start();
        }
    }
}
