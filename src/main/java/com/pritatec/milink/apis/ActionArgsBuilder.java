/*
 * Public entry point for building ActionArgs control commands. Every method forwards its argument
 * unchanged to the CtrlArgsBuilder method of the same name and returns that result. All encoding,
 * range checks and defaults therefore live in CtrlArgsBuilder. The class keeps no state and only
 * offers a fixed static API over that builder, so it can change without breaking callers.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.thing.client.CtrlArgsBuilder;
import com.pritatec.milink.thing.entities.ActionArgs;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.CurtainCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.enums.BgmEnums;

public final class ActionArgsBuilder {

    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * methods.
     */
    private ActionArgsBuilder(){

    }

    public static ActionArgs setAlertStatus(int status){
        return CtrlArgsBuilder.setAlertStatus(status);
    }

    public static ActionArgs setAlarmDelay(int time){
        return CtrlArgsBuilder.setAlarmDelay(time);
    }

    public static ActionArgs switchCtrl(boolean onoff) {
        return CtrlArgsBuilder.switchCtrl(onoff);
    }

    public static ActionArgs lightCtrl(int val) {
        return CtrlArgsBuilder.lightCtrl(val);
    }

    public static ActionArgs curtainCtrl(int dir) {
        return CtrlArgsBuilder.curtainCtrl(dir);
    }

    /**
     * This overload takes a whole CurtainCtrlArgs object, while the int form above passes only a
     * direction.
     */
    public static ActionArgs curtainCtrl(CurtainCtrlArgs args) {
        return CtrlArgsBuilder.curtainCtrl(args);
    }

    public static ActionArgs curtainSetTime(int ms) {
        return CtrlArgsBuilder.curtainSetTime(ms);
    }

    public static ActionArgs setReportInterval(int second) {
        return CtrlArgsBuilder.setReportInterval(second);
    }

    /**
     * The short parameter limits callers to -32768..32767 before the value is forwarded.
     */
    public static ActionArgs setTemperatureCompensation(short u100){
        return CtrlArgsBuilder.setTemperatureCompensation(u100);
    }

    /**
     * The byte parameter limits callers to -128..127 before the value is forwarded.
     */
    public static ActionArgs setHumidityCompensation(byte u100){
        return CtrlArgsBuilder.setHumidityCompensation(u100);
    }

    public static ActionArgs setPmThreshold(int pm25){
        return CtrlArgsBuilder.setPmThreshold(pm25);
    }

    public static ActionArgs setVocThreshold(int ppb){
        return CtrlArgsBuilder.setVocThreshold(ppb);
    }

    public static ActionArgs setHchoThreshold(int mg){
        return CtrlArgsBuilder.setHchoThreshold(mg);
    }

    public static ActionArgs setCo2Threshold(int mg){
        return CtrlArgsBuilder.setCo2Threshold(mg);
    }

    public static ActionArgs setTemperatureThreshold(int decr){
        return CtrlArgsBuilder.setTemperatureThreshold(decr);
    }

    public static ActionArgs setHumidityThreshold(int decr){
        return CtrlArgsBuilder.setHumidityThreshold(decr);
    }

    public static ActionArgs setRingDuration(int sec){
        return CtrlArgsBuilder.setRingDuration(sec);
    }


    // 设置告警通道
    public static ActionArgs setAirChannels(int key){
        return CtrlArgsBuilder.setAirChannels(key);
    }

    /**
     * Composite commands take an argument object and forward it as-is; CtrlArgsBuilder reads
     * whatever fields it holds.
     */
    public static ActionArgs airCtrl(AirCtrlArgs args) {
        return CtrlArgsBuilder.airCtrl(args);
    }

    public static ActionArgs freshAirCtrl(FreshAirArgs args) {
        return CtrlArgsBuilder.freshAirCtrl(args);
    }

    public static ActionArgs floorHeatingCtrl(FloorHeatingArgs args) {
        return CtrlArgsBuilder.floorHeatingCtrl(args);
    }

    /**
     * 执行红外设备指定的指令
     *
     * @param id 具体键码
     * @return ActionArgs
     */
    public static ActionArgs infraredCtrl(int id){
        return CtrlArgsBuilder.infraredCtrl(id);
    }

    /**
     * 开始进行红外指令设置
     *
     * @param id 具体键码
     * @return ActionArgs
     */
    public static ActionArgs infraredStudy(int id){
        return CtrlArgsBuilder.infraredStudy(id);
    }

    /**
     * 结束红外指令设置
     *
     * @return ActionArgs
     */
    public static ActionArgs infraredStopStudy(){
        return CtrlArgsBuilder.infraredStopStudy();
    }

    public static ActionArgs bgmCtrl(BgmCtrlArgs args){
        return CtrlArgsBuilder.bgmCtrl(args);
    }

    /**
     * This overload takes a single BgmEnums.ExtFunc value instead of a full BgmCtrlArgs object.
     */
    public static ActionArgs bgmCtrl(BgmEnums.ExtFunc extFunc) {
        return CtrlArgsBuilder.bgmCtrl(extFunc);
    }

    /**
     * The int mask is forwarded unchanged; any bit meaning is applied in CtrlArgsBuilder.
     */
    public static ActionArgs bgmSetAreas(int mask){
        return CtrlArgsBuilder.bgmSetAreas(mask);
    }
}
