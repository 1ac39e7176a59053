/*
 * Fills an environment tile with an HCHO reading. The base wrapper sets name, room and text size
 * first. This class extracts the raw integer reading, shows it divided by 1000 with three decimals
 * next to the MG_M3 symbol, and tints the icon and texts by thresholds applied to the undivided
 * value.
 */
package com.pritatec.smartapp.home.envir.viewwrapper;

import android.view.View;

import com.pritatec.milink.thing.enums.MiUnit;
import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

import java.text.DecimalFormat;

public class HchoViewWrapper extends EnvirViewWrapper
{

    public HchoViewWrapper(View deviceView)
    {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice)
    {
        super.setDevice(objDevice);
        tvStatusPoint.setVisibility(View.GONE);
        tvStatusBf.setVisibility(View.GONE);
        // Only the unit label is visible beside the number; the percent and point labels are
        // hidden.
        tvStatusUnit.setVisibility(View.VISIBLE);
        EnvirStatus status = new EnvirStatus();
        tvStatusUnit.setText(MiUnit.MG_M3.getSymbol());
        String value = objDevice.getValue();
        // An empty reading becomes "0", which shows as "0.000" and takes the lowest band.
        if(value == null || value.length() == 0)
        {
            value = "0";
        }
        else
        {
            // A value containing "|" is parsed by EnvirStatus for the HCHO field; otherwise the
            // value is used directly.
            if(value.contains("|"))
            {
                status.setStatus(objDevice.getValue());
                value = status.getHCHOValue();
            }
        }
        DecimalFormat df1 = new DecimalFormat("0.000");
        // A raw reading of 85 displays as "0.085". parseInt throws if the reading is not an
        // integer.
        tvStatus.setText(df1.format(Integer.parseInt(value) / 1000f));
        ivIcon.setImageResource(R.drawable.icon_home_jq_1);
        // The color uses the raw integer, not the divided figure shown on screen.
        int color = hchoToColor(value);
        ivIcon.setColorFilter(color);
        tvStatus.setTextColor(color);
        tvStatusUnit.setTextColor(color);
    }

    private int hchoToColor(String value)
    {
        int h = 0; // ug/m3
        if(value != null && value.length() > 0)
        {
            h = Integer.parseInt(value);
        }
        // Inclusive limits are 60, 80, 200, 500 and 1000, with anything above in the last color.
        // For example, 85 falls in the third band.
        if(h <= 60)
        {
            return AppHolder.getColor(R.color.hj_lv);
        }
        if(h <= 80)
        {
            return AppHolder.getColor(R.color.hj_huang);
        }
        if(h <= 200)
        {
            return AppHolder.getColor(R.color.hj_cheng);
        }
        if(h <= 500)
        {
            return AppHolder.getColor(R.color.hj_hong);
        }
        if(h <= 1000)
        {
            return AppHolder.getColor(R.color.hj_shenhong);
        }
        return AppHolder.getColor(R.color.hj_hei);
    }

}
