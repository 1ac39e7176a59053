/*
 * Pairs a StbBean with the first alphabet of its brand name so Stb objects can be sorted by it.
 * The value is computed once at construction through PinYin4jUtil.
 */
package com.elmevik.infrared.bean;

import com.elmevik.infrared.utils.PinYin4jUtil;

import java.io.Serializable;
import java.util.List;

public class Stb implements Comparable<Stb>, Serializable {
    private StbBean stb;
    private String firstAlphabet;

    public Stb(StbBean stb) {
        this.stb = stb;
        // Computed only here; the stored value is never refreshed later.
        this.firstAlphabet = PinYin4jUtil.getFirstAlphabet(stb.getBname());
    }

    public String getFirstAlphabet() {
        return firstAlphabet;
    }

    public String getBName() {
        return stb.getBname();
    }

    public int getBId() {
        return stb.getBid();
    }

    public List<RemoteBean> getRemoteList() {
        return stb.getRemoteBeanList();
    }

    @Override
    public int compareTo(Stb stb) {
        // Orders by the stored strings using String.compareTo; a null firstAlphabet on this object
        // would throw here.
        return getFirstAlphabet().compareTo(stb.getFirstAlphabet());
    }
}
