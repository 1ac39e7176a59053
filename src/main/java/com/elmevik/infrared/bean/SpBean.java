/*
 * Exposes one library Sp entry's id, type and name.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.SpList;

import java.io.Serializable;

public class SpBean implements Serializable {

    private SpList.Sp sp;

    public SpBean(SpList.Sp sp) {
        this.sp = sp;
    }

    public int getSpId() {
        // A null sp yields -1 for both id and type and null for the name, so callers can test for
        // -1.
        return null == sp ? -1 : sp.spId;
    }

    public short getType() {
        return null == sp ? -1 : sp.type;
    }

    public String getSpName() {
        return null == sp ? null : sp.spName;
    }
}
