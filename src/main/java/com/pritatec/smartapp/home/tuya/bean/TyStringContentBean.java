/*
 * One row of the bottom select list: its text and a color resource id (0 = default color).
 */
package com.pritatec.smartapp.home.tuya.bean;

public class TyStringContentBean {

    private String textContent;
    private int textColor;

    public TyStringContentBean(String textContent, int textColor) {
        this.textContent = textContent;
        this.textColor = textColor;
    }

    public String getTextContent() {
        return textContent;
    }

    public int getTextColor() {
        return textColor;
    }
}
