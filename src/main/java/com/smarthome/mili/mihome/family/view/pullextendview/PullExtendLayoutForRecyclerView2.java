/*
 * List pull-extend layout for the Tuya room tab: it also exposes whether the header is shown, which
 * the tab reads while the finger moves, and a second close call the tab uses mid-gesture.
 */
package com.smarthome.mili.mihome.family.view.pullextendview;

import android.content.Context;
import android.util.AttributeSet;

public class PullExtendLayoutForRecyclerView2 extends PullExtendLayoutForRecyclerView {

    public boolean isShowHead;

    public PullExtendLayoutForRecyclerView2(Context context) {
        super(context);
    }

    public PullExtendLayoutForRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnShowHeadListion(OnShowHeadListion listion) {
        super.setOnShowHeadListion(show -> {
            isShowHead = show;
            if (listion != null) {
                listion.isShowHeadListion(show);
            }
        });
    }

    public void closeExtendHeadAndFooter2() {
        closeExtendHeadAndFooter();
    }
}
