/*
 * Binds an air-conditioner tile. Only the icon is set on top of the shared binding; taps and long
 * presses do nothing because ctrl and gotoActivity are empty.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.view.View;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

/**
 * 空调
 */
public class AirConditionerViewWrapper extends ElecViewWrapper {


    public AirConditionerViewWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_ari);
    }

    @Override
    public void ctrl() {
    }

    @Override
    public void gotoActivity() {
    }
}
