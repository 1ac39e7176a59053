// Stand-in for SmartRefreshLayout 1.0.x footer.ClassicsFooter (not served): a centred "Loading..." line.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        // Fixed text in this stub; the library's footer changes its text with the pull state.
        setText("Loading...");
    }

    @Override
    public View getView() {
        return this;
    }
}
