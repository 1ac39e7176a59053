// Stand-in for the smart-home cloud SDK: one action of a toolbar.
package com.calverex.smart.widget.common.toolbar.bean;

import android.view.View;

public class ToolbarBean {
    public final ToolbarActionType type;
    public final int textRes;
    public final TextType textType;
    public final View.OnClickListener listener;

    public ToolbarBean(ToolbarActionType type, int textRes, TextType textType, View.OnClickListener listener) {
        this.type = type;
        this.textRes = textRes;
        this.textType = textType;
        this.listener = listener;
    }
}
