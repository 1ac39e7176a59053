/*
 * Fills its area with translucent black, draws its children over it, then clears a transparent
 * hole over the child with id view_white_pos; setBgAlpha changes the dim and redraws.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;

public class GuidePageShadeView extends RelativeLayout {

    private float bgAlpha = 0.8f;

    public GuidePageShadeView(Context context) {
        super(context);
    }

    public GuidePageShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidePageShadeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawARGB((int) (bgAlpha * 255), 0, 0, 0);
        super.dispatchDraw(canvas);
        View viewWhitePos = findViewById(R.id.view_white_pos);
        if (viewWhitePos != null) {
            int[] pos = new int[2];
            viewWhitePos.getLocationOnScreen(pos);
            // Screen coordinates are moved up by the status-bar height to map them onto this
            // view's canvas, which assumes the view starts just below the status bar.
            canvas.clipRect(new Rect(
                    pos[0],
                    pos[1] - StatusBarUtil.getStatusBarHeight(getContext()),
                    pos[0] + viewWhitePos.getWidth(),
                    pos[1] + viewWhitePos.getHeight() - StatusBarUtil.getStatusBarHeight(getContext())));
        }
        // Without a view_white_pos child there is no clip, so the clear covers the whole view.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    /**
     * Expects a value from 0 to 1; 0.5 gives an alpha byte of 127.
     */
    public void setBgAlpha(float alpha) {
        this.bgAlpha = alpha;
        invalidate();
    }
}
