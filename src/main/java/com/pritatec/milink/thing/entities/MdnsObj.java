/*
 * mDNS service properties read from JSON, where @SerializedName maps keys such as "Firmware Rev"
 * and "Model ID". Some getters normalize their values. getMAC removes colons and uppercases, getSN
 * falls back on that MAC, and getCoapPort defaults to the standard CoAP port 5683. isFactory
 * treats a missing serial, or one equal to the normalized MAC, as the factory state.
 */
package com.pritatec.milink.thing.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * MDNS属性实体类
 */
public class MdnsObj implements Serializable {
	@SerializedName("Name")
	private String name;
	@SerializedName("IP")
	private String ipAddr;
	@SerializedName("Port")
	private int port;
	// "ff:ff:ff:00:00:01"
	@SerializedName("MAC")
	private String mac;
	@SerializedName("Firmware Rev")
	private String firmwareRev;
	@SerializedName("Soft Ver")
	private String softVer;
	@SerializedName("Model Name")
	private String modelName;
	@SerializedName("Model ID")
	private String modelId;
	@SerializedName("Manufacturer")
	private String manufacturer;
	@SerializedName("Protocol")
	private String protocol;
	@SerializedName(value = "SN")
	private String sn;
	@SerializedName("CoapPort")
	private String coapPort;

    /** @return MDNS属性中的name */
	public String getName() {
		return name;
	}

    /** @return MDNS中的IP地址 */
	public String getIP() {
		return ipAddr;
	}

    /** @return MDNS中的端口 */
	public int getPort() {
		return port;
	}

    /** @return MDNS中的mac地址 */
	public String getMAC() {
		// A null or empty MAC becomes "", so callers never receive null from this method.
		if (mac == null || mac.length() == 0) return "";
		return mac.replace(":", "").toUpperCase(); // "FFFFFF000001"
	}

	/** @return MDNS中的固件版本 */
	public String getFirmwareRev() {
		return firmwareRev;
	}
	
	public String getSoftVer() {
		return softVer;
	}

    /** @return MDNS中的设备类型 */
	public String getModelName() {
		return modelName;
	}

    /** @return MDNS中的模型ID */
	public String getModelID() {
        return modelId;
    }

    /** @return MDNS中的生产商 */
	public String getManufacturer() {
		return manufacturer;
	}

    /** @return MDNS中的协议 */
	public String getProtocol() {
		return protocol;
	}

    /** @return MDNS中的sn */
    public String getSN() {
		// An empty serial falls back on the normalized MAC, so "ff:ff:ff:00:00:01" yields
		// "FFFFFF000001".
		if (sn == null || sn.length() == 0) return getMAC();
        return sn;
    }

    /** @return MDNS中的coapPort，无效时为5683 */
	public int getCoapPort() {
        // An empty value, non-digit text or a number outside 0–65535 all give 5683. Example:
        // "5684" gives 5684, while "70000" and "abc" give 5683.
        if (TextUtils.isEmpty(coapPort)) {
            return 5683;
        }
        if (TextUtils.isDigitsOnly(coapPort)) {
            int port = Integer.parseInt(coapPort);
            if (!(port < 0 || port > 65535)) {
                return port;
            }
        }
        return 5683;
    }

    public boolean isFactory() {
		// Compares against the normalized MAC, so a serial of "FFFFFF000001" matches the MAC
		// "ff:ff:ff:00:00:01", but a serial that keeps the colons does not.
		return TextUtils.isEmpty(sn) || sn.equals(getMAC());
	}
}
