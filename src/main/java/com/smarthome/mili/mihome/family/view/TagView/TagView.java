/*
 * One tag of a TagContainerLayout: its text in a rounded, filled box. The container sets the tag's
 * position and forwards taps and long presses to an OnTagClickListener.
 */
package com.smarthome.mili.mihome.family.view.TagView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TagView extends AppCompatTextView {

    /**
     * TagContainerLayout calls onTagClick and onTagLongClick with the tag's index in the list
     * given to setTags.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private static final int DEFAULT_BACKGROUND = 0xFFE9E9E9;

    /**
     * One drawable per tag, kept so setTagBackgroundColor can recolor it in place.
     */
    private final GradientDrawable background = new GradientDrawable();

    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF4D4D4D);
        setGravity(Gravity.CENTER);
        // One line, so text longer than the width the container allows is cut instead of wrapping.
        setSingleLine(true);
        // Horizontal padding 12 dp and vertical 6 dp: at density 3 that is 36 px and 18 px.
        setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        background.setCornerRadius(15 * density);
        background.setColor(DEFAULT_BACKGROUND);
        setBackground(background);
    }

    public void setTagBackgroundColor(int color) {
        background.setColor(color);
        // Redraws with the changed drawable color.
        invalidate();
    }
}
