/*
 * Keeps discovered network devices and mDNS records keyed by SN. Whenever a device is put or
 * records change, each device whose uuid equals an SN gets that record's IP and CoAP port. Nothing
 * is synchronized.
 */
package com.pritatec.milink.thing.cache;

import com.pritatec.milink.thing.entities.MdnsObj;
import com.pritatec.milink.thing.entities.NetDeviceObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NetDeviceCache {

    private List<NetDeviceObj> netdevList;
    private Map<String, MdnsObj> mdnsMap;

    public NetDeviceCache() {
        mdnsMap = new HashMap<>();
        netdevList = new ArrayList<>();
    }

    public Iterable<NetDeviceObj> getList() {
        return netdevList;
    }

    public int getCount() {
        return netdevList.size();
    }

    public NetDeviceObj getByIndex(int index) {

        if (index < 0 || index >= netdevList.size()) {
            return null;
        }

        return netdevList.get(index);
    }

    public NetDeviceObj getById(String uuid) {

        // The id is normalized before matching: a three-part "_" id keeps its middle part, then a
        // two-part "-" id keeps its head. Example: "a_b-1_c" becomes "b-1", then "b", matched
        // against uuid or dev id. A null id throws.
        uuid = new String(uuid);

        String[] arrays = uuid.split("_");
        if (arrays.length == 3) {
            uuid = arrays[1];
        }

        arrays = uuid.split("-");
        if (arrays.length == 2) {
            uuid = arrays[0];
        }

        for (NetDeviceObj obj : netdevList) {
            if (uuid.equals(obj.getUuid()) || uuid.equals(obj.getDevId())) {
                return obj;
            }
        }

        return null;
    }

    /**
     * The device is given any known IP first; an element equal to it is replaced in place, keeping
     * its position.
     */
    public void put(NetDeviceObj obj) {

        if (obj == null) {
            return;
        }

        updateDevIp(obj);
        for (int i = 0; i < netdevList.size(); i++) {
            if (netdevList.get(i).equals(obj)) {
                netdevList.set(i, obj);
                return;
            }
        }
        netdevList.add(obj);

    }

    /**
     * Only the first device whose uuid or dev id equals sn is removed.
     */
    public void remove(String sn) {

        for (int i = 0; i < netdevList.size(); i++) {
            if(Objects.equals(sn,netdevList.get(i).getUuid()) || Objects.equals(sn,netdevList.get(i).getDevId())) {
                netdevList.remove(i);
                break;
            }
        }

    }

    public void clear() {
        netdevList.clear();
    }

    public void updateIp(MdnsObj obj) {

        // Factory records are ignored; every accepted record re-applies addresses to all devices.
        if (obj.isFactory()) {
            return;
        }
        mdnsMap.put(obj.getSN(), obj);
        updateDevIp();
    }

    public void updateIp(List<MdnsObj> list) {

        for (MdnsObj mdnsObj : list) {
            if (mdnsObj.isFactory()) {
                continue;
            }
            mdnsMap.put(mdnsObj.getSN(), mdnsObj);
        }
        updateDevIp();
    }

    /**
     * Devices without a record are skipped by updateDevIp, so clearing leaves each device with the
     * IP and port it last received.
     */
    public void clearIp() {
        mdnsMap.clear();
        updateDevIp();
    }

    private void updateDevIp() {
        for (NetDeviceObj obj : netdevList) {
            updateDevIp(obj);
        }
    }

    private void updateDevIp(NetDeviceObj obj) {
        MdnsObj mdnsObj = mdnsMap.get(obj.getUuid());
        if (null != mdnsObj) {
            obj.setIpAddr(mdnsObj.getIP());
            obj.setCoapPort(mdnsObj.getCoapPort());
        }
    }
}
