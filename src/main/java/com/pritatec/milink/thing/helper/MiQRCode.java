/*
 * Holds the fields read from a QR code text made of key=value pairs joined by "&". parse collects
 * the pairs into a map and fills a new instance through setters that return this, so the calls
 * chain. Keys absent from the text leave their fields null. The class is Serializable.
 */
package com.pritatec.milink.thing.helper;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码
 */
public class MiQRCode implements Serializable {

    private static final String KEY_VENDER = "vender";
    /**
     * The text key "type" fills modelId.
     */
    private static final String KEY_MODELID = "type";
    private static final String KEY_MODEL = "model";
    private static final String KEY_COMM = "comm";
    private static final String KEY_SN = "sn";

    private String vender;

    private String modelid;

    private String model;

    private String comm;

    private String sn;

    public String getVender() {
        return vender;
    }

    public String getModelId() {
        return modelid;
    }

    public String getModel() {
        return model;
    }

    public String getComm() {
        return comm;
    }

    public String getSN() {
        return sn;
    }

    public MiQRCode setVender(String value) {
        this.vender = value;
        return this;
    }

    public MiQRCode setModelId(String value) {
        this.modelid = value;
        return this;
    }

    public MiQRCode setModel(String value) {
        this.model = value;
        return this;
    }

    public MiQRCode setComm(String value) {
        this.comm = value;
        return this;
    }

    public MiQRCode setSN(String value) {
        this.sn = value;
        return this;
    }

    /**
     * 解析 key=value 以 & 连接的二维码内容
     */
    public static MiQRCode parse(String qrcode) {
        Map<String, String> kv = new HashMap<>();
        // Null or empty text yields an instance with every field null.
        if (!TextUtils.isEmpty(qrcode)) {
            String[] args = qrcode.split("&");
            for (String arg : args) {
                String[] keyValue = arg.split("=");
                // Only pieces with exactly one '=' and a non-empty value are kept. "a=b=c" and
                // "a=" are both dropped, the latter because split removes trailing empty strings.
                // A repeated key keeps its last value.
                if (keyValue.length == 2) {
                    kv.put(keyValue[0], keyValue[1]);
                }
            }
        }

        return new MiQRCode()
                .setVender(kv.get(KEY_VENDER))
                .setModelId(kv.get(KEY_MODELID))
                .setModel(kv.get(KEY_MODEL))
                .setComm(kv.get(KEY_COMM))
                .setSN(kv.get(KEY_SN));
    }
}
