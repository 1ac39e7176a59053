// Stand-in for SmartRefreshLayout 1.0.x constant.SpinnerStyle (not served): how a header/footer moves with the pull.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront
}
