/*
 * Holds one library remote entry and exposes its id and name, tolerating a null entry.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.StbList;

import java.io.Serializable;

public class RemoteBean implements Serializable {
    private StbList.Remote remote;

    public RemoteBean(StbList.Remote remote) {
        this.remote = remote;
    }

    public int getRid() {
        // A null remote yields rid 0 here and a null name below.
        return null == remote ? 0 : remote.rid;
    }

    public String getRname() {
        return null == remote ? null : remote.rname;
    }
}
