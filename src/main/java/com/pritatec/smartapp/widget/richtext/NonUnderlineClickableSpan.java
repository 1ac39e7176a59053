/*
 * Abstract clickable span whose drawing only turns off the underline; super is not called, so the
 * link colour is not applied either.
 */
package com.pritatec.smartapp.widget.richtext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 无下划线点击Span
 */
public abstract class NonUnderlineClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
