/*
 * Event object for home list changes. Constructors set add, delete, change or refresh flags with a
 * home id or HomeBean, optionally an extensionField, or a commonDev value, and receivers read them
 * through the getters. Flags are not exclusive, and untouched fields keep false, 0, null or -1.
 */
package com.pritatec.smartapp.home.tuya.event;

import com.calverex.smart.home.sdk.bean.HomeBean;

public class TyHomeChangeEvent {
    private boolean isAdd, isDelete, isChange, isRefresh;
    private long homeid;
    private String extensionField;//自定义字段，可接收任意自定义数据

    private HomeBean homeBean;
    /**
     * Defaults to -1 and changes only through the (String, int) constructor or setCommonDev, so
     * every other event reports -1.
     */
    private int commonDev = -1;

    public TyHomeChangeEvent() {
    }

    //刷新家庭列表
    public TyHomeChangeEvent(long homeid, boolean isRefresh) {
        // Argument order decides the meaning: TyHomeChangeEvent(7L, true) sets isRefresh, while
        // TyHomeChangeEvent(true, 7L) sets isAdd; both store homeid 7.
        this.isRefresh = isRefresh;
        this.homeid = homeid;
    }

    public TyHomeChangeEvent(long homeid, boolean isRefresh, String extensionField) {
        this.isRefresh = isRefresh;
        this.homeid = homeid;
        this.extensionField = extensionField;
    }

    //新增家庭时的修改
    public TyHomeChangeEvent(boolean isAdd, long homeid) {
        this.isAdd = isAdd;
        this.homeid = homeid;
    }

    /**
     * With a HomeBean the homeid field is not filled and stays 0; the id is available only through
     * the bean.
     */
    public TyHomeChangeEvent(boolean isAdd, HomeBean homeBean) {
        this.isAdd = isAdd;
        this.homeBean = homeBean;
    }

    public TyHomeChangeEvent(boolean isAdd, HomeBean homeBean, String extensionField) {
        this.isAdd = isAdd;
        this.homeBean = homeBean;
        this.extensionField = extensionField;
    }

    public TyHomeChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, long homeid) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.homeid = homeid;
    }

    public TyHomeChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, long homeid, String extensionField) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.homeid = homeid;
        this.extensionField = extensionField;
    }

    /**
     * Leaves every flag false and homeid 0; only extensionField and commonDev carry data.
     */
    public TyHomeChangeEvent(String extensionField, int commonDev) {
        this.extensionField = extensionField;
        this.commonDev = commonDev;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    public String getExtensionField() {
        return extensionField;
    }

    public void setExtensionField(String extensionField) {
        this.extensionField = extensionField;
    }

    public long getHomeid() {
        return homeid;
    }

    public void setHomeid(long homeid) {
        this.homeid = homeid;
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

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public int getCommonDev() {
        return commonDev;
    }

    public void setCommonDev(int commonDev) {
        this.commonDev = commonDev;
    }
}
