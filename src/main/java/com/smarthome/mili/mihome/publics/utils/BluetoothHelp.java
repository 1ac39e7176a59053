/*
 * Keeps a lazily created BluetoothHelp in an instance field and offers an init method with an
 * empty body.
 */
package com.smarthome.mili.mihome.publics.utils;

public class BluetoothHelp {
    private BluetoothHelp single;

    public BluetoothHelp getInstance() {
        if (single == null){
            single=new BluetoothHelp();
        }
        return single;
    }

    public void init(){
    }
}
