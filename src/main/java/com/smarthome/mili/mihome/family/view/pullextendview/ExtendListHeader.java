/*
 * Header of a pull-extend layout: a strip holding one RecyclerView (the caller sets its layout
 * manager and adapter) that appears when the page is pulled down.
 */
package com.smarthome.mili.mihome.family.view.pullextendview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ExtendListHeader extends FrameLayout {

    private final RecyclerView recyclerView;

    public ExtendListHeader(Context context) {
        this(context, null);
    }

    public ExtendListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        recyclerView.setPadding(pad, pad, pad, pad);
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
