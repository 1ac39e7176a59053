/*
 * Draws one ripple circle for a RippleView: a filled circle as large as the view, plus a 2 px dot
 * at its center. The view starts hidden and takes all its color and paint from the RippleView
 * passed in.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleView extends View {
    /**
     * onDraw requires this, and only the two-argument constructor sets it.
     */
    private RippleView mRippleView;
    public CircleView(Context context) {
        super(context);
    }

    public CircleView(RippleView view, Context context) {
        super(context);
        mRippleView = view;
        setVisibility(GONE);
    }
    //控制 ripple 的样式，圆心处是一个实点，周围是发散的圆区域
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division happens before the value becomes a float, so odd sizes round down; a 51
        // px view gives a radius of 25.
        float radius = Math.min(getWidth(), getHeight()) / 2;
        if (radius <= 0) {
            return;
        }
        //颜色通过设置进去
        Paint paint = new Paint();//画笔样式，我们用画笔进行设置
        paint.setColor(mRippleView.getColor());
        // Colors the ripple's paint before that paint draws the outer circle below.
        mRippleView.getPaint().setColor(mRippleView.getColor());

        //第一个为圆心x和y坐标,第二个为半径,第三个为画笔样式(画笔属性)
        canvas.drawCircle(radius, radius, 2.0f, paint);
        canvas.drawCircle(radius, radius, radius, mRippleView.getPaint());
    }
}
