/*
 * Pairs a collection_position string with an int capability_type. Unlike CommonDeviceEntity, the
 * type is a primitive int, so an unset value reads as 0, never null.
 */
package com.pritatec.milink.https.entity;

public class CommunityCollectionEntity {
    private String collection_position;
    private int capability_type;

    public String getCollection_position() {
        return collection_position;
    }

    public void setCollection_position(String collection_position) {
        this.collection_position = collection_position;
    }

    public int getCapability_type() {
        return capability_type;
    }

    public void setCapability_type(int capability_type) {
        this.capability_type = capability_type;
    }

}
