/*
 * PullExtendLayout under the name the list pages' layouts use; it adds nothing to it.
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
