/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class CommonSceneEntity {
    private String scene_id;

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }
}
