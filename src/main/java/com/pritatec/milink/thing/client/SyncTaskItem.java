/*
 * Holds one step of a SyncTask: the command to publish, a description, and the milliseconds to
 * wait after it before the next step. setRest replaces that delay, while addRest adds to it.
 */
package com.pritatec.milink.thing.client;

public class SyncTaskItem {
    private BaseCommand cmd;
    private long rest;
    private String desc;

    public BaseCommand getCmd() {
        return cmd;
    }

    public long getRest() {
        return rest;
    }

    public String getDesc() {
        return desc;
    }

    public SyncTaskItem setCmd(BaseCommand cmd) {
        this.cmd = cmd;
        return this;
    }

    public SyncTaskItem setRest(long rest) {
        this.rest = rest;
        return this;
    }

    public SyncTaskItem addRest(long rest){
        this.rest += rest;
        return this;
    }

    public SyncTaskItem setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
