/*
 * The scan frame drawn over the camera preview: a centred square with marked corners.
 */
package com.pritatec.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ScanBoxView extends View {

    /**
     * The paint is set to stroke once in the constructor. onDraw then switches its colour and
     * width between the thin outline and the thick corner marks.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The side is two thirds of the shorter dimension and the box is centred horizontally. The top
     * gap is a third of the spare height, so the box sits above centre. For a 900x1600 view: side
     * 600, left 150, top (1600-600)/3 = 333, giving the rect 150,333 to 750,933. Before layout the
     * width and height are 0, so the rect is empty.
     */
    public Rect getScanBoxRect() {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 3;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect box = getScanBoxRect();
        // Each corner mark is an eighth of the side, for example 75 px for a 600 px box.
        int corner = box.width() / 8;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        canvas.drawRect(box, paint);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(6);
        // Eight lines in all, two per corner, each starting at the corner and running inward along
        // one edge.
        canvas.drawLine(box.left, box.top, box.left + corner, box.top, paint);
        canvas.drawLine(box.left, box.top, box.left, box.top + corner, paint);
        canvas.drawLine(box.right, box.top, box.right - corner, box.top, paint);
        canvas.drawLine(box.right, box.top, box.right, box.top + corner, paint);
        canvas.drawLine(box.left, box.bottom, box.left + corner, box.bottom, paint);
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - corner, paint);
        canvas.drawLine(box.right, box.bottom, box.right - corner, box.bottom, paint);
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - corner, paint);
    }
}
