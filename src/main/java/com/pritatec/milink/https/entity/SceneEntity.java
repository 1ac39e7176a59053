/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Scene record that can be parsed or built locally; every one of its eight fields has a getter and
 * a setter.
 */
public class SceneEntity {
    /**
     * id and room_uid are long, so values wider than 32 bits stay intact.
     */
    private long id;
    private String name;
    /**
     * scene_index is an int while position_index is a String, so sorting position_index as text
     * would put "10" before "9"; parse it first to get numeric order.
     */
    private int scene_index;
    private String desc;
    private String photo;
    private long room_uid;
    /**
     * An int here but a String in NetDevObjEntity, so the same key has different types across
     * entities.
     */
    private int is_collection;
    private String position_index;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScene_index() {
        return scene_index;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhoto() {
        return photo;
    }

    public long getRoom_uid() {
        return room_uid;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public String getPosition_index() {
        return position_index;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRoom_uid(long room_uid) {
        this.room_uid = room_uid;
    }

    public void setScene_index(int scene_index) {
        this.scene_index = scene_index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPosition_index(String position_index) {
        this.position_index = position_index;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
