/*
 * Fills an environment tile with a humidity reading and a percent label. The tint depends on both
 * humidity and temperature. getTempValue reads the temperature endpoint that shares this device's
 * fid, and both values are passed to the shared hygrothermograph color helper.
 */
package com.pritatec.smartapp.home.envir.viewwrapper;

import android.view.View;

import com.pritatec.milink.thing.enums.MiUnit;
import com.pritatec.milink.thing.helper.EnvirStatus;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class HumidityViewWrapper extends EnvirViewWrapper
{


    public HumidityViewWrapper(View deviceView)
    {
        super(deviceView);
    }

    @Override
    public void setDevice(ObjDevice objDevice)
    {
        super.setDevice(objDevice);
        tvStatusPoint.setVisibility(View.GONE);
        // The percent label is shown and the unit label hidden, even though the unit text is still
        // set.
        tvStatusBf.setVisibility(View.VISIBLE);
        tvStatusUnit.setVisibility(View.GONE);
        EnvirStatus status = new EnvirStatus();
        tvStatusUnit.setText(status.getHumiUnit());
        String value = objDevice.getValue();
        if(value == null || value.length() == 0)
        {
            value = "0";
        }
        else
        {
            // A value containing "|" is parsed by EnvirStatus for the humidity field; otherwise it
            // is shown as given.
            if(value.contains("|"))
            {
                status.setStatus(objDevice.getValue());
                value = status.getHumiValue();
            }
        }
        tvStatus.setText(value);
        ivIcon.setImageResource(R.drawable.icon_home_sd_1);
        double t = getTempValue();
        // The integer percent becomes a fraction, so 60 becomes 0.6. parseInt throws on
        // non-integer text.
        int color = hygrothermograph(t, Integer.parseInt(value) / 100f);
        ivIcon.setColorFilter(color);
        tvStatus.setTextColor(color);
        tvStatusBf.setTextColor(color);
    }

    private double getTempValue()
    {
        // Looks up the endpoint of type 81 with the same fid. If none exists, the temperature is
        // taken as 0.
        ObjEndpoint endpointTemp = SQLiteHelpers.getEndpointForFidAndType(deviceView.getContext(), objDevice.getFid(), 81);
        if(endpointTemp == null)
        {
            return 0;
        }
        String value = endpointTemp.getValue();
        if(value == null || value.length() == 0)
        {
            value = "0";
        }
        else if(value.contains("|"))
        {
            EnvirStatus status = new EnvirStatus();
            status.setStatus(value);
            value = status.getTempValue();
        }
        else
        {
            // A plain raw value is turned into display text by MiUnit.CELSIUS20, the same
            // conversion the temperature tile uses.
            value = MiUnit.CELSIUS20.toString((short) Integer.parseInt(value));
        }
        // parseDouble throws if the converted text is not numeric.
        return Double.parseDouble(value);
    }

}
