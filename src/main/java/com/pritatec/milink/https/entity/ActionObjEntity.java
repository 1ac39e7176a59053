/*
 * Action record that can hold two forms of one command: the generic type, valtype and value in its
 * own fields, and an optional device-specific ActionArgs with its own endpoint id. When no device
 * form was set, getIdForDev falls back to id and getActionForDev builds an ActionArgs from the
 * generic fields. The infraredCtrl overloads taking a code string fill both forms: the generic
 * air, fresh-air or floor-heating command, and an infrared command addressed to a sub-endpoint of
 * devid. devid must be set before those overloads run, because it is used to build that endpoint
 * id.
 */
package com.pritatec.milink.https.entity;

import com.pritatec.milink.apis.ActionArgsBuilder;
import com.pritatec.milink.thing.entities.ActionArgs;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.milink.thing.helper.IRCodeConverter;
import com.pritatec.milink.thing.helper.UniversalIRCodeConverter;

public class ActionObjEntity {

    private String devid, id, name, idForDev;
    private int type, valtype;
    private String key, value;
    private int delay;
    private ActionArgs actionForDev;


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

    public String getIdForDev() {
        // Returns id until an infraredCtrl overload with a code string sets idForDev; nothing else
        // in this class assigns it.
        return idForDev == null ? id : idForDev;
    }

    public ActionArgs getActionForDev() {
        // With no device form, a new ActionArgs is built from the current generic fields on each
        // call, so later changes to type or value show up in it.
        return actionForDev == null ? new ActionArgs().setType(getType()).setValType(getValtype()).setValue(getValue()) : actionForDev;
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
     * Private here, unlike in ActionCloudEntity, so only this class's control methods set the
     * command fields.
     */
    private void setActionArgs(ActionArgs args) {
        this.type = args.getType();
        this.valtype = args.getValType();
        this.value = args.getValue();
    }

    /**
     * None of the simple controls clear actionForDev or idForDev. After a coded infraredCtrl call,
     * getActionForDev keeps returning that earlier IR command and endpoint.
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

    public void freshAirCtrl(FreshAirArgs args) {
        setActionArgs(ActionArgsBuilder.freshAirCtrl(args));
    }

    public void floorHeatingCtrl(FloorHeatingArgs args) {
        setActionArgs(ActionArgsBuilder.floorHeatingCtrl(args));
    }

    /**
     * code carries two-digit offsets: characters 0 and 1 for air, 2 and 3 for fresh air, 4 and 5
     * for floor heating. For example, with code 020507 the air subId is 601 + 2 = 603. A too-short
     * or non-numeric code throws from substring or parseInt.
     */
    public void infraredCtrl(AirCtrlArgs args, String code) {
        setActionArgs(ActionArgsBuilder.airCtrl(args));

        // 前两位为空调的子端点偏移
        String subId = String.valueOf(601 + Integer.parseInt(code.substring(0, 2)));
        // Points the device form at sub-endpoint subId of devid, while id still names the generic
        // target; a null devid is passed into EndpointId.create unchanged.
        this.idForDev = EndpointId.create(ClassId.Device, devid, subId).toString();
        // The device form is the int code from IRCodeConverter, while the generic fields still
        // describe the air settings.
        actionForDev = ActionArgsBuilder.infraredCtrl(IRCodeConverter.from(args));
    }

    public void infraredCtrl(FreshAirArgs args, String code) {
        setActionArgs(ActionArgsBuilder.freshAirCtrl(args));

        // Fresh air reads characters 2 and 3, so code needs at least four characters; an offset of
        // 05 gives subId 606.
        String subId = String.valueOf(601 + Integer.parseInt(code.substring(2, 4)));
        this.idForDev = EndpointId.create(ClassId.Device, devid, subId).toString();
        actionForDev = ActionArgsBuilder.infraredCtrl(IRCodeConverter.from(args));
    }

    public void infraredCtrl(FloorHeatingArgs args, String code) {
        setActionArgs(ActionArgsBuilder.floorHeatingCtrl(args));

        // Floor heating reads characters 4 and 5, so code needs at least six characters; an offset
        // of 10 gives subId 611.
        String subId = String.valueOf(601 + Integer.parseInt(code.substring(4, 6)));
        this.idForDev = EndpointId.create(ClassId.Device, devid, subId).toString();
        actionForDev = ActionArgsBuilder.infraredCtrl(IRCodeConverter.from(args));
    }

    /**
     * Sets only the generic fields to a raw infrared command, leaving any earlier device form in
     * place.
     */
    public void infraredCtrl(int irCode) {
        setActionArgs(ActionArgsBuilder.infraredCtrl(irCode));
    }

    /**
     * Unlike the coded overloads, this leaves idForDev unset, so getIdForDev still returns id; the
     * device form comes from UniversalIRCodeConverter instead.
     */
    public void universalInfraredCtrl(AirCtrlArgs args) {
        setActionArgs(ActionArgsBuilder.airCtrl(args));
        actionForDev = ActionArgsBuilder.infraredCtrl(UniversalIRCodeConverter.from(args));
    }

    public void bgmCtrl(BgmCtrlArgs args) {
        setActionArgs(ActionArgsBuilder.bgmCtrl(args));
    }
}
