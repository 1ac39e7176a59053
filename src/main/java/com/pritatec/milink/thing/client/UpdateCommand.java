/*
 * Builds "update" management commands that pair a class id with the object to update, and
 * serializes the command instance itself as the payload. Each static factory picks the class id
 * for its entity type. Some factories send the entity directly, while endpoint, link-task-trigger
 * and scene-show updates wrap their values in a map keyed with the names the payload expects.
 */
package com.pritatec.milink.thing.client;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.entities.DeviceObj;
import com.pritatec.milink.thing.entities.EndpointLinkObj;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.LinkTaskObj;
import com.pritatec.milink.thing.entities.LinkTaskTriggerObj;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.entities.RoomObj;
import com.pritatec.milink.thing.entities.SceneObj;
import com.pritatec.milink.thing.entities.SceneShowAction;
import com.pritatec.milink.thing.entities.SceneShowObj;
import com.pritatec.milink.thing.enums.ClassId;

import java.util.HashMap;
import java.util.List;

public class UpdateCommand extends ManagerCommand{

    @Expose private Object obj;
    @Expose private int classid;

    public UpdateCommand setClassId(int classid){
        this.classid = classid;
        return this;
    }

    public UpdateCommand setClassId(ClassId classId){
        this.classid = classId.value();
        return this;
    }

    public UpdateCommand setObj(Object obj){
        this.obj = obj;
        return this;
    }

    @Override
    String getCmd() {
        return "update";
    }

    @Override
    Object getData() {
        return this;
    }

    public static UpdateCommand updateNetDevice(NetDeviceObj obj){
        return new UpdateCommand().setClassId(ClassId.NetDevice).setObj(obj);
    }

    public static UpdateCommand updateDevice(DeviceObj obj){
        return new UpdateCommand().setClassId(ClassId.Device).setObj(obj);
    }

    /**
     * Endpoint updates are sent with the parent device id under "fid" and the endpoint array under
     * "endpoint". The list overload below builds the same map.
     */
    public static UpdateCommand updateEndpoint(String devid, EndpointObj[] obj){
        HashMap<String, Object> map = new HashMap<>();
        map.put("fid", devid);
        map.put("endpoint", obj);
        return new UpdateCommand().setClassId(ClassId.Endpoint).setObj(map);
    }

    public static UpdateCommand updateEndpoint(String devid, List<? extends EndpointObj> obj){
        HashMap<String, Object> map = new HashMap<>();
        map.put("fid", devid);
        map.put("endpoint", obj);
        return new UpdateCommand().setClassId(ClassId.Endpoint).setObj(map);
    }

    public static UpdateCommand updateScene(SceneObj obj){
        return new UpdateCommand().setClassId(ClassId.Scene).setObj(obj);
    }

    public static UpdateCommand updateRoom(RoomObj obj){
        return new UpdateCommand().setClassId(ClassId.Room).setObj(obj);
    }

    public static UpdateCommand updateEndpointLink(EndpointLinkObj obj){
        return new UpdateCommand().setClassId(ClassId.EndpointLink).setObj(obj);
    }

    public static UpdateCommand updateLinkTask(LinkTaskObj obj){
        return new UpdateCommand().setClassId(ClassId.LinkTask).setObj(obj);
    }

    public static UpdateCommand updateLinkTaskTrigger(String taskid, LinkTaskTriggerObj[] obj){
        // cflag sets one bit per trigger, 2^n − 1. Three triggers give 8 − 1 = 7 (binary 111), and
        // an empty array gives 0. A null array also gives 0, and "input" then stays null.
        int cflag = obj == null ? 0 : (int) (Math.pow(2, obj.length) - 1);

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", taskid);
        map.put("cflag", cflag);
        map.put("input", obj);
        return new UpdateCommand().setClassId(ClassId.LinkTaskTrigger).setObj(map);
    }

    /**
     * Builds the same map as the array overload, with the bit count taken from the list size.
     */
    public static UpdateCommand updateLinkTaskTrigger(String taskid, List<? extends LinkTaskTriggerObj> obj){
        int cflag = obj == null ? 0 : (int) (Math.pow(2, obj.size()) - 1);

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", taskid);
        map.put("cflag", cflag);
        map.put("input", obj);
        return new UpdateCommand().setClassId(ClassId.LinkTaskTrigger).setObj(map);
    }

    /**
     * Only the scene id and its actions are sent, and every other SceneShowObj field is ignored.
     * An empty or null id throws IllegalArgumentException before anything is built.
     */
    public static UpdateCommand updateSceneShow(SceneShowObj obj){
        if(TextUtils.isEmpty(obj.getId())){
            throw new IllegalArgumentException("scene id cannot be empty!");
        }

        // Each action becomes one dolist entry through its own toString, keeping the action order.
        // When there is no actions array, dolist is stored as null rather than as an empty array.
        SceneShowAction[] actions = obj.getActions();
        String[] dolist = null;
        if(actions != null){
            dolist = new String[actions.length];
            for(int i = 0 ; i < actions.length; i++){
                dolist[i] = actions[i].toString();
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", obj.getId());
        map.put("dolist", dolist);
        return new UpdateCommand().setClassId(ClassId.SceneShow).setObj(map);
    }
}
