/*
 * Event object for scene changes in several independent shapes: add, delete and change flags with
 * a scene id or SceneBean, SDK add and edit flags, or a scene-control flag with a dp value. It
 * also holds a process-wide static flag that getSceneJumpRequest raises each time a caller takes
 * the jump request code.
 */
package com.pritatec.smartapp.home.tuya.event;

import com.calverex.smart.home.sdk.bean.scene.SceneBean;

/**
 * @ClassName TySceneChangeEvent
 * @Description 场景更新事件回调类
 */
public class TySceneChangeEvent {
    private boolean isAdd, isDelete, isChange;
    private String sceneid, dp;
    private String extensionField;//自定义字段，可接收任意自定义数据
    /**
     * Only the (boolean, boolean, String) constructor sets isSdkAdd and isSdkEdit, and only
     * (boolean, String, String) sets isSceneControl and dp.
     */
    private boolean isSdkAdd, isSdkEdit, isSceneControl = false;

    public TySceneChangeEvent() {
    }

    /**
     * A bare null second argument matches both this and the (boolean, String) overload and fails
     * to compile without a cast.
     */
    public TySceneChangeEvent(boolean isAdd, SceneBean sceneBean) {
        this.isAdd = isAdd;
        this.sceneBean = sceneBean;
    }

    public TySceneChangeEvent(boolean isAdd, SceneBean sceneBean, String extensionField) {
        this.isAdd = isAdd;
        this.sceneBean = sceneBean;
        this.extensionField = extensionField;
    }

    public TySceneChangeEvent(boolean isAdd, String sceneid) {
        this.isAdd = isAdd;
        this.sceneid = sceneid;
    }

    public TySceneChangeEvent(boolean isSdkAdd, boolean isSdkEdit, String sceneid) {
        this.isSdkAdd = isSdkAdd;
        this.isSdkEdit = isSdkEdit;
        this.sceneid = sceneid;
    }

    public TySceneChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, String sceneid) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.sceneid = sceneid;
    }

    /**
     * Differs from (boolean, boolean, String) by a String second argument, so (true, "s1", "d")
     * sets isSceneControl, sceneid s1 and dp d.
     */
    public TySceneChangeEvent(boolean isSceneControl, String sceneid, String dp) {
        this.isSceneControl = isSceneControl;
        this.sceneid = sceneid;
        this.dp = dp;
    }

    /**
     * Declared after the constructors but, as an instance field, it already exists before any
     * constructor body runs.
     */
    private SceneBean sceneBean;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public SceneBean getSceneBean() {
        return sceneBean;
    }

    public void setSceneBean(SceneBean sceneBean) {
        this.sceneBean = sceneBean;
    }

    public String getExtensionField() {
        return extensionField;
    }

    public void setExtensionField(String extensionField) {
        this.extensionField = extensionField;
    }

    public String getSceneid() {
        return sceneid;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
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

    public boolean isSdkAdd() {
        return isSdkAdd;
    }

    public void setSdkAdd(boolean sdkAdd) {
        isSdkAdd = sdkAdd;
    }

    public boolean isSdkEdit() {
        return isSdkEdit;
    }

    public void setSdkEdit(boolean sdkEdit) {
        isSdkEdit = sdkEdit;
    }

    public boolean isSceneControl() {
        return isSceneControl;
    }

    public void setSceneControl(boolean sceneControl) {
        isSceneControl = sceneControl;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    /**
     * 新增场景后是否刷新场景列表的标记，获取跳转请求码时置为 true
     */
    public static boolean isAddSceneRefresh = true;

    /**
     * Returns the same constant on every call and sets the static isAddSceneRefresh back to true,
     * a value shared by all instances and callers.
     */
    public static int getSceneJumpRequest() {
        isAddSceneRefresh = true;
        return 909;
    }
}
