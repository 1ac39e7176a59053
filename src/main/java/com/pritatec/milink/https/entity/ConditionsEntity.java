/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Conditions1Entity extends this class, so its fields and accessors are inherited there; names mix
 * camelCase and snake_case, and under Gson's default naming each field name is its JSON key.
 */
public class ConditionsEntity {
    private String devid;
    /**
     * compareAction, conditionType and conditionLink are ints whose meanings this class does not
     * define or check.
     */
    private int compareAction;
    private String value;
    private int condition_index;
    private int conditionType;
    private String id;
    private String name;
    private String key;
    /**
     * conditionLink and condition_id have setters but no getters, so code can write them, yet only
     * a serializer reading fields directly can pass them on.
     */
    private int conditionLink;
    /**
     * condition_id is a long while id is a String; they are separate fields and neither is derived
     * from the other.
     */
    private long condition_id;

    public String getDevid() {
        return devid;
    }

    public int getCompareAction() {
        return compareAction;
    }

    public String getValue() {
        return value;
    }

    public int getCondition_index() {
        return condition_index;
    }

    public int getConditionType() {
        return conditionType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public void setCondition_index(int condition_index) {
        this.condition_index = condition_index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCompareAction(int compareAction) {
        this.compareAction = compareAction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setConditionLink(int conditionLink) {
        this.conditionLink = conditionLink;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public void setCondition_id(long condition_id) {
        this.condition_id = condition_id;
    }
}
