/*
 * Fills an environment tile with a PM2.5 reading. The base wrapper sets name, room and text size
 * first. This class shows the unit label, extracts the reading, and tints the icon, number and
 * unit from the PM2.5 thresholds in pm2_5ToColor.
 */
package com.pritatec.smartapp.home.envir.viewwrapper;

import android.view.View;

import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class PmViewWrapper extends EnvirViewWrapper
{

    public PmViewWrapper(View deviceView)
    {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice)
    {
        super.setDevice(objDevice);
        // Only the unit label is shown; the percent and point labels are hidden.
        tvStatusPoint.setVisibility(View.GONE);
        tvStatusBf.setVisibility(View.GONE);
        tvStatusUnit.setVisibility(View.VISIBLE);
        EnvirStatus status = new EnvirStatus();
        tvStatusUnit.setText(status.getPM2_5Unit());
        String value = objDevice.getValue();
        // An empty reading is displayed as "0" and gets the first color band.
        if(value == null || value.length() == 0)
        {
            value = "0";
        }
        else
        {
            // A value containing "|" is parsed by EnvirStatus for the PM2.5 field; otherwise it is
            // displayed unchanged.
            if(value.contains("|"))
            {
                status.setStatus(objDevice.getValue());
                value = status.getPM2_5Value();
            }
        }
        tvStatus.setText(value);
        ivIcon.setImageResource(R.drawable.icon_home_pm25_1);
        int color = pm2_5ToColor(value);
        ivIcon.setColorFilter(color);
        tvStatus.setTextColor(color);
        tvStatusUnit.setTextColor(color);
    }

    /**
     * Inclusive limits are 50, 100, 150, 200 and 300, with anything above in the last color. For
     * example, 120 falls in the third band.
     */
    private int pm2_5ToColor(String value)
    {
        int pm2_5 = 0;
        if(value != null && value.length() > 0)
        {
            // parseInt throws on decimal or other non-integer text.
            pm2_5 = Integer.parseInt(value);
        }
        if(pm2_5 <= 50)
        {
            return AppHolder.getColor(R.color.hj_lv);
        }
        if(pm2_5 <= 100)
        {
            return AppHolder.getColor(R.color.hj_huang);
        }
        if(pm2_5 <= 150)
        {
            return AppHolder.getColor(R.color.hj_cheng);
        }
        if(pm2_5 <= 200)
        {
            return AppHolder.getColor(R.color.hj_hong);
        }
        if(pm2_5 <= 300)
        {
            return AppHolder.getColor(R.color.hj_shenhong);
        }
        return AppHolder.getColor(R.color.hj_hei);
    }


}
