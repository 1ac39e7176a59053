/*
 * Parses and re-encodes endpoint initial states. parse splits a comma list of "keytype|key|value"
 * or "key|value" entries into objects. setValue converts short "HEX:" values from little-endian
 * hex to decimal and keeps long ones as hex. getStatusString rebuilds the pipe form for CoAP, and
 * when keytype is 0 getKeyType falls back on a numeric key below 100.
 */
package com.pritatec.milink.thing.entities;

import android.text.TextUtils;

import com.pritatec.milink.thing.enums.ValType;
import com.pritatec.milink.thing.utils.LogUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备端点初始状态
 */
public class EndpointStatus {
    /**
     * 端点ID
     */
	private String id;
    /**
     * 端点key
     */
	private String key;
    /**
     * 端点类型
     */
	private int keytype;
    /**
     * 端点值
     */
	private String value;
	/**
	 * Set to ValType.HEX only when the value is kept as raw hex text. getStatusString checks it to
	 * put the "HEX:" prefix back.
	 */
	private int valtype;

    public static final String HEX_PREFIX = "HEX:";

    /**
     * 获取ID
     * @return ID
     */
	public String getId()
	{
		return id;
	}

    /**
     * 获取端点key
     * @return key
     */
	public String getKey()
	{
        return key;
    }

    /**
     * 获取端点类型
     * @return keytype
     */
	public int getKeyType()
	{
		// This needs key to be an integer string when keytype is 0, since Integer.valueOf is
		// applied to it. Example: key "5" gives 5, while key "120" leaves the result at 0.
		if (keytype == 0)
		{
			// keytype未设置时，小于100的key即为类型
            int k = Integer.valueOf(key);
            if (k < 100) {
                return k;
            }
        }
        return keytype;
    }

    /**
     * 获取端点值
     * @return value
     */
	public String getValue()
	{
        return value;
    }

	public int getValType() {
		return valtype;
	}

    // 编码给coap用
    public String getStatusString()
    {
        // Example: keytype 1, key "5", value "10" gives "1|5|10". A hex value "A1B2C3D4E5" under
        // keytype 604 and key "7" gives "604|7|HEX:A1B2C3D4E5".
        StringBuilder sb = new StringBuilder();
        if (getKeyType() != 0) {
            sb.append(getKeyType()).append("|");
        }
        sb.append(getKey()).append("|");
        if (getValType() == ValType.HEX.value()) {
            sb.append(HEX_PREFIX);
        }
        sb.append(getValue());
        return sb.toString();
    }
	
	/**
	 * 设置端点id
	 * @param id 端点id
     */
	public void setId(String id)
	{
		this.id = id;
	}

    /**
     * 设置key
     * @param key 端点key
     */
	public void setKey(String key)
	{
		this.key = key;
	}

    /**
     * 设置keytype
     * @param keyType 端点类型
     */
	public void setKeyType(int keyType)
	{
		this.keytype = keyType;
	}

    /**
     * 设置端点值
     * @param value 端点值
     */
	public void setValue(String value)
	{
        // Hex payloads longer than 8 digits, empty or of odd length stay as text. Other ones are
        // read two digits at a time and reversed into a big-endian number.
        if (value.startsWith(HEX_PREFIX)) {
            value = value.substring(HEX_PREFIX.length());
            if (value.length() > 8 || value.isEmpty() || value.length() % 2 != 0) {
                this.value = value;
                this.valtype = ValType.HEX.value();
            } else {
                // 小端字节序转为十进制
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < value.length(); i += 2) {
                    // Each byte pair is inserted at the front, so "3412" becomes "1234", which
                    // BigInteger parses as hex to give "4660".
                    hex.insert(0, value.substring(i, i + 2));
                }
                this.value = new BigInteger(hex.toString(), 16).toString();
            }
        } else {
            this.value = value;
        }
	}
	
	/**
	 * 设置value类型
	 * @param valType value类型
     */
	public void setValType(int valType)
	{
		this.valtype = valType;
	}

    /**
     * 解析方法
     * @param endpointstatus 端点状态
     * @return 端点状态列表
     */
	public static List<EndpointStatus> parse(String endpointstatus)
	{
		List<EndpointStatus> status = new ArrayList<>();
		if (endpointstatus != null && endpointstatus.length() > 0)
		{
			// Surrounding brackets are optional. Example: "[1|5|10,6|HEX:0100]" yields one entry
			// with key type 1, key "5" and value "10", and one with key "6" and value "1".
			if (endpointstatus.startsWith("[") && endpointstatus.endsWith("]"))
				endpointstatus = endpointstatus.substring(1, endpointstatus.length() - 1);
			String[] pairs = endpointstatus.split(",");
			for (String pair : pairs)
			{
				String[] kv = pair.split("\\|");
                // Entries with an empty part, such as "|10", are dropped. Trailing empties vanish
                // in split, so "5|" has one element and is dropped by the length check.
                if (isEmpty(kv)) continue;
                String value, key;
                int keyType;
                if (kv.length == 3) {
                    keyType = Integer.valueOf(kv[0]);
                    key = kv[1];
                    value = kv[2];
                } else if (kv.length == 2) {
                    keyType = 0;
                    key = kv[0];
                    value = kv[1];
                } else {
                    continue;
                }
                EndpointStatus endpoint = new EndpointStatus();
                endpoint.setKey(key);
                endpoint.setKeyType(keyType);
                // Key type 604 keeps its value as raw hex without the prefix, whatever its length.
                // Such an entry without "HEX:" is logged and skipped.
                if (keyType == 604) {
                    if (!value.startsWith(HEX_PREFIX)) {
                        LogUtils.e("endpoint status error: " + pair);
                        continue;
                    }
                    endpoint.value = value.substring(HEX_PREFIX.length());
                    endpoint.valtype = ValType.HEX.value();
                } else {
                    endpoint.setValue(value);
                }
				status.add(endpoint);
			}
		}
		return status;
	}

    /**
     * True when any element is null or empty, according to TextUtils.isEmpty.
     */
    private static boolean isEmpty(String[] kv) {
        for (String s: kv) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }
}
