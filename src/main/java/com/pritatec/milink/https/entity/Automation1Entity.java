/*
 * Automation record holding an id, room id, name, index, and two lists of Conditions1Entity and
 * Results1Entity. Both add methods share one name, and Java picks the overload by argument type: a
 * Conditions1Entity goes to conditions, a Results1Entity to results. Both ignore null and create
 * their list on first use, so the getters return null until something is added or set.
 */
package com.pritatec.milink.https.entity;

import java.util.ArrayList;
import java.util.List;

public class Automation1Entity {
    private long id, roomId;
    private String name;
    private int automation_index;

    private List<Conditions1Entity> conditions;
    private List<Results1Entity> results;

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

    public List<Conditions1Entity> getConditions() {
        return conditions;
    }

    public List<Results1Entity> getResultsEntity() {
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

    public void setConditions(List<Conditions1Entity> conditions) {
        this.conditions = conditions;
    }

    public void setResultsEntity(List<Results1Entity> results) {
        this.results = results;
    }
    /**
     * If setConditions supplied a list, new items are added to that same list object, which the
     * caller still holds.
     */
    public void addConditions(Conditions1Entity condition) {
        if (condition == null) return;
        if (conditions == null) {
            conditions = new ArrayList<Conditions1Entity>();
        }
        conditions.add(condition);
    }
    /**
     * Despite its name, this overload fills results, not conditions.
     */
    public void addConditions(Results1Entity result) {
        if (result == null) return;
        if (results == null) {
            results = new ArrayList<Results1Entity>();
        }
        results.add(result);
    }
}
