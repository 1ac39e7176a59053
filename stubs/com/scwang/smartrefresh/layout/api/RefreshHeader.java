// Stand-in for SmartRefreshLayout 1.0.x api.RefreshHeader (not served): a view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
