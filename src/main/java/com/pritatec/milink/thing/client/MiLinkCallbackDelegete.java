/*
 * Sits between the dispatcher and the application's callback: every MiLinkCallback method forwards
 * to at most one registered listener, and a few also update a DeviceStatusCache first. Successful
 * read and readmult results, every status-change list and each pushed event are merged into the
 * cache before forwarding, so the cache is already current when the listener runs; it can be
 * queried through getDeviceStatusCache. Each forwarder copies the listener field into a local
 * before the null check, so clearing the field between the check and the call cannot cause a null
 * dereference. With no listener registered, events are still cached and otherwise dropped.
 */
package com.pritatec.milink.thing.client;

import com.pritatec.milink.thing.cache.DeviceStatusCache;
import com.pritatec.milink.thing.callback.MiLinkCallback;
import com.pritatec.milink.thing.entities.DeviceInfo;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.entities.EventMsg;
import com.pritatec.milink.thing.entities.MdnsObj;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.entities.SubDeviceModel;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.milink.thing.helper.PageInfo;

import java.util.Collections;
import java.util.List;

/**
 * Implements the same interface it forwards to, so it can be passed wherever a MiLinkCallback is
 * expected.
 */
final class MiLinkCallbackDelegete implements MiLinkCallback {

    /**
     * A single slot: registering replaces the previous listener rather than adding another one.
     */
    private MiLinkCallback mCallback;

    /**
     * Created once and never replaced; it is only filled by the handlers below.
     */
    private final DeviceStatusCache mDeviceStatusCache = new DeviceStatusCache();

    public MiLinkCallbackDelegete() {

    }

    public DeviceStatusCache getDeviceStatusCache() {
        return mDeviceStatusCache;
    }

    /**
     * Overwrites the current listener; passing null has the same effect as clearing it.
     */
    public void registerCallback(MiLinkCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Clears the slot only when the given object is the current listener, compared by reference,
     * so an unregister for an old listener does not remove a newer one.
     */
    public void unregisterCallback(MiLinkCallback callback) {
        if (this.mCallback == callback) {
            this.mCallback = null;
        }
    }

    @Override
    public void onSetNetworkStart() {
        // Reads the field once, so the null check and the call both use the same reference.
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSetNetworkStart();
        }
    }

    @Override
    public void onSetNetworkStop() {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSetNetworkStop();
        }
    }

    @Override
    public void onSetNetworkError(int errorCode, String message) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSetNetworkError(errorCode, message);
        }
    }

    @Override
    public void onConnected() {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onConnected();
        }
    }

    @Override
    public void onConnectException(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onConnectException(errorCode);
        }
    }

    @Override
    public void onLost() {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onLost();
        }
    }

    @Override
    public void onDisconnected() {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onDisconnected();
        }
    }

    @Override
    public void onDevicesFind(MdnsObj obj) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onDevicesFind(obj);
        }
    }

    @Override
    public void onRead(int errorCode, DeviceStatus deviceStatus) {
        // Only successful reads reach the cache; on an error the dispatcher passes a null status,
        // and that is skipped here.
        if (errorCode == 0) {
            mDeviceStatusCache.put(deviceStatus);
        }
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onRead(errorCode, deviceStatus);
        }
    }

    @Override
    public void onReadMult(int errorCode, List<DeviceStatus> list) {
        // Caches the whole list only on success, since a failed readmult arrives with a null list.
        if (errorCode == 0) {
            mDeviceStatusCache.put(list);
        }
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onReadMult(errorCode, list);
        }
    }

    @Override
    public void onWrite(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onWrite(errorCode);
        }
    }

    @Override
    public void onDevSet(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onDevSet(errorCode);
        }
    }

    @Override
    public void onSubscribeDiscover() {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSubscribeDiscover();
        }
    }

    @Override
    public void onUnsubscribeDiscover() {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onUnsubscribeDiscover();
        }
    }

    @Override
    public void onIam(NetDeviceObj obj) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onIam(obj);
        }
    }

    @Override
    public void onIhav(SubDeviceModel obj) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onIhav(obj);
        }
    }

    @Override
    public void onSubscribeEvent() {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSubscribeEvent();
        }
    }

    @Override
    public void onUnsubscribeEvent() {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onUnsubscribeEvent();
        }
    }

    @Override
    public void onEvent(EventMsg msg) {
        // Requires a non-null msg with a parseable endpoint id, because the dispatcher forwards
        // its parse result as is. The class id and object id parsed from the endpoint id locate
        // the cached status of the owning object.
        EndpointId eid = EndpointId.parse(msg.getEndpointId());
        EndpointStatus endpointStatus = new EndpointStatus();
        endpointStatus.setId(msg.getEndpointId());
        endpointStatus.setKeyType(msg.getKeyType());
        endpointStatus.setKey(msg.getKey());
        endpointStatus.setValue(msg.getValue());

        DeviceStatus status = mDeviceStatusCache.getByDevId(eid.getClassId(), eid.getObjId());
        // With no cached status yet, a new one is started that holds only this endpoint. Otherwise
        // the value is merged into the existing entry, so later reads of the cache see it.
        if (status == null) { //还没有读到这个Device
            status = new DeviceStatus(eid.getClassId(), eid.getObjId());
            status.setEndpointStatus(Collections.singletonList(endpointStatus));
            mDeviceStatusCache.put(status);
        } else {
            status.mergeEndpointStatus(endpointStatus);
        }

        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onEvent(msg);
        }
    }

    @Override
    public void onLinkTask(int linkid, int cflag) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onLinkTask(linkid, cflag);
        }
    }

    @Override
    public void onStatusChanged(List<DeviceStatus> list) {
        // Unlike the read results, status changes are cached with no error-code check, and an
        // empty list is passed on as well.
        mDeviceStatusCache.put(list);
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onStatusChanged(list);
        }
    }

    @Override
    public void onGet(int errorCode, PageInfo pageInfo, int classid, Object item) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onGet(errorCode, pageInfo, classid, item);
        }
    }

    @Override
    public void onAdd(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onAdd(errorCode);
        }
    }

    @Override
    public void onDel(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onDel(errorCode);
        }
    }

    @Override
    public void onUpdate(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onUpdate(errorCode);
        }
    }

    @Override
    public void onUpgrade(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onUpgrade(errorCode);
        }
    }

    @Override
    public void onSetMesh(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSetMesh(errorCode);
        }
    }

    @Override
    public void onReset(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onReset(errorCode);
        }
    }

    @Override
    public void onFactory(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onFactory(errorCode);
        }
    }

    @Override
    public void onSetAddr(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSetAddr(errorCode);
        }
    }

    @Override
    public void onGetDevInfo(int errorCode, DeviceInfo deviceInfo) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onGetDevInfo(errorCode, deviceInfo);
        }
    }

    @Override
    public void onSetNet(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSetNet(errorCode);
        }
    }

    @Override
    public void onSetDemo(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onSetDemo(errorCode);
        }
    }

    @Override
    public void onFindDev(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onFindDev(errorCode);
        }
    }

    @Override
    public void onKeepAlive(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onKeepAlive(errorCode);
        }
    }

    @Override
    public void onClearData(int errorCode) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onClearData(errorCode);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        MiLinkCallback callback = this.mCallback;
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }
}
