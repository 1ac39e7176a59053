/*
 * Fills an environment tile with a CO2 reading. The base wrapper sets name, room and text size
 * first. This class shows the unit label, extracts the reading, and tints the icon, number and
 * unit with a color chosen by the CO2 thresholds.
 */
package com.pritatec.smartapp.home.envir.viewwrapper;

import android.view.View;

import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class Co2ViewWrapper extends EnvirViewWrapper
{

    public Co2ViewWrapper(View deviceView)
    {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice)
    {
        super.setDevice(objDevice);
        // Only the unit label is shown next to the number; the percent and point labels stay
        // hidden.
        tvStatusPoint.setVisibility(View.GONE);
        tvStatusBf.setVisibility(View.GONE);
        tvStatusUnit.setVisibility(View.VISIBLE);
        EnvirStatus status = new EnvirStatus();
        tvStatusUnit.setText(status.getCO2Unit());
        String value = objDevice.getValue();
        // A missing reading is shown as "0", which also maps to the lowest color band.
        if(value == null || value.length() == 0)
        {
            value = "0";
        }
        else
        {
            // A value containing "|" is parsed by EnvirStatus to pick out the CO2 field; a plain
            // value is shown as it is.
            if(value.contains("|"))
            {
                status.setStatus(objDevice.getValue());
                value = status.getCO2Value();
            }
        }
        tvStatus.setText(value);
        ivIcon.setImageResource(R.drawable.icon_home_co2_1);
        int color = co2ToColor(value);
        ivIcon.setColorFilter(color);
        tvStatus.setTextColor(color);
        tvStatusUnit.setTextColor(color);
    }



    /**
     * Bands use inclusive upper limits of 450, 1000, 2000 and 5000, with anything above in the
     * last color. For example, 800 falls in the second band.
     */
    private int co2ToColor(String value)
    {
        int v = 0;
        if(value != null && value.length() > 0)
        {
            // parseInt throws on any non-integer text, such as a decimal reading.
            v = Integer.parseInt(value);
        }
        if(v <= 450)
        {
            return AppHolder.getColor(R.color.hj_lv);
        }
        if(v <= 1000)
        {
            return AppHolder.getColor(R.color.hj_huang);
        }
        if(v <= 2000)
        {
            return AppHolder.getColor(R.color.hj_cheng);
        }
        if(v <= 5000)
        {
            return AppHolder.getColor(R.color.hj_hong);
        }
        return AppHolder.getColor(R.color.hj_shenhong);
    }
}
