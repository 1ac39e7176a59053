/*
 * Base for the infrared device tiles, built on ElecViewWrapper. It adds a refresh event post and a
 * helper that reads a stored endpoint and prepares the toggled status string. Subclasses call
 * getDevStatus(endpoint) first, then read irEnpoint and status when they send a command and save
 * the row.
 */
package com.pritatec.smartapp.home.infrared.viewwrapper;

import android.view.View;

import com.pritatec.smartapp.home.elec.viewwrapper.ElecViewWrapper;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class InfraredViewWrapper extends ElecViewWrapper {
    protected String status;
    /**
     * Set only by getDevStatus(ObjEndpoint), so it holds the last parsed value until that method
     * runs again.
     */
    protected int irEnpoint;
    public InfraredViewWrapper(View v) {
        super(v);
    }
    public void refreshData(){
        // Posted with an empty payload and code 704, and sent only after a subclass has saved the
        // endpoint row.
        EventMessage event = new EventMessage("", 704);
        EventBus.getDefault().post(event);
    }
    @Override
    public void ctrl() {

    }

    @Override
    public void gotoActivity() {

    }
    // Reads the infrared endpoint index from the devid suffix and toggles the stored status between 104 and 103.
    boolean getDevStatus(ObjEndpoint objEndpoint) {
        boolean isOff=false;
        String devid = objEndpoint.getDevid();
        // With no underscore, lastIndexOf gives -1 and the whole devid is parsed, so "ab_3" gives
        // 3. A suffix that is not a number throws NumberFormatException.
        int index=devid.lastIndexOf("_");
        devid =devid.substring(index+1);
        irEnpoint=Integer.parseInt(devid);
        if(objEndpoint.getDeviceSts().endsWith(String.valueOf(104)))
        {
            // The fixed locale keeps the "1,103" or "1,104" text the same on every device locale.
            status=String.format(Locale.CHINA,"%d,%d",1, 103);
            isOff=false;

        }
        else
        {
            status=String.format(Locale.CHINA,"%d,%d",1, 104);
            isOff=true;
        }
        return isOff;
    }
}
