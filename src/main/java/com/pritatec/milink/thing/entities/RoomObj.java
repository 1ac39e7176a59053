/*
 * A room as the gateway stores it: id and name, both sent through the @Expose payload form.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

public class RoomObj {
    @Expose
    private String id;
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
