/*
 * Groups lists of CommonDeviceEntity and CommonSceneEntity under an optional room_uid and
 * comm_uid. The ids are boxed and start as null, so an unset id stays distinct from 0. The lists
 * are null until set, and the setters keep the caller's list object rather than copying it.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

public class CommonObjEntity {
    private Long room_uid = null;
    private Integer comm_uid = null;

    private List<CommonDeviceEntity> device;
    private List<CommonSceneEntity> scene;

    public Long getRoom_uid() {
        return room_uid;
    }

    public void setRoom_uid(Long room_uid) {
        this.room_uid = room_uid;
    }

    public Integer getComm_uid() {
        return comm_uid;
    }

    public void setComm_uid(Integer comm_uid) {
        this.comm_uid = comm_uid;
    }

    public List<CommonDeviceEntity> getDevice() {
        return device;
    }

    public void setDevice(List<CommonDeviceEntity> device) {
        this.device = device;
    }

    public List<CommonSceneEntity> getScene() {
        return scene;
    }

    public void setScene(List<CommonSceneEntity> scene) {
        this.scene = scene;
    }
}
