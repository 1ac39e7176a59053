/*
 * Copies a library StbList.Stb's brand id and name into fields and wraps each of its remotes in a
 * RemoteBean, keeping their order.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.StbList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StbBean implements Serializable {
    private int bid;
    /**
     * Holds the brand name, which is read through getBname.
     */
    private String banme;

    private List<RemoteBean> remoteBeanList = new ArrayList<>();

    public StbBean(StbList.Stb stb) {
        this.bid = stb.bid;
        this.banme = stb.bname;
        // A null remotes list throws NullPointerException; null entries become RemoteBeans that
        // report rid 0.
        for (StbList.Remote remote : stb.remotes) {
            this.remoteBeanList.add(new RemoteBean(remote));
        }
    }

    public int getBid() {
        return bid;
    }

    public String getBname() {
        return banme;
    }

    public List<RemoteBean> getRemoteBeanList() {
        return remoteBeanList;
    }
}
