// Stand-in for SmartRefreshLayout 1.0.x header.ClassicsHeader (not served): a centred "Refreshing..." line.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        // Fixed text in this stub; the library's header changes its text with the pull state.
        setText("Refreshing...");
    }

    @Override
    public View getView() {
        return this;
    }
}
