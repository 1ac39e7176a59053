/*
 * Describes one target of an action: its object kind, its UUID, an action code, and a template key
 * with a value, all exposed to Gson under the lowercase field names. The setters return nothing,
 * so unlike the argument classes they cannot be chained.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.ClassId;

import java.io.Serializable;

/**
 * 操控动作对象
 */
public class ActionObj implements Serializable {
    /**
     * 对象类型
     */
    @Expose
    private ClassId classid = ClassId.Device;
    /**
     * 对象UUID
     */
    @Expose
    private String uuid;
    /**
     * 动作值
     */
    @Expose
    private Integer actioncode;

    /**
     * 互动模板KEY
     */
    @Expose
    private String key;

    /**
     * 值
     */
    @Expose
    private String value;

    /**
     * 获取对象类型
     * @return {@link ClassId}
     */
    public ClassId getClassId() {
        // Returns ClassId.Device when setClassId has never been called.
        return classid;
    }

    /**
     * 获取对象UUID
     * @return {@link String}
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * 获取动作值
     * @return {@link Integer}
     */
    public Integer getActionCode() {
        // Returns null until setActionCode is called, because the field is a boxed Integer with no
        // default.
        return actioncode;
    }

    /**
     * 获取互动模板KEY
     * @return {@link String}
     */
    public String getKey() {
        return key;
    }

    /**
     * 获取值
     *
     * @return {@link String}
     */
    public String getValue() {
        return value;
    }

    /**
     * 设置对象类型
     * @param classId {@link ClassId}
     */
    public void setClassId( ClassId classId ){
        this.classid = classId;
    }

    /**
     * 设置对象uuid
     * @param uuid 对象uuid
     */
    public void setUuid( String uuid ){
        this.uuid = uuid;
    }

    /**
     * 设置动作值
     * @param actionCode 动作值
     */
    public void setActionCode( int actionCode ){
        // Takes a primitive int, so this setter can never put null back into the field.
        this.actioncode = actionCode;
    }

    /**
     * 设置互动模板key
     * @param key 互动模板key
     */
    public void setKey( String key ){
        this.key = key;
    }

    /**
     * 设置值
     * @param value 值
     */
    public void setValue( String value ){
        this.value = value;
    }

}
