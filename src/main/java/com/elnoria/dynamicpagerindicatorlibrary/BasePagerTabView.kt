/*
 * A centered horizontal LinearLayout tab whose only child is the view returned by the subclass's
 * onCreateTabView.
 */
package com.elnoria.dynamicpagerindicatorlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

abstract class BasePagerTabView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IPagerTabView {

    init {
        gravity = Gravity.CENTER
        // This runs during construction, before any subclass property is initialized.
        addView(onCreateTabView(context))
    }

}
