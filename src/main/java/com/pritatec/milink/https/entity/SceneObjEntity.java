/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Write-only scene entry holding an index, a name and a description; UserMasterDevEntity carries a
 * list of these in its scene field.
 */
public class SceneObjEntity {
    private int scene_index;
    private String name;
    private String desc;

    public void setScene_index(int scene_index) {
        this.scene_index = scene_index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
