// Stand-in for DynamicPagerIndicator's IPagerTabView (not served): a tab view builds its content view.
package com.elnoria.dynamicpagerindicatorlibrary;

import android.content.Context;
import android.view.View;

public interface IPagerTabView {
    View onCreateTabView(Context context);
}
