/*
 * Holds a device id and one packed status word, and unpacks four byte-wide fields from it. The
 * device status comes from bits 0–7, power from bits 8–15, tamper from bits 16–23 and the fault
 * code from bits 24–31. The instance getters delegate to the static parsers, so code that has only
 * a raw long can decode it the same way.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 设备状态实体类
 */
public class DeviceStatusObj implements Serializable {
	@Expose
	private String devid;

	/**
	 * The default -255 is 0x…FF01 in two's complement, so before setStatus runs the device status
	 * decodes as 1 and the power, tamper and fault fields each decode as 255.
	 */
	private long status = -255;

	public String getDevId() {
		return devid;
	}

	public void setDevId(String devId) {
		this.devid = devId;
	}

	public long getStatus() {
		return status;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public int getDeviceStatus() {
		return parseDeviceStatus(status);
	}

	public int getPowerStatus() {
		return parsePowerStatus(status);
	}

	public int getTamperAlarm() {
		return parseTamperStatus(status);
	}

	public int getFaultCode() {
		return parseFaultCode(status);
	}

	// 低8位
	public static int parseDeviceStatus(long status) {
	    return (int)(status & 0x00ff);
	}

    // 高8位
    public static int parseFaultCode(long status) {
        return (int)((status >> 24) & 0x00ff);
    }

    //次低位
    public static int parsePowerStatus(long status) {
        return (int)((status >> 8) & 0x00ff);
    }

    // 第2个最高位
    public static int parseTamperStatus(long status) {
        return (int)((status >> 16) & 0x00ff);
    }
}
