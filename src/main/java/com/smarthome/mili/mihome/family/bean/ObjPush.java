/*
 * Carries one push notification's fields as plain strings, filled once through the nine-argument
 * constructor and read back through getters; being Serializable lets the whole object be written
 * and read with Java serialization.
 */
package com.smarthome.mili.mihome.family.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or renaming
 * fields makes earlier serialized copies unreadable.
 */
public class ObjPush implements Serializable {
    private String push_type;
    private String device_name;
    private String app_type;
    private String item_id;
    private String message_type;
    private String time;
    private String desc_val;
    private String content;
    private String calledContent;//当发生呼叫记录时，该字段是呼叫的内容

    /**
     * Every parameter is a String, so the compiler cannot catch swapped arguments; callers must
     * follow this exact order, ending with calledContent. Nothing is checked or defaulted, so null
     * arguments are stored as null.
     */
    public ObjPush(String push_type, String device_name, String app_type, String item_id, String message_type, String time, String desc_val, String content, String calledContent) {
        this.push_type = push_type;
        this.device_name = device_name;
        this.app_type = app_type;
        this.item_id = item_id;
        this.message_type = message_type;
        this.time = time;
        this.desc_val = desc_val;
        this.content = content;
        this.calledContent = calledContent;
    }

    public String getCalledContent() {
        return calledContent;
    }

    public void setCalledContent(String calledContent) {
        this.calledContent = calledContent;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    /**
     * The time is kept as the raw String it was given, with no parsing or format check.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc_val() {
        return desc_val;
    }

    public void setDesc_val(String desc_val) {
        this.desc_val = desc_val;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
