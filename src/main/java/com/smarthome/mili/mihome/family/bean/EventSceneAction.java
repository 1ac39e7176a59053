/*
 * Holds one scene action entry: a code, a device id, its status and value strings, a control
 * device type string, a numeric device type and an optional ActionObjEntityCtrl. There is only the
 * default constructor, so every field is filled through setters.
 */
package com.smarthome.mili.mihome.family.bean;

public class EventSceneAction {

    private int code;
    private String deviceId = "";
    private String deviceSts = "";
    private String value = "";
    private String ctrlDevType = "";
    private int devType;

    /**
     * Null until setCtrl is called, whereas the string fields start empty.
     */
    private ActionObjEntityCtrl ctrl;


    public String getCtrlDevType() {
        return ctrlDevType;
    }

    public void setCtrlDevType(String ctrlDevType) {
        this.ctrlDevType = ctrlDevType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSts() {
        return deviceSts;
    }

    public void setDeviceSts(String deviceSts) {
        this.deviceSts = deviceSts;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ActionObjEntityCtrl getCtrl() {
        return ctrl;
    }



    public void setCtrl(ActionObjEntityCtrl ctrl) {
        this.ctrl = ctrl;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }


}
