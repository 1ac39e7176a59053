/*
 * LinearLayoutManager used by the Tuya lists.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Adds no behaviour to LinearLayoutManager: only this three-argument constructor exists, passing
 * its arguments through unchanged.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
