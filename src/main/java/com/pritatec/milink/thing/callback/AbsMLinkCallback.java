/*
 * Implements every callback of MiLinkCallback, spanning account, system, discovery, manager,
 * control, event and set-network groups, with empty bodies. A subclass overrides only the events
 * it wants; everything else is silently dropped. Being abstract, it is used through a subclass or
 * anonymous class.
 */
package com.pritatec.milink.thing.callback;

import com.pritatec.milink.thing.entities.DeviceInfo;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.EventMsg;
import com.pritatec.milink.thing.entities.MdnsObj;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.entities.SubDeviceModel;
import com.pritatec.milink.thing.helper.PageInfo;

import java.util.List;

public abstract class AbsMLinkCallback implements MiLinkCallback {

    /**
     * Connection hooks from MLinkAccountCallback; by default a connect, disconnect or loss goes
     * unnoticed.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectException(int code) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onLost() {

    }

    @Override
    public void onSubscribeDiscover() {

    }

    @Override
    public void onUnsubscribeDiscover() {

    }

    @Override
    public void onSubscribeEvent() {

    }

    @Override
    public void onUnsubscribeEvent() {

    }

    /**
     * Every callback group inherits onError through ErrorCallback, so this one override receives
     * errors from all of them.
     */
    @Override
    public void onError(int errcode, String errdesc) {

    }

    @Override
    public void onFindDev(int errcode) {

    }

    /**
     * Found mDNS objects reach the caller only if this is overridden.
     */
    @Override
    public void onDevicesFind(MdnsObj mdnsObj) {

    }

    @Override
    public void onKeepAlive(int errcode) {

    }

    @Override
    public void onClearData(int errcode) {

    }

    @Override
    public void onReset(int errcode) {

    }

    @Override
    public void onSetNet(int errcode) {

    }

    @Override
    public void onSetMesh(int errcode) {

    }

    @Override
    public void onUpgrade(int errcode) {

    }

    @Override
    public void onFactory(int errcode) {

    }

    @Override
    public void onSetAddr(int errcode) {

    }

    @Override
    public void onSetDemo(int errcode) {

    }

    /**
     * Receives the result of getDevInfo with its error code.
     */
    @Override
    public void onGetDevInfo(int errcode, DeviceInfo info) {

    }

    /**
     * 对应接口 readDevStatus
     *
     * @param errcode
     * @param info
     */
    @Override
    public void onRead(int errcode, DeviceStatus info) {

    }

    @Override
    public void onReadMult(int errcode, List<DeviceStatus> infoList) {

    }

    @Override
    public void onWrite(int errcode) {

    }

    @Override
    public void onDevSet(int errcode) {

    }

    @Override
    public void onAdd(int errcode) {

    }

    @Override
    public void onDel(int errcode) {

    }

    @Override
    public void onUpdate(int errcode) {

    }

    /**
     * Serves both managerCheck and managerScan; data is untyped, so the subclass casts it to
     * whatever the call returns.
     */
    @Override
    public void onGet(int errcode, PageInfo pageInfo, int code, Object data) {

    }

    @Override
    public void onIam(NetDeviceObj netDeviceObj) {

    }

    @Override
    public void onIhav(SubDeviceModel subDeviceModel) {

    }

    @Override
    public void onSetNetworkStart() {

    }

    /**
     * Parameter names i and s stand as written; the set-network hooks default to doing nothing.
     */
    @Override
    public void onSetNetworkError(int i, String s) {

    }

    @Override
    public void onSetNetworkStop() {

    }

    @Override
    public void onEvent(EventMsg event) {

    }

    /**
     * Receives a list of updated statuses; the interface marks this event as undefined in the
     * protocol.
     */
    @Override
    public void onStatusChanged(List<DeviceStatus> deviceStatuses) {

    }

    /**
     * Per the interface, the arguments are a task id and its state for an asynchronous task.
     */
    @Override
    public void onLinkTask(int i, int i1) {

    }

}
