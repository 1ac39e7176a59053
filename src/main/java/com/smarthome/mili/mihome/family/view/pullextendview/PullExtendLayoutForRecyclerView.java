/*
 * Pull-extend layout whose content is a list: the header can be pulled down once the list is
 * scrolled to its first row.
 */
package com.smarthome.mili.mihome.family.view.pullextendview;

import android.content.Context;
import android.util.AttributeSet;

public class PullExtendLayoutForRecyclerView extends PullExtendLayout {

    public PullExtendLayoutForRecyclerView(Context context) {
        super(context);
    }

    public PullExtendLayoutForRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
