/*
 * Result (action) of an automation: the target endpoint and a command, stored as the frame type
 * (expand_index) and the hex value. The *Ctrl methods build the command with ActionArgsBuilder;
 * each call replaces the previous command.
 */
package com.pritatec.milink.https.entity;

import com.pritatec.milink.apis.ActionArgsBuilder;
import com.pritatec.milink.thing.entities.ActionArgs;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;

public class ResultsEntity {
    private int expand_index;
    private String key;
    private String value;
    private String devid;
    private int resultType;
    private String id;
    private String name;

    public int getExpand_index() {
        return expand_index;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getDevid() {
        return devid;
    }

    public int getResultType() {
        return resultType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpand_index(int expand_index) {
        this.expand_index = expand_index;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Stores a command: its frame type as expand_index and its value as hex, the form
     * ConvertUtils.toLinkTask sends to the gateway.
     */
    public void setActionArgs(ActionArgs args) {
        this.expand_index = args.getType();
        this.value = args.getHexValue();
    }

    public void switchCtrl(boolean on) {
        setActionArgs(ActionArgsBuilder.switchCtrl(on));
    }

    public void lightCtrl(int brightness) {
        setActionArgs(ActionArgsBuilder.lightCtrl(brightness));
    }

    public void curtainCtrl(int position) {
        setActionArgs(ActionArgsBuilder.curtainCtrl(position));
    }

    public void airCtrl(AirCtrlArgs args) {
        setActionArgs(ActionArgsBuilder.airCtrl(args));
    }

    public void freshAirCtrl(FreshAirArgs args) {
        setActionArgs(ActionArgsBuilder.freshAirCtrl(args));
    }

    public void floorHeatingCtrl(FloorHeatingArgs args) {
        setActionArgs(ActionArgsBuilder.floorHeatingCtrl(args));
    }

    public void infraredCtrl(int irCode) {
        setActionArgs(ActionArgsBuilder.infraredCtrl(irCode));
    }

    public void bgmCtrl(BgmCtrlArgs args) {
        setActionArgs(ActionArgsBuilder.bgmCtrl(args));
    }
}
