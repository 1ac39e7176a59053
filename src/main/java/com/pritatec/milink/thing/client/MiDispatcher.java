/*
 * Turns each decoded MiResponse into exactly one typed call on a MiLinkCallback, choosing the
 * handler by the response's cmd string. Plain acknowledgements forward only the error code. Query
 * and report commands first parse the body JSON or the data JSON into entity objects, and gateway
 * records get the sender's IP address and port set from the response's source address. Private
 * structs mirror wire shapes that differ from the public entities and convert them before
 * delivery. An exception escaping a handler is logged and swallowed, so a bad message produces no
 * callback instead of propagating to the caller.
 */
package com.pritatec.milink.thing.client;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pritatec.milink.constant.ErrorCode;
import com.pritatec.milink.thing.callback.MiLinkCallback;
import com.pritatec.milink.thing.entities.CloudParam;
import com.pritatec.milink.thing.entities.DeviceInfo;
import com.pritatec.milink.thing.entities.DeviceObj;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.DeviceStatusObj;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.entities.EventMsg;
import com.pritatec.milink.thing.entities.MiResponse;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.entities.RoomObj;
import com.pritatec.milink.thing.entities.SceneObj;
import com.pritatec.milink.thing.entities.SimpleDeviceObj;
import com.pritatec.milink.thing.entities.SubDeviceModel;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.PageInfo;
import com.pritatec.milink.thing.utils.JsonUtils;
import com.pritatec.milink.thing.utils.LogUtils;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods; the private constructor prevents instances.
 */
final class MiDispatcher {

    private MiDispatcher() {
    }

    /**
     * Returns silently when the callback, the response or its cmd is null, since a switch on a
     * null string would throw. A cmd value not listed below reaches the default branch and
     * triggers no callback at all.
     */
    public static void dispatchResponse(MiResponse response, MiLinkCallback callback) {
        if (callback == null || response == null || response.getCmd() == null) {
            return;
        }
        try {
            switch (response.getCmd()) {
                case "setmesh":
                    onSetMesh(callback, response);
                    break;
                case "reset":
                    onReset(callback, response);
                    break;
                case "cleardata":
                    onClearData(callback, response);
                    break;
                case "factory":
                    onFactory(callback, response);
                    break;
                case "setaddr":
                    onSetAddr(callback, response);
                    break;
                case "getdevinfo":
                    onGetDevInfo(callback, response);
                    break;
                case "setnet":
                    onSetNet(callback, response);
                    break;
                case "upgrade":
                    onUpgrade(callback, response);
                    break;
                case "setdemo":
                    onSetDemo(callback, response);
                    break;
                case "finddev":
                    onFindDev(callback, response);
                    break;
                case "keepalive":
                    onKeepAlive(callback, response);
                    break;
                case "i-am":
                    onIam(callback, response);
                    break;
                case "i-hav":
                    onIhav(callback, response);
                    break;
                case "get":
                    onGet(callback, response);
                    break;
                case "add":
                    onAdd(callback, response);
                    break;
                case "del":
                    onDel(callback, response);
                    break;
                case "update":
                    onUpdate(callback, response);
                    break;
                case "read":
                    onRead(callback, response);
                    break;
                case "readmult":
                    onReadmult(callback, response);
                    break;
                case "write":
                    onWrite(callback, response);
                    break;
                case "event":
                    onEvent(callback, response);
                    break;
                case "linktask":
                    onLinkTask(callback, response);
                    break;
                // Both spellings are accepted and are handled identically.
                case "statechange":
                case "statuschange":
                    onStatusChanged(callback, response);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Catches whatever a handler throws, such as a parse failure or a field access on a
            // null parse result, and only logs it; no callback is made for that response.
            LogUtils.prettyPrint(e);
        }
    }

    /**
     * 创建Mesh网络
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onSetMesh(MiLinkCallback callback, MiResponse response) {
        callback.onSetMesh(response.getErrorCode());
    }

    /**
     * 重启网关
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onReset(MiLinkCallback callback, MiResponse response) {
        callback.onReset(response.getErrorCode());
    }

    /**
     * 清空数据
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onClearData(MiLinkCallback callback, MiResponse response) {
        callback.onClearData(response.getErrorCode());
    }

    /**
     * 重置网关
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onFactory(MiLinkCallback callback, MiResponse response) {
        callback.onFactory(response.getErrorCode());
    }

    /**
     * 设置设备地址
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onSetAddr(MiLinkCallback callback, MiResponse response) {
        callback.onSetAddr(response.getErrorCode());
    }

    /**
     * 获取设备信息
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onGetDevInfo(MiLinkCallback callback, MiResponse response) {
        // Reads the body JSON rather than the data JSON, and hands the parsed DeviceInfo over
        // together with the error code, whatever that code is.
        DeviceInfo info = JsonUtils.fromJson(response.getBodyJson(), new TypeToken<DeviceInfo>() {
        }.getType());
        callback.onGetDevInfo(response.getErrorCode(), info);
    }

    /**
     * 设置网络
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onSetNet(MiLinkCallback callback, MiResponse response) {
        callback.onSetNet(response.getErrorCode());
    }

    /**
     * 设置演示模式
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onSetDemo(MiLinkCallback callback, MiResponse response) {
        callback.onSetDemo(response.getErrorCode());
    }

    /**
     * 升级固件
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onUpgrade(MiLinkCallback callback, MiResponse response) {
        callback.onUpgrade(response.getErrorCode());
    }

    /**
     * 获取网关设备
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onFindDev(MiLinkCallback callback, MiResponse response) {
        callback.onFindDev(response.getErrorCode());
    }

    /**
     * 网络测试
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onKeepAlive(MiLinkCallback callback, MiResponse response) {
        callback.onKeepAlive(response.getErrorCode());
    }

    /**
     * 网关设备主动上报其存在
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onIam(MiLinkCallback callback, MiResponse response) {
        // Unsolicited announcements carry their payload in the data JSON, not the body. The IP
        // address and port are taken from the packet's source address, so they reflect where this
        // message actually came from.
        NetDeviceObj obj = JsonUtils.fromJson(response.getDataJson(), new TypeToken<NetDeviceObj>() {
        }.getType());
        if (obj != null) {
            InetSocketAddress socketAddress = response.getSourceAddress();
            if (socketAddress != null) {
                obj.setIpAddr(socketAddress.getAddress().getHostAddress());
                obj.setCoapPort(socketAddress.getPort());
            }
        }
        // Called even when parsing produced null, so the receiver has to accept a null object.
        callback.onIam(obj);
    }

    /**
     * 网关设备主动上报其子设备
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onIhav(MiLinkCallback callback, MiResponse response) {
        SubDeviceModel obj = JsonUtils.fromJson(response.getDataJson(), new TypeToken<SubDeviceModel>() {
        }.getType());
        // As with onIam, the parse result is passed on unchanged, including when it is null.
        callback.onIhav(obj);
    }

    /**
     * 获取实体信息
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onGet(MiLinkCallback callback, MiResponse response) {
        // On success the body holds an optional pages entry, a classid and an item array; the item
        // is parsed into a List whose element type is picked by classid. For example, the classid
        // of ClassId.Room yields a List<RoomObj>, and the classid of ClassId.Endpoint yields a
        // flattened List<EndpointObj>.
        try {
            PageInfo pageInfo = null;
            // These defaults survive a non-zero error code, so the callback then receives
            // (errorCode, null, -1, null).
            int classId = -1;
            int errorCode = response.getErrorCode();
            Object item = null;
            if (errorCode == 0) {
                JSONObject jsonObj = new JSONObject(response.getBodyJson());
                if (jsonObj.has("pages")) {
                    // pageInfo stays null when the body has no pages key, which the receiver must
                    // treat as an unpaged result.
                    pageInfo = PageInfo.parse(jsonObj.getString("pages"));
                }
                classId = jsonObj.getInt("classid");
                // When valueOf yields null, the item stays null while the raw classid is still
                // reported.
                ClassId cls = ClassId.valueOf(classId);
                if (cls != null) {
                    // getString and the earlier getInt throw JSONException if the key is missing,
                    // which sends control to the catch block below instead of onGet.
                    String json = jsonObj.getString("item");
                    switch (cls) {
                        case NetDevice:
                            List<NetDeviceObj> list = JsonUtils.fromJson(json, new TypeToken<List<NetDeviceObj>>() {
                            }.getType());
                            if (list != null) {
                                // Every gateway in the list gets the same sender address, because
                                // they all arrived in this one response.
                                InetSocketAddress socketAddress = response.getSourceAddress();
                                if (socketAddress != null) {
                                    for (NetDeviceObj obj : list) {
                                        obj.setIpAddr(socketAddress.getAddress().getHostAddress());
                                        obj.setCoapPort(socketAddress.getPort());
                                    }
                                }
                            }
                            item = list;
                            break;
                        case Device:
                            item = JsonUtils.fromJson(json, new TypeToken<List<DeviceObj>>() {
                            }.getType());
                            break;
                        case SimpleDevice:
                            item = JsonUtils.fromJson(json, new TypeToken<List<SimpleDeviceObj>>() {
                            }.getType());
                            break;
                        case Endpoint:
                            // Endpoints arrive grouped under an fid; the groups are flattened into
                            // one list with the fid copied onto each endpoint. Example: two groups
                            // holding 2 and 3 endpoints give a single list of 5 EndpointObj.
                            List<OnGetEndpointStruct> endpointGroups = JsonUtils.fromJson(json, new TypeToken<List<OnGetEndpointStruct>>() {
                            }.getType());
                            List<EndpointObj> out = new ArrayList<>();
                            if (endpointGroups != null) {
                                for (OnGetEndpointStruct struct : endpointGroups) {
                                    out.addAll(struct.toEndpointList());
                                }
                                item = out;
                            }
                            break;
                        case DeviceStatus:
                            item = JsonUtils.fromJson(json, new TypeToken<List<DeviceStatusObj>>() {
                            }.getType());
                            break;
                        case Scene:
                            item = JsonUtils.fromJson(json, new TypeToken<List<SceneObj>>() {
                            }.getType());
                            break;
                        case Room:
                            item = JsonUtils.fromJson(json, new TypeToken<List<RoomObj>>() {
                            }.getType());
                            break;
                        case DeviceInfo:
                            item = JsonUtils.fromJson(json, new TypeToken<List<DeviceInfo>>() {
                            }.getType());
                            break;
                        case CloudParam:
                            item = JsonUtils.fromJson(json, new TypeToken<List<CloudParam>>() {
                            }.getType());
                            break;
                        // Any other ClassId leaves the item null while the classid is still
                        // reported.
                        default:
                            break;
                    }
                }
            }
            callback.onGet(errorCode, pageInfo, classId, item);
        } catch (JSONException e) {
            LogUtils.prettyPrint(e);
            // A malformed body or a missing classid or item key is reported as error 1001 with the
            // parser's message, and onGet is not called.
            callback.onError(ErrorCode.DATA_ILLEGAL, e.getMessage());
        }
    }

    /**
     * 添加实体
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onAdd(MiLinkCallback callback, MiResponse response) {
        callback.onAdd(response.getErrorCode());
    }


    /**
     * 删除实体
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onDel(MiLinkCallback callback, MiResponse response) {
        callback.onDel(response.getErrorCode());
    }


    /**
     * 更新实体信息
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onUpdate(MiLinkCallback callback, MiResponse response) {
        callback.onUpdate(response.getErrorCode());
    }

    /**
     * 实体读取消息
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onRead(MiLinkCallback callback, MiResponse response) {
        // The body is a bare list of endpoint statuses; the device id comes from the response
        // envelope, not from the body. On a non-zero error code, null is passed in place of a
        // DeviceStatus.
        if (response.getErrorCode() == 0) {
            String devid = response.getDevid();
            String bodyJson = response.getBodyJson();
            List<EndpointStatus> list = JsonUtils.fromJson(bodyJson, new TypeToken<List<EndpointStatus>>() {
            }.getType());
            DeviceStatus deviceStatus = new DeviceStatus(devid);
            deviceStatus.setEndpointStatus(list);
            callback.onRead(response.getErrorCode(), deviceStatus);
        } else {
            callback.onRead(response.getErrorCode(), null);
        }
    }

    /**
     * 批量读取消息
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onReadmult(MiLinkCallback callback, MiResponse response) {
        if (response.getErrorCode() == 0) {
            String bodyJson = response.getBodyJson();
            // Each element carries its own devid together with its attributes. On success a null
            // parse result still gives an empty list, so only a failure delivers null.
            List<OnReadMultStruct> list = JsonUtils.fromJson(bodyJson, new TypeToken<List<OnReadMultStruct>>() {
            }.getType());
            List<DeviceStatus> out = new ArrayList<>();
            if (list != null) {
                for (OnReadMultStruct struct : list) {
                    out.add(struct.toDeviceStatus());
                }
            }
            callback.onReadMult(response.getErrorCode(), out);
        } else {
            callback.onReadMult(response.getErrorCode(), null);
        }
    }

    /**
     * 实体写入消息
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onWrite(MiLinkCallback callback, MiResponse response) {
        callback.onWrite(response.getErrorCode());
    }

    /**
     * 实体主动上报属性值
     *
     * @param callback 回调接口
     * @param response 一次请求响应
     */
    private static void onEvent(MiLinkCallback callback, MiResponse response) {
        // Pushed events, like the announcements, read the data JSON.
        EventMsg msg = JsonUtils.fromJson(response.getDataJson(), new TypeToken<EventMsg>() {
        }.getType());
        callback.onEvent(msg);
    }

    private static void onLinkTask(MiLinkCallback callback, MiResponse response) {
        // The wire key cflag-bit reaches the cflag field through the SerializedName mapping. If
        // parsing yields null, the field access throws and dispatchResponse only logs it.
        OnLinkTaskStruct struct = JsonUtils.fromJson(response.getDataJson(), new TypeToken<OnLinkTaskStruct>() {
        }.getType());
        callback.onLinkTask(struct.linkid, struct.cflag);
    }

    /**
     * Builds a flat list: the gateway itself (classid NetDevice) comes first, and only if both its
     * devid and status are non-empty, followed by one entry per sub-device (classid Device) that
     * carries its addr. Example: a gateway with a status and two subdev entries gives three
     * DeviceStatus objects; without the gateway status it gives two. An empty list is still
     * delivered.
     */
    private static void onStatusChanged(MiLinkCallback callback, MiResponse response) {
        List<DeviceStatus> list = new ArrayList<>();
        OnStateChangeStruct struct = JsonUtils.fromJson(response.getDataJson(), new TypeToken<OnStateChangeStruct>() {
        }.getType());
        if (!TextUtils.isEmpty(struct.devid) && !TextUtils.isEmpty(struct.status)) {
            list.add(new DeviceStatus(ClassId.NetDevice.value(), struct.devid, struct.status));
        }
        if (struct.subdev != null && struct.subdev.size() > 0) {
            for (OnStateChangeStruct.SubDev subDev : struct.subdev) {
                // Sub-device entries are added without the emptiness check that is applied to the
                // gateway entry.
                DeviceStatus status = new DeviceStatus(ClassId.Device.value(), subDev.devid, subDev.status);
                status.setAddr(subDev.addr);
                list.add(status);
            }
        }
        callback.onStatusChanged(list);
    }

    /**
     * Mirrors the data JSON of a state change; Gson fills these private fields by name.
     */
    private static class OnStateChangeStruct {

        private String devid;
        private String status;
        private List<SubDev> subdev;

        /**
         * One element of the subdev array.
         */
        static class SubDev {
            private String addr;
            private String devid;
            private String endpointid;
            private String status;
            private String uuid;
        }
    }

    /**
     * One element of a readmult body: a device id plus the statuses of its endpoints.
     */
    private static class OnReadMultStruct {

        private String devid;
        private List<EndpointStatus> attr;

        /**
         * Wraps the parsed attributes without copying them, so the returned status shares the attr
         * list.
         */
        public DeviceStatus toDeviceStatus() {
            DeviceStatus out = new DeviceStatus(devid);
            out.setEndpointStatus(attr);
            return out;
        }
    }

    /**
     * One group of a get-Endpoint result: endpoints that share a single fid.
     */
    private static class OnGetEndpointStruct {

        private String fid;
        private List<EndpointObj> endpoint;

        /**
         * Writes the group's fid onto every endpoint in place and returns the same list object. A
         * missing endpoint array becomes an empty list, so the flattening loop in onGet can call
         * addAll unconditionally.
         */
        public List<EndpointObj> toEndpointList() {
            if (this.endpoint == null) {
                return new ArrayList<>();
            } else {
                for (EndpointObj obj : this.endpoint) {
                    obj.setFid(this.fid);
                }
                return this.endpoint;
            }
        }
    }

    /**
     * Mirrors the data JSON of a linktask push.
     */
    private static class OnLinkTaskStruct {
        private int linkid;

        /**
         * The wire key contains a hyphen, which a Java field name cannot, so it is mapped
         * explicitly.
         */
        @SerializedName("cflag-bit")
        private int cflag;
    }

}
