/*
 * Translates between the device-layer objects (endpoints, devices, network devices, scenes) and
 * the HTTP entity classes field by field. The static type of the argument picks which convert
 * overload runs. The three-argument convert groups a flat endpoint list by fid, one group for the
 * network device and one for each sub-device. It then reuses the single-object converters to build
 * one UserDevInfoEntity. toLinkTask and toLinkTaskTriggers split one AutomationEntity into a task
 * with its actions and a separate array of trigger conditions. All methods are static and share no
 * state.
 */
package com.pritatec.milink.apis;

import android.text.TextUtils;

import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.ConditionsEntity;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.ResultsEntity;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.thing.entities.CtrlArgs;
import com.pritatec.milink.thing.entities.DeviceObj;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.LinkTaskActionObj;
import com.pritatec.milink.thing.entities.LinkTaskObj;
import com.pritatec.milink.thing.entities.LinkTaskTriggerObj;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.entities.SceneObj;
import com.pritatec.milink.thing.enums.CompareType;
import com.pritatec.milink.thing.enums.ValType;

import java.util.ArrayList;
import java.util.List;

public class ConvertUtils {

    /**
     * EndpointObj 转 EndPointEntity
     *
     * @param endpointObj
     * @return EndPointEntity
     */
    public static EndPointEntity convert(EndpointObj endpointObj) {
        // The fid is not copied here; the list form below records it once on the container
        // instead.
        EndPointEntity endPointEntity = new EndPointEntity();
        endPointEntity.setId(endpointObj.getId());
        endPointEntity.setName(endpointObj.getName());
        endPointEntity.setDevtype(endpointObj.getDevType());
        endPointEntity.setKeytype(endpointObj.getKeyType());
        endPointEntity.setKey(endpointObj.getKey());
        endPointEntity.setValue(endpointObj.getValue());
        return endPointEntity;
    }

    /**
     * EndpointObj 集合转 EndPointObjEntity
     *
     * @param fid
     * @param data
     * @return EndPointObjEntity
     */
    public static EndPointObjEntity convert(String fid, List<? extends EndpointObj> data) {
        // This always returns a container with a non-null list: null data gives an empty list, not
        // a null one.
        List<EndPointEntity> result = new ArrayList<>();
        if (data != null) {
            for (EndpointObj endpointObj : data) {
                result.add(convert(endpointObj));
            }
        }
        EndPointObjEntity endPointObjEntity = new EndPointObjEntity();
        endPointObjEntity.setFid(fid);
        endPointObjEntity.setData(result);
        return endPointObjEntity;
    }

    /**
     * EndPointEntity 转 EndpointObj
     *
     * @param endPointEntity
     * @return EndpointObj
     */
    public static EndpointObj convert(EndPointEntity endPointEntity) {
        // Reverse of the copy above; no fid is set on the resulting EndpointObj.
        EndpointObj endpointObj = new EndpointObj();
        endpointObj.setId(endPointEntity.getId());
        endpointObj.setName(endPointEntity.getName());
        endpointObj.setDevType(endPointEntity.getDevtype());
        endpointObj.setKeyType(endPointEntity.getKeytype());
        endpointObj.setKey(endPointEntity.getKey());
        endpointObj.setValue(endPointEntity.getValue());
        return endpointObj;
    }

    /**
     * DeviceObj 转 DeviceObjEntity
     *
     * @param deviceObj
     * @return DeviceObjEntity
     */
    public static DeviceObjEntity convert(DeviceObj deviceObj) {
        DeviceObjEntity deviceObjEntity = new DeviceObjEntity();
        deviceObjEntity.setDevid(deviceObj.getDevId());
        deviceObjEntity.setUuid(deviceObj.getUuid());
        deviceObjEntity.setName(deviceObj.getName());
        deviceObjEntity.setDevtype(deviceObj.getDevType());
        deviceObjEntity.setModelid(deviceObj.getModelId());
        deviceObjEntity.setMac(deviceObj.getMac());
        deviceObjEntity.setAddr(deviceObj.getAddr());
        deviceObjEntity.setComm(deviceObj.getComm());
        deviceObjEntity.setStatus(deviceObj.getStatus());
        deviceObjEntity.setChs(deviceObj.getChs());
        // Nested endpoints are wrapped with the device's devId as fid, so a device with devId "D1"
        // gets a channel container whose fid is "D1".
        deviceObjEntity.setChannel(convert(deviceObj.getDevId(), deviceObj.getChannel()));
        // The offline value is cast to int to match the entity's setter.
        deviceObjEntity.setOffline((int) deviceObj.getOffline());
        return deviceObjEntity;
    }

    /**
     * DeviceObjEntity 转 DeviceObj
     *
     * @param deviceObjEntity
     * @return DeviceObj
     */
    public static DeviceObj convert(DeviceObjEntity deviceObjEntity) {
        DeviceObj deviceObj = new DeviceObj();
        deviceObj.setDevId(deviceObjEntity.getDevid());
        deviceObj.setUuid(deviceObjEntity.getUuid());
        deviceObj.setName(deviceObjEntity.getName());
        deviceObj.setDevType(deviceObjEntity.getDevtype());
        deviceObj.setModelId(deviceObjEntity.getModelid());
        deviceObj.setMac(deviceObjEntity.getMac());
        deviceObj.setAddr(deviceObjEntity.getAddr());
        deviceObj.setComm(deviceObjEntity.getComm());
        deviceObj.setStatus(deviceObjEntity.getStatus());
        deviceObj.setChs(deviceObjEntity.getChs());
        deviceObj.setOffline(deviceObjEntity.getOffline());
        // The channel is set only when the entity has at least one endpoint. With a null container
        // or an empty list, the new DeviceObj keeps the channel its constructor left. The
        // container's fid is never read back.
        if (deviceObjEntity.getChannel() != null) {
            if (deviceObjEntity.getChannel().getData() != null
                    && deviceObjEntity.getChannel().getData().size() > 0) {
                List<EndpointObj> dataList = new ArrayList<>();
                for (EndPointEntity endPointEntity : deviceObjEntity.getChannel().getData()) {
                    dataList.add(convert(endPointEntity));
                }
                deviceObj.setChannel(dataList);
            }
        }
        return deviceObj;
    }

    /**
     * NetDeviceObj 转 NetDevObjEntity
     *
     * @param netDeviceObj
     * @return NetDevObjEntity
     */
    public static NetDevObjEntity convert(NetDeviceObj netDeviceObj) {
        NetDevObjEntity netDevObjEntity = new NetDevObjEntity();
        netDevObjEntity.setDevid(netDeviceObj.getDevId());
        netDevObjEntity.setUuid(netDeviceObj.getUuid());
        netDevObjEntity.setName(netDeviceObj.getName());
        netDevObjEntity.setDevtype(netDeviceObj.getDevType());
        netDevObjEntity.setModelid(netDeviceObj.getModelId());
        netDevObjEntity.setModelname(netDeviceObj.getModelName());
        netDevObjEntity.setMac(netDeviceObj.getMac());
        netDevObjEntity.setCh(netDeviceObj.getChannel());
        netDevObjEntity.setAddr(netDeviceObj.getAddr());
        netDevObjEntity.setPsk(netDeviceObj.getPSK());
        netDevObjEntity.setDsk(netDeviceObj.getDSK());
        // A null or empty room uid is stored as 0. Otherwise it is parsed as a decimal long, so
        // "42" becomes 42L, and a non-numeric string throws NumberFormatException.
        if (TextUtils.isEmpty(netDeviceObj.getRoomUid())) {
            netDevObjEntity.setRoom_uid(0L);
        } else {
            netDevObjEntity.setRoom_uid(Long.valueOf(netDeviceObj.getRoomUid()));
        }
        netDevObjEntity.setCloudhost(netDeviceObj.getCloudHost());
        netDevObjEntity.setStatus(netDeviceObj.getStatus());
        // Activation maps to the entity's restored field; the reverse converter maps it back.
        netDevObjEntity.setRestored(netDeviceObj.getActivation());
        return netDevObjEntity;
    }

    /**
     * NetDevObjEntity 转 NetDeviceObj
     *
     * @param netDevObjEntity
     * @return NetDeviceObj
     */
    public static NetDeviceObj convert(NetDevObjEntity netDevObjEntity) {
        NetDeviceObj netDeviceObj = new NetDeviceObj();
        netDeviceObj.setDevId(netDevObjEntity.getDevid());
        netDeviceObj.setUuid(netDevObjEntity.getUuid());
        netDeviceObj.setName(netDevObjEntity.getName());
        netDeviceObj.setAddr(netDevObjEntity.getAddr());
        netDeviceObj.setMac(netDevObjEntity.getMac());
        netDeviceObj.setChannel(netDevObjEntity.getCh());
        netDeviceObj.setDevType(netDevObjEntity.getDevtype());
        netDeviceObj.setModelId(netDevObjEntity.getModelid());
        netDeviceObj.setModelName(netDevObjEntity.getModelname());
        netDeviceObj.setDSK(netDevObjEntity.getDsk());
        netDeviceObj.setCloudHost(netDevObjEntity.getCloudhost());
        netDeviceObj.setPSK(netDevObjEntity.getPsk());
        // The room uid becomes its decimal string, so 0 comes back as "0". An empty room uid sent
        // through the forward converter therefore returns as "0", not as empty.
        netDeviceObj.setRoomUid(Long.toString(netDevObjEntity.getRoom_uid()));
        netDeviceObj.setStatus(netDevObjEntity.getStatus());
        netDeviceObj.setActivation(netDevObjEntity.getRestored());
        return netDeviceObj;
    }

    /**
     * NetDeviceObj DeviceObj集合 EndpointObj集合 转 UserDevInfoEntity
     *
     * @param netDevice
     * @param devices
     * @param endpoints
     * @return UserDevInfoEntity
     */
    public static UserDevInfoEntity convert(NetDeviceObj netDevice, List<DeviceObj> devices, List<EndpointObj> endpoints) {
        // First pass: endpoints whose fid equals the network device's id belong to the gateway
        // itself. Each endpoint needs a non-null fid, because equals is called on it.
        List<EndpointObj> devEndpoints = new ArrayList<>();
        if (endpoints != null) {
            for (EndpointObj endpoint : endpoints) {
                if (endpoint.getFid().equals(netDevice.getId())) {
                    devEndpoints.add(endpoint);
                }
            }
        }
        // Second pass rebuilds each sub-device's channel from the same flat list by devId,
        // replacing the channel on the caller's own DeviceObj instances. Example: endpoints with
        // fids A, B, B, a gateway id A and one device B give the gateway one endpoint and the
        // device two. Endpoints that match neither are dropped.
        if (devices != null) {
            for (DeviceObj deviceObj : devices) {
                List<EndpointObj> endpointObjs = new ArrayList<>();
                if (endpoints != null) {
                    for (EndpointObj endpoint : endpoints) {
                        if (endpoint.getFid().equals(deviceObj.getDevId())) {
                            endpointObjs.add(endpoint);
                        }
                    }
                }
                deviceObj.setChannel(endpointObjs);
            }
        }
        UserDevInfoEntity userDevInfoEntity = new UserDevInfoEntity();
        userDevInfoEntity.setDev(convert(netDevice));
        userDevInfoEntity.setIpAddr(netDevice.getIpAddr());
        // When no endpoint matches, a null endpointlist is sent rather than an empty container.
        if (devEndpoints.size() == 0) {
            userDevInfoEntity.setEndpointlist(null);
        } else {
            userDevInfoEntity.setEndpointlist(convert(netDevice.getId(), devEndpoints));
        }
        List<DeviceObjEntity> subdev = new ArrayList<>();
        // Likewise, a null or empty device list gives a null subdev. Otherwise each device's
        // channel, set above, is converted through convert(DeviceObj).
        if (devices == null || devices.size() == 0) {
            userDevInfoEntity.setSubdev(null);
        } else {
            for (DeviceObj deviceObj : devices) {
                subdev.add(convert(deviceObj));
            }
            userDevInfoEntity.setSubdev(subdev);
        }
        return userDevInfoEntity;
    }

    /**
     * SceneObj 转 SceneObjEntity
     *
     * @param sceneObj
     * @return SceneObjEntity
     */
    public static SceneObjEntity convert(SceneObj sceneObj) {
        SceneObjEntity sceneObjEntity = new SceneObjEntity();
        // The scene id string is parsed as the integer scene index, so "3" becomes 3, and a
        // non-numeric id throws NumberFormatException. The name is written to both name and desc.
        sceneObjEntity.setScene_index(Integer.valueOf(sceneObj.getId()));
        sceneObjEntity.setName(sceneObj.getName());
        sceneObjEntity.setDesc(sceneObj.getName());
        return sceneObjEntity;
    }

    /**
     * AutomationEntity 转 LinkTaskObj
     *
     * @param automationEntity
     * @return LinkTaskObj
     */
    public static LinkTaskObj toLinkTask(AutomationEntity automationEntity) {
        // Each result becomes one action on its devid. The control type is the expand index, and
        // the value string is passed through marked as hex. A null or empty result list leaves the
        // task with no actions.
        ArrayList<LinkTaskActionObj> outputs = new ArrayList<>();
        List<ResultsEntity> results = automationEntity.getResultsEntity();
        if (results != null && results.size() > 0) {
            for (ResultsEntity resultsEntity : results) {
                int expandIndex = resultsEntity.getExpand_index();
                String key = resultsEntity.getKey();
                String value = resultsEntity.getValue();
                CtrlArgs ctrlArgs = new CtrlArgs().setType(expandIndex)
                        .setKey(key).setValType(ValType.HEX).setValue(value);
                outputs.add(new LinkTaskActionObj(resultsEntity.getDevid(), ctrlArgs));
            }
        }
        LinkTaskObj task = new LinkTaskObj();
        // The numeric automation index becomes the task id as a string, the same taskId the
        // triggers built below carry.
        task.setId(String.valueOf(automationEntity.getAutomation_index()));
        task.setName(automationEntity.getName());
        task.setOutput(outputs);
        return task;
    }

    /**
     * AutomationEntity 转 LinkTaskTriggerObj[]
     *
     * @param automationEntity
     * @return LinkTaskTriggerObj[]
     */
    public static LinkTaskTriggerObj[] toLinkTaskTriggers(AutomationEntity automationEntity) {
        List<LinkTaskTriggerObj> triggers = new ArrayList<>();
        List<ConditionsEntity> conditions = automationEntity.getConditions();
        if (conditions != null && conditions.size() > 0) {
            // All triggers share this task id, which ties them back to the task built by
            // toLinkTask for the same automation.
            String taskId = String.valueOf(automationEntity.getAutomation_index());
            for (ConditionsEntity conditionsEntity : automationEntity.getConditions()) {
                String devid = conditionsEntity.getDevid();
                CompareType compareType = CompareType.valueOf(conditionsEntity.getCompareAction());
                String val = conditionsEntity.getValue();
                LinkTaskTriggerObj triggerObj = new LinkTaskTriggerObj();
                triggerObj.setTaskId(taskId);
                triggerObj.setIndex(conditionsEntity.getCondition_index());
                // Each condition's devid, comparison and value form the trigger's logic, and its
                // condition index becomes the trigger index.
                triggerObj.setLogic(devid, compareType, val);
                triggers.add(triggerObj);
            }
        }
        // This always returns an array, empty when there are no conditions and never null.
        return triggers.toArray(new LinkTaskTriggerObj[triggers.size()]);
    }

}
