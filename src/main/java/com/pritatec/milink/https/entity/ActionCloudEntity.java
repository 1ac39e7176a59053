/*
 * Cloud-side action record: which device and endpoint to act on, plus the type, value type and
 * value that describe the command. Each control method asks ActionArgsBuilder for an ActionArgs
 * and copies its type, valtype and value in through setActionArgs. devid, id, name, key and delay
 * are left untouched. Overloads that take a device type switch to an infrared code when the type
 * is the matching IR constant, so the same args yield either a direct or an IR command. Each call
 * overwrites the previous command.
 */
package com.pritatec.milink.https.entity;

import com.pritatec.milink.apis.ActionArgsBuilder;
import com.pritatec.milink.constant.DeviceType;
import com.pritatec.milink.thing.entities.ActionArgs;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.helper.IRCodeConverter;
import com.pritatec.milink.thing.helper.UniversalIRCodeConverter;

public class ActionCloudEntity {

    private String devid, id, name;
    private int type, valtype;
    private String key, value;
    private int delay;

    public String getDevid() {
        return devid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getValtype() {
        return valtype;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getDelay() {
        return delay;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValtype(int valtype) {
        this.valtype = valtype;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Copies only the three command fields, and a null args throws NullPointerException. Because
     * it is public, callers can also store a prebuilt command directly.
     */
    public void setActionArgs(ActionArgs args) {
        this.type = args.getType();
        this.valtype = args.getValType();
        this.value = args.getValue();
    }

    /**
     * switchCtrl, lightCtrl and curtainCtrl pass their single value to ActionArgsBuilder and store
     * the result; the target device comes from devid and id, which are set separately.
     */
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

    /**
     * For DeviceType.IR_AIR, the args are first converted to an int IR code and stored as an
     * infrared command. Every other type, UNKNOWN included, gets the direct air-control command.
     */
    public void airCtrl(AirCtrlArgs args, int deviceType) {
        if (deviceType == DeviceType.IR_AIR) {
            infraredCtrl(IRCodeConverter.from(args));
        } else {
            setActionArgs(ActionArgsBuilder.airCtrl(args));
        }
    }

    /**
     * An irMode of 1 selects UniversalIRCodeConverter, and any other value, including 0, uses
     * IRCodeConverter. irMode is ignored unless the device type is IR_AIR.
     */
    public void airCtrl(AirCtrlArgs args, int deviceType, int irMode) {
        if (deviceType == DeviceType.IR_AIR) {
            if (irMode == 1) {
                infraredCtrl(UniversalIRCodeConverter.from(args));
            } else {
                infraredCtrl(IRCodeConverter.from(args));
            }
        } else {
            setActionArgs(ActionArgsBuilder.airCtrl(args));
        }
    }

    public void freshAirCtrl(FreshAirArgs args) {
        setActionArgs(ActionArgsBuilder.freshAirCtrl(args));
    }

    /**
     * Same routing as airCtrl but keyed on IR_FRESH_AIR; FRESH_AIR and every other type take the
     * direct path.
     */
    public void freshAirCtrl(FreshAirArgs args, int deviceType) {
        if (deviceType == DeviceType.IR_FRESH_AIR) {
            infraredCtrl(IRCodeConverter.from(args));
        } else {
            setActionArgs(ActionArgsBuilder.freshAirCtrl(args));
        }
    }

    public void floorHeatingCtrl(FloorHeatingArgs args) {
        setActionArgs(ActionArgsBuilder.floorHeatingCtrl(args));
    }

    /**
     * Infrared is used only for IR_FLOOR_HEATING; FLOOR_HEATING 102 takes the direct floor-heating
     * command.
     */
    public void floorHeatingCtrl(FloorHeatingArgs args, int deviceType) {
        if (deviceType == DeviceType.IR_FLOOR_HEATING) {
            infraredCtrl(IRCodeConverter.from(args));
        } else {
            setActionArgs(ActionArgsBuilder.floorHeatingCtrl(args));
        }
    }

    /**
     * Every infrared branch above ends here, storing the int code as an infrared command.
     */
    public void infraredCtrl(int irCode) {
        setActionArgs(ActionArgsBuilder.infraredCtrl(irCode));
    }

    /**
     * Stores a background-music command with no infrared alternative, whatever the device type.
     */
    public void bgmCtrl(BgmCtrlArgs args) {
        setActionArgs(ActionArgsBuilder.bgmCtrl(args));
    }

}
