/*
 * Full-height grid for rows of an outer list; the same view as family.view.MyGridView.
 */
package com.smarthome.mili.mihome.publics.view;

import android.content.Context;
import android.util.AttributeSet;

import com.smarthome.mili.mihome.family.view.MyGridView;

public class MyGridViewPublic extends MyGridView {

    public MyGridViewPublic(Context context) {
        super(context);
    }

    public MyGridViewPublic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
