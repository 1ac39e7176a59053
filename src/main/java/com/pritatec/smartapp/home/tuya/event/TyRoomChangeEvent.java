/*
 * Event object for room changes, carrying add, delete and change flags with a room id and an
 * optional extensionField, or a separate modifyRoomPosition flag.
 */
package com.pritatec.smartapp.home.tuya.event;

public class TyRoomChangeEvent {
    /**
     * There is no no-argument constructor, so every event is built either with modifyRoomPosition
     * or with the three change flags and a roomId.
     */
    private boolean isAdd, isDelete, isChange, modifyRoomPosition;
    private long roomId;
    private String extensionField;//自定义字段，可接收任意自定义数据

    /**
     * Leaves roomId 0 and the change flags false, so receivers can tell this event apart by
     * isModifyRoomPosition.
     */
    public TyRoomChangeEvent(boolean modifyRoomPosition) {
        this.modifyRoomPosition = modifyRoomPosition;
    }

    public TyRoomChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, long roomId) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.roomId = roomId;
    }

    /**
     * Only this form fills extensionField; the four-argument form leaves it null.
     */
    public TyRoomChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, long roomId, String extensionField) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.roomId = roomId;
        this.extensionField = extensionField;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getExtensionField() {
        return extensionField;
    }

    public void setExtensionField(String extensionField) {
        this.extensionField = extensionField;
    }

    public boolean isModifyRoomPosition() {
        return modifyRoomPosition;
    }

    public void setModifyRoomPosition(boolean modifyRoomPosition) {
        this.modifyRoomPosition = modifyRoomPosition;
    }

}
