/*
 * Register input of the platform account client.
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;
import com.pritatec.util.MD5Utils;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserRegisterDTO {
    @Expose
    private String phone;
    @Expose
    private String password;
    @Expose
    private String code;

    public UserRegisterDTO(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    /**
     * The form fields of the register request; the password is sent as its MD5.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("password", MD5Utils.toMD5String(password));
        map.put("code", code);
        return map;
    }
}
