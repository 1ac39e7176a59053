/*
 * Keeps one list of device statuses, merging each update into an existing entry or appending it.
 * Every access holds mLock. Lookups return the stored objects themselves, so callers see later
 * merges into them. Removal treats ids containing "-" as exact ids and others as prefixes.
 */
package com.pritatec.milink.thing.cache;

import android.text.TextUtils;

import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.enums.ClassId;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatusCache {
    private final Object mLock = new Object();
    private List<DeviceStatus> mList = new ArrayList<>();

    public void put(DeviceStatus deviceStatus) {

        if (deviceStatus == null) {
            return;
        }

        // The class id must match first; the dev id is tried, and the address only if the dev id
        // is empty or differs. Example: incoming devId "A", addr "x" against stored devId "B",
        // addr "x" merges by address.
        synchronized (mLock) {
            for (DeviceStatus obj : mList) {
                if (deviceStatus.getClassId() != obj.getClassId()) {
                    continue;
                }
                if (!TextUtils.isEmpty(deviceStatus.getDevId())
                        && deviceStatus.getDevId().equals(obj.getDevId())) {
                    obj.mergeDeviceStatus(deviceStatus);
                    return;
                } else if (!TextUtils.isEmpty(deviceStatus.getAddr())
                        && deviceStatus.getAddr().equals(obj.getAddr())) {
                    obj.mergeDeviceStatus(deviceStatus);
                    return;
                }
            }
            mList.add(deviceStatus);
        }
    }

    public void put(List<DeviceStatus> deviceStatuses) {

        if (deviceStatuses == null) {
            return;
        }

        // The nested put takes mLock again, which works because Java monitors are reentrant; null
        // elements return early inside it.
        synchronized (mLock) {
            for (DeviceStatus obj : deviceStatuses) {
                put(obj);
            }
        }
    }


    /**
     * An id with "-" removes only the first exact match; otherwise every entry whose dev id starts
     * with it goes, e.g. "abc" drops "abc-1" and "abc-2". Scanning from the end keeps indices
     * valid after removal.
     */
    public void remove(String devId) {
        synchronized (mLock) {
            if (null == devId || 0 == devId.length()) {
                return;
            }

            boolean isNetdev = devId.contains("-");
            for (int i = mList.size() - 1; i >= 0; i--) {
                DeviceStatus devObj = mList.get(i);
                if (devObj.getDevId() == null || devObj.getDevId().length() == 0) {
                    continue;
                }

                if (isNetdev) {
                    if (devObj.getDevId().equals(devId)) {
                        mList.remove(i);
                        return;
                    }
                } else {
                    if (devObj.getDevId().startsWith(devId)) {
                        mList.remove(i);
                    }
                }
            }
        }

    }

    public void clear() {
        synchronized (mLock) {
            mList.clear();
        }
    }

    /**
     * Only Device-class entries are checked; a null addr throws NullPointerException.
     */
    public DeviceStatus getByAddr(String addr) {
        synchronized (mLock) {
            for (DeviceStatus obj : mList) {
                if (ClassId.Device.value() != obj.getClassId()) {
                    continue;
                }
                if (addr.equals(obj.getAddr())) {
                    return obj;
                }
            }
            return null;
        }
    }

    /**
     * devId must be non-null; the first entry of that class id with an equal dev id is returned.
     */
    public DeviceStatus getByDevId(int classId, String devId) {
        synchronized (mLock) {
            for (DeviceStatus obj : mList) {
                if (classId != obj.getClassId()) {
                    continue;
                }
                if (devId.equals(obj.getDevId())) {
                    return obj;
                }
            }
            return null;
        }
    }

    public DeviceStatus getBySubDevId(String devId) {
        return getByDevId(ClassId.Device.value(), devId);
    }

    public DeviceStatus getByNetDevId(String devId) {
        return getByDevId(ClassId.NetDevice.value(), devId);
    }
}
