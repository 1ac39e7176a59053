/*
 * Carries a device object with a code and optional text, index and flag values, plus optional
 * references to a scene-device grid adapter and a device list. The two constructors cover a text
 * case and an indexed-flag case. Everything else is filled through setters, so a reader gets
 * defaults for any value the sender did not set.
 */
package com.smarthome.mili.mihome.family.bean;

import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_SceneDevGridManage;

import java.util.List;

public class EventObjDev {

    private boolean sts;
    private int code;
    private int groupPosition;
    private int itemChild;
    /**
     * Only itemFather and the strings have initializers. The other ints and sts default to 0 and
     * false, and obj, adapt and item default to null.
     */
    private int itemFather = 0;
    private String message = "";
    private String action  = "";
    private String expand ="";
    private String content ="";
    private ObjDevice obj;


    /**
     * Holds the adapter instance itself, so anyone who reads this object can call methods on that
     * same adapter.
     */
    private Adapter_BLV_SceneDevGridManage adapt;
    private List<ObjDevice> item;

    /**
     * Sets only message, obj and code, leaving itemChild at 0 and sts false.
     */
    public EventObjDev( String message, ObjDevice obj, int code) {

        this.message = message;
        this.code = code;
        this.obj = obj;
    }

    /**
     * Leaves message, action, expand and content at their empty defaults.
     */
    public EventObjDev(int itemChild, boolean sts, ObjDevice obj, int code) {
        this.itemChild = itemChild;
        this.code = code;
        this.sts = sts;
        this.obj = obj;
    }


    /**
     * Null until setItem is called, because no constructor assigns it.
     */
    public List<ObjDevice> getItem() {
        return item;
    }

    public void setItem(List<ObjDevice> item) {
        this.item = item;
    }

    public Adapter_BLV_SceneDevGridManage getAdapt() {
        return adapt;
    }

    public void setAdapt(Adapter_BLV_SceneDevGridManage adapt) {
        this.adapt = adapt;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getItemChild() {
        return itemChild;
    }

    public void setItemChild(int itemChild) {
        this.itemChild = itemChild;
    }

    public int getItemFather() {
        return itemFather;
    }

    public void setItemFather(int itemFather) {
        this.itemFather = itemFather;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public ObjDevice getObj() {
        return obj;
    }

    public void setObj(ObjDevice obj) {
        this.obj = obj;
    }

    public boolean isSts() {
        return sts;
    }

    public void setSts(boolean sts) {
        this.sts = sts;
    }

}
