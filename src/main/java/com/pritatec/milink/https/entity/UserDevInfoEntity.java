/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * One entry of UserDevInfoListEntity.list: the network device, its IP address string, an endpoint
 * object and a sub-device list, each readable and writable. endpointlist holds a single
 * EndPointObjEntity, not a list. Absent parts stay null, so check dev and subdev before use.
 */
public class UserDevInfoEntity {
    private NetDevObjEntity dev;
    private String ipAddr;
    private EndPointObjEntity endpointlist;
    private List<DeviceObjEntity> subdev;

    public NetDevObjEntity getDev() {
        return dev;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public List<DeviceObjEntity> getSubdev() {
        return subdev;
    }

    public EndPointObjEntity getEndpointlist() {
        return endpointlist;
    }

    public void setDev(NetDevObjEntity dev) {
        this.dev = dev;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public void setEndpointlist(EndPointObjEntity endpointlist) {
        this.endpointlist = endpointlist;
    }

    public void setSubdev(List<DeviceObjEntity> subdev) {
        this.subdev = subdev;
    }
}
