/*
 * Fluent helper that styles the first match of a searched substring. searchText() picks the range,
 * setTextColor() and setClickSpan() add spans over it, and build() returns the styled text.
 */
package com.pritatec.smartapp.widget.richtext;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

public class SpannableStringBuilder {

    private String mSource;

    private SpannableString mSpannableString;

    /**
     * -1 means no range; both setters do nothing until searchText() finds a match.
     */
    private int mStart = -1;
    private int mEnd = -1;

    public SpannableStringBuilder(CharSequence source) {
        mSource = source.toString();
        mSpannableString = new SpannableString(mSource);
    }

    /**
     * Only the first occurrence is used. For the source "Agree to Terms", searchText("Terms")
     * gives mStart 9 and mEnd 14; text that is not found gives mStart -1.
     */
    public SpannableStringBuilder searchText(String text) {
        mStart = mSource.indexOf(text);
        mEnd = mStart + text.length();
        return this;
    }

    public SpannableStringBuilder setTextColor(int color) {
        if (mStart >= 0 && mEnd >= mStart) {
            mSpannableString.setSpan(new ForegroundColorSpan(color), mStart, mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder setClickSpan(android.text.style.ClickableSpan clickSpan) {
        if (mStart >= 0 && mEnd >= mStart) {
            mSpannableString.setSpan(clickSpan, mStart, mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Returns the same instance the setters keep changing, not a copy.
     */
    public SpannableString build() {
        return mSpannableString;
    }
}
