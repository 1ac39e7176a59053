/*
 * Endpoints of one device (fid) as the cloud lists them and as the platform endpoint update/delete
 * calls send them; all fields carry @Expose because the platform client writes only exposed
 * fields.
 */
package com.pritatec.milink.https.entity;

import com.google.gson.annotations.Expose;
import java.util.ArrayList;
import java.util.List;

public class EndPointObjEntity {
    @Expose
    private String fid;
    @Expose
    private List<EndPointEntity> data;

    public List<EndPointEntity> getData() {
        return data;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setData(List<EndPointEntity> data) {
        this.data = data;
    }

    public void addData(EndPointEntity entity) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(entity);
    }
}
