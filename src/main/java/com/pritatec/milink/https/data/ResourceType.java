/*
 * Resource kinds for icons, names, device configuration and file download; getId returns 1 to 7,
 * one above each constant's ordinal.
 */
package com.pritatec.milink.https.data;

public enum ResourceType{
    ICON_ROOM(1),       // 房间图标
    ICON_SCENE(2),      // 场景图标
    ICON_DEVICE(3),     // 设备图标
    NAME_ROOM(4),       // 房间名称
    NAME_SCENE(5),      // 场景名称
    MODIFIER_DEVICE(6), // 设备配置
    FILE(7);            // 文件下载
    private int id;

    ResourceType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
