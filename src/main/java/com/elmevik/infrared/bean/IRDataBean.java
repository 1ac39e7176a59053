/*
 * Wraps one library IrData record (remote id, frequency, type, extension data and key list) behind
 * getters.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.IrData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IRDataBean implements Serializable {
    private IrData mIrData;

    public IRDataBean(IrData irData) {
        this.mIrData = irData;
    }

    public int getRId() {
        return mIrData.rid;
    }

    public int getFre() {
        return mIrData.fre;
    }

    public short getType() {
        return mIrData.type;
    }

    public String getExtJSON() {
        return mIrData.extJSON;
    }

    public HashMap<Integer, String> getExts() {
        return mIrData.exts;
    }

    /**
     * Returns the live keys list of the wrapped IrData, so removals made through removeKey show up
     * here.
     */
    public ArrayList<IrData.IrKey> getInitKeys() {
        return mIrData.keys;
    }

    /**
     * Removes by index from the underlying list. An index out of range throws
     * IndexOutOfBoundsException.
     */
    public void removeKey(int position) {
        mIrData.keys.remove(position);
    }

    /**
     * Builds a fresh list of IrKeyBean wrappers on every call. Adding or removing entries in it
     * does not touch the IrData, while each wrapper still reads the original key.
     */
    public List<IrKeyBean> getKeys() {
        List<IrKeyBean> list = new ArrayList<>();
        for (IrData.IrKey irKey : mIrData.keys) {
            list.add(new IrKeyBean(irKey));
        }
        return list;
    }

    public IrData getIrData() {
        return mIrData;
    }

}
