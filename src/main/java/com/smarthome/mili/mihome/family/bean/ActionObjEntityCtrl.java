/*
 * Mutable holder for the control settings of one action target: on state, brightness, mode, an
 * infrared value and address, and optional argument objects for air, fresh air, floor heating and
 * background music, plus electrical and socket status. Setters store values exactly as given, with
 * no checks and no derived state.
 */
package com.smarthome.mili.mihome.family.bean;

import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.enums.BgmEnums;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.milink.thing.helper.SocketStatus;

public class ActionObjEntityCtrl {
    private boolean isOn = false;       //是否开启
    /**
     * The primitive settings stay false or 0 until their setters run.
     */
    private int brightness = 0;
    private int mode = 0;
    /**
     * The argument objects start null, so callers must null-check getAir, getFresh, getFloor and
     * getBgm before using them.
     */
    private AirCtrlArgs air;
    private FreshAirArgs fresh;
    private FloorHeatingArgs floor;
    private int infrared = 0;

    private BgmCtrlArgs bgm;
    /**
     * Also null until setFuncCode is called.
     */
    private BgmEnums.ExtFunc funcCode;
    private String iraddr; // 操作中的红外地址

    /**
     * Both status objects stay null unless setmElec or setSockSts is called; the accessor names
     * keep the m prefix as written.
     */
    private ElecStatus mElec;
    private SocketStatus sockSts;

    public SocketStatus getSockSts() {
        return sockSts;
    }

    public void setSockSts(SocketStatus sockSts) {
        this.sockSts = sockSts;
    }

    public ElecStatus getmElec() {
        return mElec;
    }

    public void setmElec(ElecStatus mElec) {
        this.mElec = mElec;
    }


    public String getIraddr() {
        return iraddr;
    }

    public void setIraddr(String iraddr) {
        this.iraddr = iraddr;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public AirCtrlArgs getAir() {
        return air;
    }

    public void setAir(AirCtrlArgs air) {
        this.air = air;
    }

    public FreshAirArgs getFresh() {
        return fresh;
    }

    public void setFresh(FreshAirArgs fresh) {
        this.fresh = fresh;
    }

    public FloorHeatingArgs getFloor() {
        return floor;
    }

    public void setFloor(FloorHeatingArgs floor) {
        this.floor = floor;
    }

    public int getInfrared() {
        return infrared;
    }

    public void setInfrared(int infrared) {
        this.infrared = infrared;
    }

    public BgmCtrlArgs getBgm() {
        return bgm;
    }

    public void setBgm(BgmCtrlArgs bgm) {
        this.bgm = bgm;
    }

    public BgmEnums.ExtFunc getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(BgmEnums.ExtFunc funcCode) {
        this.funcCode = funcCode;
    }
}
