/*
 * Builds "devset" control requests that get, set or delete a configuration item on a device. The
 * sub-command, object type and object id say what to act on, and attr carries one CtrlArgs or a
 * list of them. Most factories parse an endpoint id into a device id and a key that goes into
 * attr. devSetNo instead packs a whole list of values into one hex string. getData returns the
 * command itself, so these fields become the data member of the payload.
 */
package com.pritatec.milink.thing.client;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.entities.CtrlArgs;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.enums.ValType;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.util.ByteUtils;

import java.util.Collections;
import java.util.List;

/**
 * cmd "devset" 的对应参数
 */
public class DevSetCommand extends CtrlCommand {
    /**
     * 获取某项配置项
     */
    public static final String GET = "get";
    /**
     * 设置某项配置项
     */
    public static final String SET = "set";
    /**
     * 删除某项配置项
     */
    public static final String DEL = "del";

    @Expose
    private String devid;
    @Expose
    private String cmd;
    /**
     * Filled by setClassId, so the class id travels under the name objtype in this command.
     */
    @Expose
    private int objtype;
    @Expose
    private String objid;
    @Expose
    private Object attr;
    /**
     * Boxed so that an unset limit or page stays null rather than 0.
     */
    @Expose
    private Integer limit;
    @Expose
    private Integer page;

    public DevSetCommand setDevId(String devId) {
        this.devid = devId;
        return this;
    }

    public DevSetCommand setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public DevSetCommand setClassId(int classid) {
        this.objtype = classid;
        return this;
    }

    public DevSetCommand setClassId(ClassId classId) {
        return setClassId(classId.value());
    }

    public DevSetCommand setObjId(String objid) {
        this.objid = objid;
        return this;
    }

    public DevSetCommand setAttr(CtrlArgs args) {
        this.attr = args;
        return this;
    }

    public DevSetCommand setAttr(List<CtrlArgs> args) {
        this.attr = args;
        return this;
    }

    public DevSetCommand setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public DevSetCommand setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * 设置设备端场景
     *
     * @param sceneId    场景 id
     * @param endpointId 设备端 epid
     * @param args       控制参数
     */
    public static DevSetCommand devSetScene(String sceneId, String endpointId, CtrlArgs args) {
        // The device id comes from the parsed endpoint id. Unlike the delete form, attr is the
        // caller's args and no endpoint key is added.
        EndpointId epI = EndpointId.parse(endpointId);
        String devId = epI.getObjId();
        return new DevSetCommand()
                .setDevId(devId)
                .setCmd(SET)
                .setClassId(ClassId.Scene)
                .setObjId(sceneId)
                .setAttr(args);
    }

    /**
     * 删除设备端场景
     *
     * @param sceneId    场景 id
     * @param endpointId 设备端 epid
     */
    public static DevSetCommand devDelScene(String sceneId, String endpointId) {
        EndpointId epI = EndpointId.parse(endpointId);
        String devId = epI.getObjId();
        String endpointKey = epI.getKey();
        // The endpoint key is the only attribute and names the endpoint the delete applies to.
        CtrlArgs args = new CtrlArgs().setKey(endpointKey);
        return new DevSetCommand()
                .setDevId(devId)
                .setCmd(DEL)
                .setClassId(ClassId.Scene)
                .setObjId(sceneId)
                .setAttr(args);
    }

    /**
     * 设置设备端组
     *
     * @param endpointId 设备端 epid
     * @param groupId    对应组 id
     */
    public static DevSetCommand devSetGroup(String endpointId, int groupId) {
        EndpointId epI = EndpointId.parse(endpointId);
        String devId = epI.getObjId();
        String endpointKey = epI.getKey();
        CtrlArgs args = new CtrlArgs().setKey(endpointKey);
        // Only the low 16 bits are kept, sent as a decimal string: 65537 becomes "1" and -1
        // becomes "65535".
        String obj = Integer.toString(groupId & 0x0000FFFF);
        return new DevSetCommand()
                .setDevId(devId)
                .setCmd(SET)
                .setClassId(ClassId.Group)
                .setObjId(obj)
                .setAttr(args);
    }

    /**
     * 删除设备端组
     *
     * @param endpointId 设备端 epid
     * @param groupId    对应组 id
     */
    public static DevSetCommand devDelGroup(String endpointId, int groupId) {
        EndpointId epI = EndpointId.parse(endpointId);
        String devId = epI.getObjId();
        String endpointKey = epI.getKey();
        CtrlArgs args = new CtrlArgs().setKey(endpointKey);
        String obj = Integer.toString(groupId & 0x0000FFFF);
        return new DevSetCommand()
                .setDevId(devId)
                .setCmd(DEL)
                .setClassId(ClassId.Group)
                .setObjId(obj)
                .setAttr(args);
    }

    /**
     * 按 key 排序一组控制参数，并编码为 hex 值下发
     *
     * @param devId 设备 id
     * @param args  控制参数列表（属性id，值）
     */
    public static DevSetCommand devSetNo(String devId, List<CtrlArgs> args) {
        // Sorts the caller's list in place by key read as an integer. Keys or values that are not
        // integers throw NumberFormatException.
        Collections.sort(args, (lhs, rhs) -> {
            int l = Integer.parseInt(lhs.getKey());
            int r = Integer.parseInt(rhs.getKey());
            return l - r;
        });
        // The layout is a count byte, then three bytes per entry: its position after sorting, the
        // value's low byte and its high byte. For example, keys 5 and 2 with values 300 and 1 sort
        // to [2:1, 5:300] and give the bytes 02 00 01 00 01 2C 01.
        byte[] hex = new byte[3 * args.size() + 1];
        hex[0] = (byte) args.size();
        for (int i = 0; i < args.size(); i++) {
            hex[i * 3 + 1] = (byte) i;
            int value = Integer.parseInt(args.get(i).getValue());
            hex[i * 3 + 2] = (byte) (value & 0x000000FF);
            hex[i * 3 + 3] = (byte) ((value >> 8) & 0x000000FF);
        }
        // No object id is set in this form; the hex string is the only attribute.
        return new DevSetCommand()
                .setDevId(devId)
                .setCmd(SET)
                .setClassId(ClassId.SceneShow)
                .setAttr(new CtrlArgs().setValType(ValType.HEX).setValue(ByteUtils.toHexString(hex)));
    }

    @Override
    String getCmd() {
        return "devset";
    }

    @Override
    Object getData() {
        return this;
    }
}
