/*
 * Carries the state for one click on a device item: the clicked View, the ObjDevice behind it, and
 * the item's background, image and status views. Only the clicked View is held weakly; the other
 * references are strong.
 */
package com.smarthome.mili.mihome.family.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.mili.mihome.family.view.MyLinearLayout;

import java.lang.ref.WeakReference;

public class ObjLockClick {
    /**
     * Wrapped in a WeakReference, so getView().get() returns null once the View has been
     * collected, and callers have to check the result before use.
     */
    private WeakReference<View> view;
    private ObjDevice item;
    private MyLinearLayout itemDevicePriBg;
    private ImageView itemDevicePriImg;
    private TextView itemDevicePriSts;

    public ObjLockClick(MyLinearLayout itemDevicePriBg, ImageView itemDevicePriImg,
                        TextView itemDevicePriSts, View view,ObjDevice item) {
        this.itemDevicePriBg = itemDevicePriBg;
        this.itemDevicePriImg = itemDevicePriImg;
        this.itemDevicePriSts = itemDevicePriSts;
        this.view = new WeakReference<View>(view);
        this.item = item;
    }

    /**
     * Leaves view itself null rather than an empty WeakReference, so getView() returns null until
     * setView is called.
     */
    public ObjLockClick() {

    }

    public MyLinearLayout getItemDevicePriBg() {
        return itemDevicePriBg;
    }

    public void setItemDevicePriBg(MyLinearLayout itemDevicePriBg) {
        this.itemDevicePriBg = itemDevicePriBg;
    }

    public ImageView getItemDevicePriImg() {
        return itemDevicePriImg;
    }

    public void setItemDevicePriImg(ImageView itemDevicePriImg) {
        this.itemDevicePriImg = itemDevicePriImg;
    }

    public TextView getItemDevicePriSts() {
        return itemDevicePriSts;
    }

    public void setItemDevicePriSts(TextView itemDevicePriSts) {
        this.itemDevicePriSts = itemDevicePriSts;
    }

    public WeakReference<View> getView() {
        return view;
    }

    /**
     * Wraps the given View in a fresh WeakReference on every call, so the getter returns a
     * different reference object from the one set before.
     */
    public void setView(View view) {
        this.view = new WeakReference<View>(view);
    }

    public ObjDevice getItem() {
        return item;
    }

    public void setItem(ObjDevice item) {
        this.item = item;
    }
}
