/*
 * Keeps a lazily created BluetoothHelp in a static field and offers an init method with an
 * empty body.
 */
package com.smarthome.mili.mihome.publics.utils;

public class BluetoothHelp {
    private static BluetoothHelp single;

    public BluetoothHelp getInstance() {
        if (single == null){
            single=new BluetoothHelp();
        }
        return single;
    }

    public void init(){
    }
}
