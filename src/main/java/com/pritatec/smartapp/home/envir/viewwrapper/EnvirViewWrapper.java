/*
 * Base tile for the environment sensors on the home screen. The constructor finds the icon, name,
 * room and reading labels in the tile view once, and subclasses then fill them in setDevice after
 * calling this setDevice. A long press vibrates and opens the detector control screen for the
 * device. The static hygrothermograph helpers turn temperature and humidity into a comfort color
 * that the temperature and humidity tiles share.
 */
package com.pritatec.smartapp.home.envir.viewwrapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.milink.thing.enums.MiUnit;
import com.pritatec.smartapp.home.envir.activity.HomeDetectorControl;
import com.pritatec.smartapp.home.milink.DeviceViewWrapper;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.publics.utils.VibrateHelp;

public abstract class EnvirViewWrapper extends DeviceViewWrapper
{

    protected ImageView ivIcon;

    protected TextView tvName;

    protected TextView tvRoom;

    protected TextView tvStatus;

    protected TextView tvStatusBf;

    protected TextView tvStatusPoint;

    protected TextView tvStatusUnit;

    /**
     * Views are looked up once here; subclasses rely on these fields being non-null when setDevice
     * runs.
     */
    public EnvirViewWrapper(View deviceView)
    {
        super(deviceView);
        ivIcon = (ImageView) deviceView.findViewById(R.id.item_device_img);
        tvName = (TextView) deviceView.findViewById(R.id.item_device_name);
        tvRoom = (TextView) deviceView.findViewById(R.id.item_device_room);
        tvStatus = (TextView) deviceView.findViewById(R.id.item_home_device_hj_num);
        tvStatusBf = (TextView) deviceView.findViewById(R.id.item_home_device_hj_bf);
        tvStatusPoint = (TextView) deviceView.findViewById(R.id.item_home_device_hj_point);
        tvStatusUnit = (TextView) deviceView.findViewById(R.id.item_home_device_hj_unit);
    }

    @Override
    public void setDevice(ObjDevice objDevice)
    {
        super.setDevice(objDevice);
        // The tile is always drawn in its selected state, and its reading size is fixed at 25
        // before subclasses add units.
        deviceView.setSelected(true);
        tvName.setText(objDevice.getName());
        tvRoom.setText(objDevice.getAreaname());
        tvStatus.setTextSize(25);
    }

    /**
     * Calls VibrateHelp.vSimple with 100, then starts HomeDetectorControl with the endpoint id,
     * device id, device type and name as extras.
     */
    @Override
    public void onLongClick()
    {
        {
            Context ctx = deviceView.getContext();
            VibrateHelp.vSimple(ctx, 100);
            Intent intent = new Intent(ctx, HomeDetectorControl.class);
            intent.putExtra("endpointId", objDevice.getDevid());
            intent.putExtra("deviceId", objDevice.getFid());
            intent.putExtra("type", objDevice.getDevtype());
            intent.putExtra("deviceName", objDevice.getName());
            ctx.startActivity(intent);
        }
    }

    /**
     * A short tap does nothing on these tiles.
     */
    @Override
    public void onClick()
    {

    }

    /**
     * The raw temperature is turned into text by MiUnit.CELSIUS20 and parsed back as a double. The
     * humidity is divided by 100, so 55 becomes 0.55.
     */
    public static int hygrothermograph(int t, int h)
    {

        return hygrothermograph(Double.parseDouble(MiUnit.CELSIUS20.toString((short) t)), h / 100f);
    }

    // t: temperature, h: relative humidity as a fraction (0..1)
    public static int hygrothermograph(double t, double h)
    {
        // The correction grows with temperature above about 14.4 and with dryness. For t = 30 and
        // h = 0.5, ah = 0.55 × 15.6 × 0.5 ≈ 4.29, so value ≈ 25.71.
        double ah = 0.550000011920929f * (t - 14.399999618530273d) * ( 1 - h);
        double value = t - ah;

        // Bands are below 14, below 17, below 25.5, below 27.5, and the rest. The example value of
        // 25.71 lands in the fourth band.
        if (value < 14)
        {
            return AppHolder.getColor(R.color.hj_wd_lan);
        } else if (value < 17)
        {
            return AppHolder.getColor(R.color.hj_wd_qianlan);
        } else if (value < 25.5)
        {
            return AppHolder.getColor(R.color.hj_wd_lv);
        } else if (value < 27.5)
        {
            return AppHolder.getColor(R.color.hj_wd_cheng);
        } else
        {
            return AppHolder.getColor(R.color.hj_wd_hong);
        }
    }

}
