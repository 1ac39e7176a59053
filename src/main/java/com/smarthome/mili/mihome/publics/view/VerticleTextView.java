/*
 * TextView that writes its text top to bottom, one character under the other, centred in its
 * width; it measures to one column of characters.
 */
package com.smarthome.mili.mihome.publics.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Width is the widest single character, rounded up, plus left and right padding. Height is one
 * lineHeight per character plus top and bottom padding, so three characters at a line height of
 * 20.4 give ceil(61.2) = 62 plus padding. resolveSize lets an exact or at-most spec from the
 * parent override either size. Empty text measures to the padding alone.
 */
public class VerticleTextView extends AppCompatTextView {

    public VerticleTextView(Context context) {
        super(context);
    }

    public VerticleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextPaint paint = getPaint();
        CharSequence text = getText();
        float charWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            charWidth = Math.max(charWidth, paint.measureText(text, i, i + 1));
        }
        int width = (int) Math.ceil(charWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(lineHeight() * text.length()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Each character is centred on the middle of the content width, because the paint is switched
     * to centre alignment. The first baseline sits at paddingTop minus the negative ascent, so the
     * first glyph starts at the padding, and each following glyph is one lineHeight lower.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        CharSequence text = getText();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float y = getPaddingTop() - fm.ascent;
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, y, paint);
            y += lineHeight();
        }
    }

    /**
     * Descent minus ascent, without leading; onMeasure and onDraw both use it, so the drawn column
     * fills the measured height.
     */
    private float lineHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
