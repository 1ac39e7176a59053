/*
 * Ties two device id strings to the image, background layout and status text views of one list
 * item, keeping them together so they can be looked up and changed as one. It is a plain holder:
 * the constructor stores all five values, and each has a getter and setter.
 */
package com.smarthome.mili.mihome.family.bean;

import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.mili.mihome.family.view.MyLinearLayout;

public class ObjLockAdaptView {
    private String devid;
    private String devidLock;
    /**
     * The three views are held by strong references, so they stay reachable for as long as this
     * object is. ObjLockClick, by contrast, wraps its View in a WeakReference.
     */
    private ImageView itemDevicePriImg;
    private MyLinearLayout itemDevicePriBg;
    private TextView itemDevicePriSts;

    public ObjLockAdaptView(String devid, String devidLock, ImageView itemDevicePriImg,
          MyLinearLayout itemDevicePriBg, TextView itemDevicePriSts) {
        this.devid = devid;
        this.devidLock = devidLock;
        this.itemDevicePriImg = itemDevicePriImg;
        this.itemDevicePriBg = itemDevicePriBg;
        this.itemDevicePriSts = itemDevicePriSts;
    }

    public String getDevidLock() {
        return devidLock;
    }

    public void setDevidLock(String devidLock) {
        this.devidLock = devidLock;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public ImageView getItemDevicePriImg() {
        return itemDevicePriImg;
    }

    public void setItemDevicePriImg(ImageView itemDevicePriImg) {
        this.itemDevicePriImg = itemDevicePriImg;
    }

    public MyLinearLayout getItemDevicePriBg() {
        return itemDevicePriBg;
    }

    public void setItemDevicePriBg(MyLinearLayout itemDevicePriBg) {
        this.itemDevicePriBg = itemDevicePriBg;
    }

    public TextView getItemDevicePriSts() {
        return itemDevicePriSts;
    }

    public void setItemDevicePriSts(TextView itemDevicePriSts) {
        this.itemDevicePriSts = itemDevicePriSts;
    }
}
