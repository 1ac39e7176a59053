/*
 * Fills an environment tile with a temperature reading and its point label. The tint depends on
 * both temperature and humidity. getHumiValue reads the humidity endpoint that shares this
 * device's fid, and both values are passed to the shared hygrothermograph color helper.
 */
package com.pritatec.smartapp.home.envir.viewwrapper;

import android.view.View;

import com.pritatec.milink.thing.enums.MiUnit;
import com.pritatec.milink.thing.helper.EnvirStatus;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class TemperatureViewWrapper extends EnvirViewWrapper
{

    public TemperatureViewWrapper(View deviceView)
    {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice)
    {
        super.setDevice(objDevice);
        // The point label is shown, while the percent and unit labels stay hidden even though the
        // unit text is set.
        tvStatusPoint.setVisibility(View.VISIBLE);
        tvStatusBf.setVisibility(View.GONE);
        tvStatusUnit.setVisibility(View.GONE);
        EnvirStatus status = new EnvirStatus();
        tvStatusUnit.setText(status.getTempUnit());
        String value = objDevice.getValue();
        if(value == null || value.length() == 0)
        {
            value = "0";
        }
        else
        {
            if(value.contains("|"))
            {
                status.setStatus(objDevice.getValue());
                value = status.getTempValue();
            }
            else
            {
                // A plain raw value is turned into display text by MiUnit.CELSIUS20; "|"-separated
                // values are parsed by EnvirStatus instead.
                value = MiUnit.CELSIUS20.toString((short) Integer.parseInt(value));
            }
        }
        tvStatus.setText(value);

        ivIcon.setImageResource(R.drawable.icon_home_wd_1);
        double h = getHumiValue();
        // The displayed text is parsed back as a double for the color, so it must be numeric.
        int color = hygrothermograph(Double.parseDouble(value), h);
        ivIcon.setColorFilter(color);
        tvStatus.setTextColor(color);
        tvStatusPoint.setTextColor(color);
    }

    private double getHumiValue()
    {
        // Looks up the endpoint of type 82 with the same fid. A missing one gives humidity 0, so
        // the correction becomes 0.55 × (t − 14.4).
        ObjEndpoint endpointTemp = SQLiteHelpers.getEndpointForFidAndType(deviceView.getContext(), objDevice.getFid(), 82);
        if(endpointTemp == null)
        {
            return 0;
        }
        String value = endpointTemp.getValue();
        if(value == null || value.length() == 0)
        {
            value = "0";
        }
        else
        {
            if(value.contains("|"))
            {
                EnvirStatus status = new EnvirStatus();
                status.setStatus(endpointTemp.getValue());
                value = status.getHumiValue();
            }
        }
        // The integer percent becomes a fraction, so 45 becomes 0.45. parseInt throws on
        // non-integer text.
        return Integer.parseInt(value) / 100f;
    }
}
