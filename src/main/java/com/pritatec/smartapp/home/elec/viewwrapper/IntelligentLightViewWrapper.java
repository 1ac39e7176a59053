/*
 * Binds a smart-light tile using the same adjustable-light icon as the dimmer tile. Taps and long
 * presses do nothing because ctrl and gotoActivity are empty.
 */
package com.pritatec.smartapp.home.elec.viewwrapper;

import android.view.View;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

/**
 * 智慧灯光
 */
public class IntelligentLightViewWrapper extends ElecViewWrapper {


    public IntelligentLightViewWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void setDevice(ObjDevice device) {
        super.setDevice(device);
        ivIcon.setImageResource(R.drawable.select_img_home_light_adjust);
    }

    @Override
    public void ctrl() {
    }

    @Override
    public void gotoActivity() {
    }
}
