/*
 * Holds a device's endpoint status list and keeps it up to date as updates arrive. Endpoint
 * entries get ids built from the class id, device id and endpoint key. The endpoint keyed "10"
 * also sets the inherited overall status. Updates either replace the list or merge into it by key,
 * and some inherited getters read endpoints "21", "22" and "23" when they are present.
 */
package com.pritatec.milink.thing.entities;

import android.text.TextUtils;

import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.enums.ValType;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.milink.thing.helper.HexValue;

import java.util.List;
import java.util.Objects;

public class DeviceStatus extends DeviceStatusObj {
    /**
     * 物品对象ID
     */
    private int classid;
    /**
     * 网络地址
     */
    private String addr;
    /**
     * 设备状态列表
     */
    private List<EndpointStatus> eStatusList;

    public DeviceStatus(String devId) {
        // A devId that contains a hyphen becomes ClassId.Device; any other devId becomes
        // ClassId.NetDevice.
        if (devId.contains("-")) {
            setClassId(ClassId.Device);
        } else {
            setClassId(ClassId.NetDevice);
        }
        setDevId(devId);
    }

    public DeviceStatus(int classId, String devId) {
        setClassId(classId);
        setDevId(devId);
    }

    public DeviceStatus(int classId, String devId, String status) {
        // The class id and device id must be set before the status string is parsed, because
        // setEndpointStatus only assigns endpoint ids when both are present.
        this(classId, devId);
        setStatusString(status);
    }

    public int getClassId() {
        return classid;
    }

    public String getAddr() {
        return addr;
    }

    public List<EndpointStatus> getEndpointStatus() {
        return eStatusList;
    }

    public EndpointStatus getEndpointStatus(String eid) {
        // Null or empty input returns null. Otherwise the first entry whose full id or bare key
        // equals eid is returned, so both "21" and a built id find the same endpoint.
        if (eid == null || eid.equals("")) {
            return null;
        }
        if (eStatusList != null) {
            for (EndpointStatus eStatus : eStatusList) {
                if (eid.equals(eStatus.getId()) || eid.equals(eStatus.getKey())) {
                    return eStatus;
                }
            }
        }
        return null;
    }

    public void setClassId(ClassId classId) {
        this.classid = classId.value();
    }

    public void setClassId(int classId) {
        this.classid = classId;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setStatusString(String eStatusString) {
        setEndpointStatus(EndpointStatus.parse(eStatusString));
    }

    public void setEndpointStatus(List<EndpointStatus> eStatusList) {
        this.eStatusList = eStatusList;
        if (eStatusList != null) {
            for (EndpointStatus eStatus : eStatusList) {
                // Ids are skipped while the class id is 0 or the device id is empty, which leaves
                // any id the entry already had.
                if (getClassId() != 0 && !TextUtils.isEmpty(getDevId()))
                    eStatus.setId(EndpointId.create(getClassId(), getDevId(), eStatus.getKey()).toString());
                if ("10".equals(eStatus.getKey())) {
                    // HEX values are decoded through HexValue. Any other type is read as a decimal
                    // long, which throws NumberFormatException on non-numeric text.
                    if (eStatus.getValType() == ValType.HEX.value()) {
                        setStatus(HexValue.fromHexValue(eStatus.getValue()).longValue());
                    } else {
                        setStatus(Long.parseLong(eStatus.getValue()));
                    }
                }
            }
        }
    }

    public void mergeDeviceStatus(DeviceStatus deviceStatus) {
        if (deviceStatus.getClassId() != getClassId()) {
            return;
        }
        // Matches on an equal device id or an equal address. Objects.equals treats two null
        // addresses as equal, so that case also counts as a match.
        if (Objects.equals(deviceStatus.getDevId(), getDevId())
                || Objects.equals(deviceStatus.getAddr(), getAddr())) {
            if (getDevId() == null || getDevId().length() == 0) {
                setDevId(deviceStatus.getDevId());
            }
            mergeEndpointStatus(deviceStatus.getEndpointStatus());
        }
    }

    public void mergeEndpointStatus(EndpointStatus eStatus) {
        boolean isContain = false;
        for (EndpointStatus item : eStatusList) {
            // An existing key keeps its id and only takes the new value and value type. A new key
            // gets an id and is appended.
            if (eStatus.getKey().equals(item.getKey())) {
                item.setValue(eStatus.getValue());
                item.setValType(eStatus.getValType());
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            if (getClassId() != 0 && !TextUtils.isEmpty(getDevId()))
                eStatus.setId(EndpointId.create(getClassId(), getDevId(), eStatus.getKey()).toString());
            eStatusList.add(eStatus);
        }
        if ("10".equals(eStatus.getKey())) {
            if (eStatus.getValType() == ValType.HEX.value()) {
                setStatus(HexValue.fromHexValue(eStatus.getValue()).longValue());
            } else {
                setStatus(Long.parseLong(eStatus.getValue()));
            }
        }
    }

    public void mergeEndpointStatus(List<EndpointStatus> eStatusList) {
        if (eStatusList != null && eStatusList.size() != 0) {
            // When this object has no entries yet, the incoming list itself becomes the status
            // list, so later merges add to that same list.
            if (this.eStatusList == null || this.eStatusList.size() == 0) {
                setEndpointStatus(eStatusList);
            } else {
                for (EndpointStatus eStatus : eStatusList) {
                    mergeEndpointStatus(eStatus);
                }
            }
        }
    }

    @Override
    public int getPowerStatus() {
        EndpointStatus eStatus = getEndpointStatus("21");
        if (eStatus == null) {
            return super.getPowerStatus();
        }
        // The endpoint value is parsed as a decimal int. Without that endpoint, the parent's value
        // is returned.
        return Integer.parseInt(eStatus.getValue());
    }

    @Override
    public int getTamperAlarm() {
        EndpointStatus eStatus = getEndpointStatus("22");
        if (eStatus == null) {
            return super.getTamperAlarm();
        }
        return Integer.parseInt(eStatus.getValue());
    }

    @Override
    public int getFaultCode() {
        EndpointStatus eStatus = getEndpointStatus("23");
        if (eStatus == null) {
            return super.getFaultCode();
        }
        return Integer.parseInt(eStatus.getValue());
    }
}
