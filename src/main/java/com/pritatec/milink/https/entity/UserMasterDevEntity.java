/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Write-only bundle that ties a network device to a room_uid, together with its endpoint object,
 * its sub-device list and its SceneObjEntity scene list. With no getters, its contents are read
 * only through serialization.
 */
public class UserMasterDevEntity {
    private long room_uid;
    private NetDevObjEntity dev;
    private EndPointObjEntity endpointlist;
    private List<DeviceObjEntity> subdev;
    private List<SceneObjEntity> scene;

    public void setRoom_uid(long room_uid) {
        this.room_uid = room_uid;
    }

    public void setDev(NetDevObjEntity dev) {
        this.dev = dev;
    }

    public void setEndpointlist(EndPointObjEntity endpointlist) {
        this.endpointlist = endpointlist;
    }

    public void setSubdev(List<DeviceObjEntity> subdev) {
        this.subdev = subdev;
    }

    public void setScene(List<SceneObjEntity> scene) {
        this.scene = scene;
    }
}
