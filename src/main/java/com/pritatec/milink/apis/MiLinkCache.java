/*
 * In-memory table of the user's gateways (NetDeviceObj) built from the cloud device list. Device
 * commands look up the gateway that owns an id here: the gateway's own id, uuid or MAC, or the id
 * of one of its sub-devices. mDNS finds fill in each gateway's IP address and CoAP port, and are
 * kept by SN (factory records aside) for a gateway that enters the list later.
 */
package com.pritatec.milink.apis;

import android.text.TextUtils;

import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.thing.entities.MdnsObj;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.milink.thing.entities.NetDeviceObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiLinkCache {

    private static final MiLinkCache INSTANCE = new MiLinkCache();

    private final List<NetDeviceObj> netDevices = new ArrayList<>();
    // 子设备ID -> 所属网关
    private final Map<String, NetDeviceObj> subDevices = new HashMap<>();
    // SN -> 最近的mDNS记录
    private final Map<String, MdnsObj> mdnsMap = new HashMap<>();

    public static MiLinkCache getInstance() {
        return INSTANCE;
    }

    private MiLinkCache() {
    }

    public synchronized void setUserDevInfoList(List<UserDevInfoEntity> list) {
        // Known IPs survive a refresh of the list, and a gateway new to it takes the address its
        // mDNS record gave, so a gateway found by mDNS stays reachable.
        Map<String, NetDeviceObj> old = new HashMap<>();
        for (NetDeviceObj obj : netDevices) old.put(obj.getId(), obj);
        netDevices.clear();
        subDevices.clear();
        if (list == null) return;
        for (UserDevInfoEntity info : list) {
            if (info == null || info.getDev() == null) continue;
            NetDeviceObj net = ConvertUtils.convert(info.getDev());
            NetDeviceObj prev = old.get(net.getId());
            if (!TextUtils.isEmpty(info.getIpAddr())) {
                net.setIpAddr(info.getIpAddr());
            } else if (prev != null) {
                net.setIpAddr(prev.getIpAddr());
                net.setCoapPort(prev.getCoapPort());
            } else {
                for (MdnsObj mdnsObj : mdnsMap.values()) updateIp(net, mdnsObj);
            }
            netDevices.add(net);
            if (info.getSubdev() == null) continue;
            for (DeviceObjEntity sub : info.getSubdev()) {
                if (sub != null && sub.getDevid() != null) subDevices.put(sub.getDevid(), net);
            }
        }
    }

    /** A sub-device bound to (netId given) or unbound from (null) a gateway before the next device list. */
    public synchronized void setSubDevice(String id, String netId) {
        NetDeviceObj net = getNetDevice(netId);
        if (net == null) subDevices.remove(id);
        else subDevices.put(id, net);
    }

    public synchronized NetDeviceObj getNetDevice(String id) {
        if (TextUtils.isEmpty(id)) return null;
        // a lock bound to a Bluetooth gateway keeps the id of its own record: the gateway comes first
        if (subDevices.containsKey(id)) return subDevices.get(id);
        for (NetDeviceObj net : netDevices) {
            if (id.equals(net.getId()) || id.equals(net.getUuid()) || id.equalsIgnoreCase(net.getMac())) return net;
        }
        if (id.indexOf('_') > 0 && TextUtils.isDigitsOnly(id.substring(0, id.indexOf('_')))) {
            // 端点ID: classId_objId[_key]
            String objId = EndpointId.parse(id).getObjId();
            if (!TextUtils.isEmpty(objId)) return getNetDevice(objId);
        }
        return null;
    }

    public synchronized List<NetDeviceObj> getNetDevList() {
        return new ArrayList<>(netDevices);
    }

    public synchronized void updateIp(MdnsObj mdnsObj) {
        if (!mdnsObj.isFactory()) mdnsMap.put(mdnsObj.getSN(), mdnsObj);
        for (NetDeviceObj net : netDevices) updateIp(net, mdnsObj);
    }

    private void updateIp(NetDeviceObj net, MdnsObj mdnsObj) {
        if (mdnsObj.getSN().equals(net.getId()) || mdnsObj.getSN().equals(net.getUuid())
                || mdnsObj.getMAC().equalsIgnoreCase(net.getMac())) {
            net.setIpAddr(mdnsObj.getIP());
            net.setCoapPort(mdnsObj.getCoapPort());
        }
    }

    public synchronized void clearNetDeviceIp() {
        mdnsMap.clear();
        for (NetDeviceObj net : netDevices) net.setIpAddr(null);
    }

    public synchronized void release() {
        netDevices.clear();
        subDevices.clear();
        mdnsMap.clear();
    }
}
