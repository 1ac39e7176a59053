/*
 * Event object for home member changes, holding add, delete and change flags, a member id and an
 * optional free-form extensionField.
 */
package com.pritatec.smartapp.home.tuya.event;

public class TyMemberChangeEvent {
    private boolean isAdd, isDelete, isChange;
    private long memberId;
    private String extensionField;//自定义字段，可接收任意自定义数据

    public TyMemberChangeEvent() {
    }

    /**
     * Sets only isAdd and memberId while isDelete and isChange stay false, so (true, 3L) reads as
     * an add of member 3.
     */
    public TyMemberChangeEvent(boolean isAdd, long memberId) {
        this.isAdd = isAdd;
        this.memberId = memberId;
    }

    /**
     * The flags are copied as given and may all be true or all false; nothing here checks that
     * exactly one is set.
     */
    public TyMemberChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, long memberId) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.memberId = memberId;
    }

    /**
     * Only this constructor fills extensionField; the other forms leave it null.
     */
    public TyMemberChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, long memberId, String extensionField) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.memberId = memberId;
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

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getExtensionField() {
        return extensionField;
    }

    public void setExtensionField(String extensionField) {
        this.extensionField = extensionField;
    }
}
