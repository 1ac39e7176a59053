/*
 * A scene identified by id together with its array of SceneShowAction steps. The array reference
 * is stored and returned as it is.
 */
package com.pritatec.milink.thing.entities;

import java.io.Serializable;

public class SceneShowObj implements Serializable {

    private String id;
    private SceneShowAction[] actions;

    public String getId() {
        return this.id;
    }

    public SceneShowAction[] getActions() {
        return this.actions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActions(SceneShowAction[] actions) {
        this.actions = actions;
    }
}
