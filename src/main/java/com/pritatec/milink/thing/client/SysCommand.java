/*
 * Builds system-level commands addressed through the "sys" CoAP path, each one a command name plus
 * a key-value data map. The static factories fill in the name and the keys each operation expects,
 * and putData calls can add more. A later put with the same key overwrites the earlier one, and
 * null values are stored as given.
 */
package com.pritatec.milink.thing.client;

import java.util.HashMap;

public class SysCommand extends BaseCommand{

    private String cmd;
    private HashMap<String, Object> data;

    public SysCommand(){
        data = new HashMap<>();
        // Every system command, including subclasses, is given communication priority 16 in its
        // constructor.
        super.setComPriority(16);
    }

    public SysCommand setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public SysCommand putData(String key, Object val){
        data.put(key, val);
        return this;
    }

    @Override
    String getCmd() {
        return this.cmd;
    }

    @Override
    HashMap<String, Object> getData() {
        // The live map is returned, so later putData calls on the same instance still change what
        // a holder of the map sees.
        return data;
    }

    @Override
    String getCoapPath() {
        return "sys";
    }

    /**
     * System commands provide no MQTT path.
     */
    @Override
    String getMqttPath() {
        return null;
    }

    // 入网命令
    public static SysCommand setmesh(String devid, int flag, Long timeout){
        return new SysCommand().setCmd("setmesh")
                .putData("devid", devid)
                .putData("flag", flag)
                .putData("timeout", timeout);
    }

    // 设置地址命令
    public static SysCommand setaddr(String devid, String addr){
        return new SysCommand().setCmd("setaddr")
                .putData("devid", devid)
                .putData("addr", addr);
    }

    // 获取设备信息命令
    public static SysCommand getDevInfo(String devid){
        return new SysCommand().setCmd("getdevinfo").putData("devid", devid);
    }

    // 重启命令
    public static SysCommand reset(String devid){
        return new SysCommand().setCmd("reset").putData("devid", devid);
    }

    // 出厂恢复命令
    public static SysCommand factory(String devid){
        return new SysCommand().setCmd("factory").putData("devid", devid);
    }

    // 数据恢复命令
    public static SysCommand restore(String devid){
        // Restore sends the command name "cleardata", not "restore".
        return new SysCommand().setCmd("cleardata").putData("devid", devid);
    }

    // 升级命令
    public static SysCommand upgrade(String ver, int vertype, String url, String md5, String innerid, int force){
        return new SysCommand().setCmd("upgrade")
                .putData("ver", ver)
                .putData("vertype", vertype)
                .putData("url", url)
                .putData("md5", md5)
                .putData("innerid", innerid)
                .putData("force", force);
    }
}
