/*
 * Event object carrying one automation's contents: a type and code, a message, a time condition, a
 * scene condition, a list of device conditions, and result lists for devices and scenes. It only
 * stores what its setters receive.
 */
package com.smarthome.mili.mihome.family.bean;

import java.util.List;

public class EventAutoObj {
    /**
     * type starts at -1 while code starts at 0, so a fresh object can be told apart from one whose
     * type was set to 0.
     */
    private int type = -1;
    private int code;
    /**
     * message starts non-null, so getMessage returns null only after setMessage(null).
     */
    private String message = "";
    private AutoCondition conditionTime;
    private AutoCondition conditionScene;
    /**
     * The lists and both conditions stay null until set; lists are stored by reference, so later
     * changes to a passed list show through the getters.
     */
    private List<AutoCondition> conditionsDevList;
    private List<AutoResult> listResultsDev;
    private List<AutoResult> listResultsScene;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AutoCondition getConditionTime() {
        return conditionTime;
    }

    public void setConditionTime(AutoCondition conditionTime) {
        this.conditionTime = conditionTime;
    }

    public AutoCondition getConditionScene() {
        return conditionScene;
    }

    public void setConditionScene(AutoCondition conditionScene) {
        this.conditionScene = conditionScene;
    }

    public List<AutoCondition> getConditionsDevList() {
        return conditionsDevList;
    }

    public void setConditionsDevList(List<AutoCondition> conditionsDevList) {
        this.conditionsDevList = conditionsDevList;
    }

    public List<AutoResult> getListResultsDev() {
        return listResultsDev;
    }

    public void setListResultsDev(List<AutoResult> listResultsDev) {
        this.listResultsDev = listResultsDev;
    }

    public List<AutoResult> getListResultsScene() {
        return listResultsScene;
    }

    public void setListResultsScene(List<AutoResult> listResultsScene) {
        this.listResultsScene = listResultsScene;
    }
}
