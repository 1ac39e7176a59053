/*
 * Automation record with an id, room id, name, index, and lists of ConditionsEntity and
 * ResultsEntity. The two add methods share a name and are told apart only by parameter type:
 * conditions receive ConditionsEntity and results receive ResultsEntity. Null arguments are
 * dropped, and each list is created on its first add, so the getters return null until an add or
 * set.
 */
package com.pritatec.milink.https.entity;

import java.util.ArrayList;
import java.util.List;

public class AutomationEntity {
    private long id,roomId;
    private String name;
    private int automation_index;

    private List<ConditionsEntity> conditions;
    private List<ResultsEntity> results;
    public long getId() {
        return id;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public int getAutomation_index() {
        return automation_index;
    }

    public List<ConditionsEntity> getConditions() {
        return conditions;
    }

    public List<ResultsEntity> getResultsEntity() {
        return results;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAutomation_index(int automation_index) {
        this.automation_index = automation_index;
    }

    public void setConditions(List<ConditionsEntity> conditions) {
        this.conditions = conditions;
    }

    public void setResultsEntity(List<ResultsEntity> results) {
        this.results = results;
    }

    /**
     * When a list was set earlier, items are appended to that same object, so the caller's list
     * changes too.
     */
    public void addConditions(ConditionsEntity condition) {
        if (condition == null) return;
        if (conditions == null) {
            conditions = new ArrayList<ConditionsEntity>();
        }
        conditions.add(condition);
    }

    /**
     * Takes a ResultsEntity and appends it to results; the shared name with the conditions method
     * is resolved by argument type.
     */
    public void addConditions(ResultsEntity result) {
        if (result == null) return;
        if (results == null) {
            results = new ArrayList<ResultsEntity>();
        }
        results.add(result);
    }
}
