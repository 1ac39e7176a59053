/*
 * Main and secondary network device kinds, whose getId values are 1 and 2.
 */
package com.pritatec.milink.https.data;

public enum NetDevType {
    NET_DEV_MAIN(1),//主网络设备
    NET_DEV_SUB(2);//次网络设备

    private int id;

    NetDevType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
