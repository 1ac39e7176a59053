/*
 * Builds the body of an "add" manager request: a numeric class id plus the object to create.
 * BaseCommand.getPayload serializes that body as the data member, because getData returns the
 * command itself. The static factories pair each ClassId either with the entity as given or with a
 * small map assembled here, so the shape sent on the wire differs by class. As a ManagerCommand it
 * is sent over CoAP only, to the manager path.
 */
package com.pritatec.milink.thing.client;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.entities.DeviceObj;
import com.pritatec.milink.thing.entities.EndpointLinkObj;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.LinkTaskObj;
import com.pritatec.milink.thing.entities.LinkTaskTriggerObj;
import com.pritatec.milink.thing.entities.RoomObj;
import com.pritatec.milink.thing.entities.SceneObj;
import com.pritatec.milink.thing.entities.SceneShowAction;
import com.pritatec.milink.thing.entities.SceneShowObj;
import com.pritatec.milink.thing.enums.ClassId;

import java.util.HashMap;
import java.util.List;

/**
 * cmd "add" 的对应参数
 */
public class AddCommand extends ManagerCommand {

    /**
     * Numeric class id written by either setter; it stays 0 if neither is called.
     */
    @Expose
    private int classid;
    /**
     * Untyped so that each factory can store either an entity or a map here; whatever it holds is
     * serialized as it is.
     */
    @Expose
    private Object obj;

    public AddCommand setClassId(int classId) {
        this.classid = classId;
        return this;
    }

    public AddCommand setClassId(ClassId classId) {
        this.classid = classId.value();
        return this;
    }

    public AddCommand setObj(Object obj) {
        this.obj = obj;
        return this;
    }

    /// 快速建立方法 ///

    public static AddCommand addDevice(DeviceObj device) {
        return new AddCommand()
                .setClassId(ClassId.Device)
                .setObj(device);
    }

    /**
     * Wraps the endpoints with their owning fid in a map with the keys fid and endpoint. The map
     * holds a reference to the caller's array or list, not a copy.
     */
    public static AddCommand addEndpoint(String fid, EndpointObj[] endpoints) {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("fid", fid);
        obj.put("endpoint", endpoints);
        return new AddCommand()
                .setClassId(ClassId.Endpoint)
                .setObj(obj);
    }

    public static AddCommand addEndpoint(String fid, List<? extends EndpointObj> endpoints) {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("fid", fid);
        obj.put("endpoint", endpoints);
        return new AddCommand()
                .setClassId(ClassId.Endpoint)
                .setObj(obj);
    }

    public static AddCommand addScene(SceneObj scene) {
        return new AddCommand()
                .setClassId(ClassId.Scene)
                .setObj(scene);
    }

    public static AddCommand addRoom(RoomObj room) {
        return new AddCommand()
                .setClassId(ClassId.Room)
                .setObj(room);
    }

    public static AddCommand addEndpointLink(EndpointLinkObj el) {
        return new AddCommand()
                .setClassId(ClassId.EndpointLink)
                .setObj(el);
    }

    public static AddCommand addLinkTask(LinkTaskObj linkTask) {
        return new AddCommand()
                .setClassId(ClassId.LinkTask)
                .setObj(linkTask);
    }

    public static AddCommand addLinkTaskTrigger(String id, LinkTaskTriggerObj[] input) {
        // cflag gets one set bit per trigger: 3 triggers give 2^3 - 1 = 7, binary 111. A null
        // input leaves it 0 and sends input as null.
        int cflag = 0;
        if (input != null) {
            cflag = (int) (Math.pow(2, input.length) - 1);
        }
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("id", id);
        obj.put("cflag", cflag);
        obj.put("input", input);
        return new AddCommand()
                .setClassId(ClassId.LinkTaskTrigger)
                .setObj(obj);
    }

    /**
     * Same as the array form, but cflag counts the entries of the list.
     */
    public static AddCommand addLinkTaskTrigger(String id, List<? extends LinkTaskTriggerObj> input) {
        int cflag = 0;
        if (input != null) {
            cflag = (int) (Math.pow(2, input.size()) - 1);
        }
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("id", id);
        obj.put("cflag", cflag);
        obj.put("input", input);
        return new AddCommand()
                .setClassId(ClassId.LinkTaskTrigger)
                .setObj(obj);
    }

    public static AddCommand addSceneShow(SceneShowObj scene) {
        // The scene must be non-null and must carry a non-empty id; otherwise
        // IllegalArgumentException is thrown before anything is built.
        if (TextUtils.isEmpty(scene.getId())) {
            throw new IllegalArgumentException("scene id cannot be empty!");
        }
        SceneShowAction[] dos = scene.getActions();
        // Each action is flattened to its toString form. With no actions, dolist stays null rather
        // than empty, so the payload carries a null list.
        String[] dolist = null;
        if(dos != null) {
            dolist = new String[dos.length];
            for(int i=0; i<dos.length; i++) {
                SceneShowAction action = dos[i];
                dolist[i] = action.toString();
            }
        }
        HashMap<String, Object> sceneAdd = new HashMap<>();
        sceneAdd.put("id", scene.getId());
        sceneAdd.put("dolist", dolist);
        return new AddCommand()
                .setClassId(ClassId.SceneShow)
                .setObj(sceneAdd);
    }

    @Override
    String getCmd() {
        return "add";
    }

    @Override
    Object getData() {
        return this;
    }
}
