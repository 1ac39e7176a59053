/*
 * Read-only view over one library IrKey, exposing its function id, names, format, codes, pulse
 * string and extension map.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.IrData;

import java.io.Serializable;
import java.util.HashMap;

public class IrKeyBean implements Serializable {
    private IrData.IrKey irKey;

    public IrKeyBean(IrData.IrKey irKey) {
        this.irKey = irKey;
    }

    public int getFid() {
        return irKey.fid;
    }
    public String getFkey() {
        return irKey.fkey;
    }
    public String getFname() {
        return irKey.fname;
    }
    public int getFormat() {
        return irKey.format;
    }
    public String getScode() {
        return irKey.scode;
    }
    public String getDcode() {
        return irKey.dcode;
    }
    /**
     * Reads the pulse field; getPluse is the name callers use.
     */
    public String getPluse() {
        return irKey.pulse;
    }
    /**
     * Hands back the key's own map rather than a copy, so changes made to it alter the wrapped
     * key.
     */
    public HashMap<Integer, String> getExts() {
        return irKey.exts;
    }
}
