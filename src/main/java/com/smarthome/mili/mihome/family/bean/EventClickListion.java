/*
 * Event object describing a click: a code, a message, a list position and the clicked View, all
 * set by the constructor, plus an action string and two item indices set separately.
 */
package com.smarthome.mili.mihome.family.bean;

import android.view.View;

public class EventClickListion {
    private View view;
    private int code;
    private String message;
    private String action = "";
    private int position;

    /**
     * Not set by the constructor; they stay 0 until setItemChild or setItemFather is called.
     */
    private int itemChild = 0;
    private int itemFather = 0;


    public EventClickListion(int code, String message, int position, View view) {
        this.code = code;
        this.message = message;
        this.position = position;
        this.view = view;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getItemChild() {
        return itemChild;
    }

    public void setItemChild(int itemChild) {
        this.itemChild = itemChild;
    }

    public int getItemFather() {
        return itemFather;
    }

    public void setItemFather(int itemFather) {
        this.itemFather = itemFather;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Despite the name, getViewId and setViewId read and write the View object itself, not an id.
     */
    public View getViewId() {
        return view;
    }

    public void setViewId(View viewId) {
        this.view = viewId;
    }
}
