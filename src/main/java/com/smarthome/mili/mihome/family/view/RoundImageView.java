/*
 * Clips the image to a path with 30 px corners on every draw before the normal ImageView drawing.
 * The path rounds the top-left and top-right corners, while the bottom quadTo calls end on the
 * corner point itself and leave those corners square.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    /**
     * Reused across frames and reset before each rebuild, so segments from earlier frames do not
     * pile up.
     */
    private Path mPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoundImageView(Context context) {
        this(context, null);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    /**
     * Below API 18, clipPath is not supported on hardware-accelerated canvases, so the view
     * switches to a software layer.
     */
    private void init() {
        // API 18 以下使用软件层绘制
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int radiusAngle = 30;
        // If either side is 30 px or less, the path is skipped and the image draws unclipped.
        if (width > radiusAngle && height > radiusAngle) {
            mPath.reset();
            mPath.moveTo(radiusAngle, 0);
            mPath.lineTo(width - radiusAngle, 0);
            // A quadratic curve with its control point on the corner rounds the top-right, running
            // from (width-30, 0) to (width, 30).
            mPath.quadTo(width, 0, width, radiusAngle);
            mPath.lineTo(width, height - radiusAngle);
            mPath.quadTo(width, height, width, height);
            mPath.lineTo(radiusAngle, height);
            mPath.quadTo(0, height, 0, height);
            mPath.lineTo(0, radiusAngle);
            mPath.quadTo(0, 0, radiusAngle, 0);

            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
