/*
 * Holds one step of a scene: a target object type and id, a key, a type, a value and a delay.
 * toString flattens it into a six-field record separated by pipes.
 */
package com.pritatec.milink.thing.entities;

import com.pritatec.milink.thing.enums.ClassId;

import java.io.Serializable;

public class SceneShowAction implements Serializable {

    private int objType;
    /**
     * objId and key start as "" so toString writes empty fields rather than "null" when they were
     * never set.
     */
    private String objId = "";
    private String key = "";
    private int type = 0;
    private String value;
    private int delay;

    public int getObjType() {
        return this.objType;
    }

    public String getObjId() {
        return this.objId;
    }

    public String getKey() {
        return this.key;
    }

    public int getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public int getDelay() {
        return this.delay;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * When objType equals ClassId.DevNo.value(), the id, key and type fields are left empty, so 5
     * with value "on" and delay 0 gives "5||||on|0". Otherwise, for example, "3|d1|k|0|1|2" is
     * produced. A null value prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.objType);
        if (this.objType == ClassId.DevNo.value()) {
            sb.append("|||");
        } else {
            sb.append('|').append(this.objId)
                    .append('|').append(this.key)
                    .append('|').append(this.type);
        }
        sb.append('|').append(this.value)
                .append('|').append(this.delay);
        return sb.toString();
    }
}
