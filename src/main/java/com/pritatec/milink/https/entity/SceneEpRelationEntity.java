/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class SceneEpRelationEntity {
    private String name;

    public String getName() {
        return name;
    }
}
