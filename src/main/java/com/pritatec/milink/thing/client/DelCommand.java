/*
 * Builds the body of a "del" manager request: a numeric class id and the id of the object to
 * remove. The body becomes the data member because getData returns the command itself. Each
 * factory pairs one ClassId with the given id and nothing else. The request goes over CoAP only,
 * to the manager path.
 */
package com.pritatec.milink.thing.client;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.ClassId;

/**
 * cmd "del" 的对应参数
 */
public class DelCommand extends ManagerCommand {

    /**
     * Stays 0 if no setter is called.
     */
    @Expose
    private int classid;
    /**
     * Taken as given; neither the setter nor the factories check the id.
     */
    @Expose
    private String objid;

    public DelCommand setClassId(int classId) {
        this.classid = classId;
        return this;
    }

    public DelCommand setClassId(ClassId classId) {
        this.classid = classId.value();
        return this;
    }

    public DelCommand setObjId(String objId) {
        this.objid = objId;
        return this;
    }

    /// 快速建立方法 ///

    public static DelCommand delDevice(String devId) {
        return new DelCommand()
                .setClassId(ClassId.Device)
                .setObjId(devId);
    }

    public static DelCommand delEndpoint(String endpointId) {
        return new DelCommand()
                .setClassId(ClassId.Endpoint)
                .setObjId(endpointId);
    }

    public static DelCommand delScene(String sceneId) {
        return new DelCommand()
                .setClassId(ClassId.Scene)
                .setObjId(sceneId);
    }

    public static DelCommand delRoom(String roomId) {
        return new DelCommand()
                .setClassId(ClassId.Room)
                .setObjId(roomId);
    }

    public static DelCommand delEndpointLink(String elId) {
        return new DelCommand()
                .setClassId(ClassId.EndpointLink)
                .setObjId(elId);
    }

    public static DelCommand delLinkTask(String taskId) {
        return new DelCommand()
                .setClassId(ClassId.LinkTask)
                .setObjId(taskId);
    }

    /**
     * Takes only the trigger id, whereas adding triggers sends an id, a cflag and an input list.
     */
    public static DelCommand delLinkTaskTrigger(String trigId) {
        return new DelCommand()
                .setClassId(ClassId.LinkTaskTrigger)
                .setObjId(trigId);
    }

    public static DelCommand delSceneShow(String sceneId) {
        return new DelCommand()
                .setClassId(ClassId.SceneShow)
                .setObjId(sceneId);
    }

    @Override
    String getCmd() {
        return "del";
    }

    @Override
    Object getData() {
        return this;
    }
}
