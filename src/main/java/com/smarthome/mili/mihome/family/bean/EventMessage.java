/*
 * Carries one message code together with whichever optional values a sender supplies: text fields,
 * an item index, parent and child item indexes, numeric codes in int or long form, an action type
 * and a free key-value map. Each constructor sets code plus a fixed subset of the other fields.
 * Every field it skips keeps its initializer, so a reader sees empty strings, an item of -1 and
 * zeros for anything not passed in. After construction, values change only through the plain
 * getters and setters.
 */
package com.smarthome.mili.mihome.family.bean;

import java.util.HashMap;

public class EventMessage {

    private String activity = "";
    private String message = "";
    /**
     * Starts at -1 rather than 0, so a value of 0 appears here only when a constructor or setItem
     * assigned it.
     */
    private int item = -1;
    /**
     * The only field without an initializer, so it defaults to 0; every constructor assigns it.
     */
    private int code;
    private long codeLong = 0;
    private int codeInt = 0;
    private String expand ="";
    private String from = "";
    private String content = "";

    private int acationType = 0;
    private int fatherItem  = 0;
    private int childeItem = 0;
    /**
     * Created for each instance and returned live by getHash, so callers that put entries into the
     * returned map change this message. setHash replaces the map outright.
     */
    private HashMap<String,Object> hash = new HashMap<>();

    public EventMessage(long codeLong, String message, int code) {
        this.codeLong = codeLong;
        this.code = code;
        this.message = message;
    }
    public EventMessage(int codeInt, int code) {
        this.codeInt = codeInt;
        this.code = code;
    }
    public EventMessage(long codeLong, int item, int code) {
        this.codeLong = codeLong;
        this.code = code;
        this.item = item;
    }

    /**
     * Here code comes second and item last, the reverse of the (long, int, int) constructor above;
     * swapping the two ints still compiles.
     */
    public EventMessage(String message, int code, int item) {
        this.message = message;
        this.code = code;
        this.item = item;
    }

    public EventMessage(String message, String expand, int code) {
        this.message = message;
        this.expand = expand;
        this.code = code;
    }

    public EventMessage(String message, String expand, int acationType, int code) {
        this.message = message;
        this.expand = expand;
        this.acationType = acationType;
        this.code = code;
    }

    public EventMessage(String message, int item, int codeInt, int acationType, int code) {
        this.message = message;
        this.item = item;
        this.codeInt = codeInt;
        this.acationType = acationType;
        this.code = code;
    }

    public EventMessage(String message, int code) {
        this.message = message;
        this.code = code;
    }


    /**
     * Code is last here but second in the three-argument (String, int, int) form, so
     * EventMessage("x", 3, 5) sets code 3 and item 5, while EventMessage("x", 3, 5, 7) sets
     * fatherItem 3, childeItem 5 and code 7.
     */
    public EventMessage(String message, int fatherItem, int childeItem, int code) {
        this.message = message;
        this.code = code;
        this.fatherItem = fatherItem;
        this.childeItem = childeItem;
    }

    /**
     * Differs from the next constructor only in where the int sits, so the argument types alone
     * decide whether the last string goes to from or to content.
     */
    public EventMessage(String message, String expand, int code, String from) {
        this.message = message;
        this.expand = expand;
        this.code = code;
        this.from = from;
    }

    public EventMessage(String message, String expand, String content, int code) {
        this.message = message;
        this.expand = expand;
        this.content = content;
        this.code = code;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCodeInt() {
        return codeInt;
    }

    public void setCodeInt(int codeInt) {
        this.codeInt = codeInt;
    }

    public long getCodeLong() {
        return codeLong;
    }

    public void setCodeLong(long codeLong) {
        this.codeLong = codeLong;
    }

    /**
     * No constructor sets activity; it stays the empty string until setActivity is called.
     */
    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public int getAcationType() {
        return acationType;
    }

    public void setAcationType(int acationType) {
        this.acationType = acationType;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public HashMap<String, Object> getHash() {
        return hash;
    }

    public void setHash(HashMap<String, Object> hash) {
        this.hash = hash;
    }

    public int getFatherItem() {
        return fatherItem;
    }

    public void setFatherItem(int fatherItem) {
        this.fatherItem = fatherItem;
    }

    public int getChildeItem() {
        return childeItem;
    }

    public void setChildeItem(int childeItem) {
        this.childeItem = childeItem;
    }

}
