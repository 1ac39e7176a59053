/*
 * Value object that pairs a ConditionsEntity with display and device data for one automation
 * condition: a description, a value, the ObjDevice involved and whether it is present, plus two
 * type fields and an extra expand string.
 */
package com.smarthome.mili.mihome.family.bean;

import com.pritatec.milink.https.entity.ConditionsEntity;

public class AutoCondition {
    private ConditionsEntity condition;
    /**
     * The constructor leaves keyType, devType and expand unset, so they stay 0, 0 and null until
     * their setters run.
     */
    private int keyType;
    private int devType;
    private boolean isHave;
    private ObjDevice devObj;
    private String expand;

    private String desc;
    private String value;

    public AutoCondition(ConditionsEntity condition, String desc, boolean isHave, ObjDevice devObj, String value) {
        this.condition = condition;
        // desc is assigned only when the argument is non-null; because the field starts null, a
        // null argument leaves it null either way.
        if (desc != null) {
            this.desc = desc;
        }
        this.isHave = isHave;
        this.devObj = devObj;
        this.value = value;
    }

    public ConditionsEntity getCondition() {
        return condition;
    }

    public void setCondition(ConditionsEntity condition) {
        this.condition = condition;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ObjDevice getDevObj() {
        return devObj;
    }

    public void setDevObj(ObjDevice devObj) {
        this.devObj = devObj;
    }
}
