/*
 * Carries either a batch of EndpointStatus entries with a device list, or a single refresh flag.
 * Which one it holds depends on the constructor used.
 */
package com.smarthome.mili.mihome.family.bean;

import com.pritatec.milink.thing.entities.EndpointStatus;

import java.util.ArrayList;
import java.util.List;

public class EventSubscribe {

    List<EndpointStatus> arg1= null;
    private ArrayList<ObjDevice>listId = new ArrayList<>();
    private boolean isRefreshDev;


    /**
     * isRefreshDev stays false, and listId is replaced by the given list.
     */
    public EventSubscribe(List<EndpointStatus> arg1,ArrayList<ObjDevice>listId){

        this.arg1 = arg1;
        this.listId = listId;

    }
    /**
     * arg1 stays null, and listId stays the empty list created at construction.
     */
    public EventSubscribe(boolean isRefreshDev){

        this.isRefreshDev = isRefreshDev;

    }


    public List<EndpointStatus> getArg1() {
        return arg1;
    }

    public void setArg1(List<EndpointStatus> arg1) {
        this.arg1 = arg1;
    }

    public ArrayList<ObjDevice> getListId() {
        return listId;
    }

    public void setListId(ArrayList<ObjDevice> listId) {
        this.listId = listId;
    }

    public boolean isRefreshDev() {
        return isRefreshDev;
    }

    public void setRefreshDev(boolean refreshDev) {
        isRefreshDev = refreshDev;
    }
}
