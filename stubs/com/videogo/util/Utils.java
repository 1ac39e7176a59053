// Stand-in for the Ezviz camera SDK: layout helper for the play view.
package com.videogo.util;

import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class Utils {
    public static RelativeLayout.LayoutParams getPlayViewLp(double ratio, int orientation, int localWidth, int localHeight,
                                                            int screenWidth, int screenHeight) {
        int width = orientation == Configuration.ORIENTATION_PORTRAIT ? localWidth : screenWidth;
        int height = orientation == Configuration.ORIENTATION_PORTRAIT ? localHeight : screenHeight;
        if (ratio > 0) {
            if (height / (double) width > ratio) height = (int) (width * ratio);
            else width = (int) (height / ratio);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }
}
