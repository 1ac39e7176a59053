/*
 * Draws a joystick: a background disc bitmap stretched to fill the view, and a smaller knob bitmap
 * that follows the finger. It reports which of four 90-degree sectors the finger points into.
 * onSizeChanged fixes the centre and parks the knob there. onTouchEvent updates the knob fields
 * and posts a redraw, and onDraw later reads those fields to place the knob. Direction reports
 * happen only for a drag whose press started inside the disc, and every release reports NONE and
 * sends the knob back to the centre.
 */
package com.pritatec.smartapp.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.smarthome.mili.mihome.R;

public class PTZView extends View {
    public static final int NONE = 0;
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    /**
     * Last direction reported to the listener; each move compares the new sector against it so the
     * listener hears only changes.
     */
    private int mDirection = NONE;

    public static interface DirectionChangedListener {
        void onDirectionChanged(PTZView ptzView, int oldDirection,
                                int newDirection);
    }

    private DirectionChangedListener mListener;

    public PTZView(Context context) {
        this(context, null);
    }

    public PTZView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PTZView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = context.getResources();
        mDefaultBitmap = BitmapFactory.decodeResource(res, R.drawable.icon_ys_button_big);
        mRockerImg = BitmapFactory.decodeResource(res, R.drawable.icon_ys_button_round);
        // Initial knob radius; onDraw replaces it on every frame with a value derived from the
        // view width.
        mRockerImg_R = mRockerImg.getWidth() >> 1;
    }

    public void setOnDirectionChangedListener(DirectionChangedListener listener) {
        mListener = listener;
    }

    // 圆盘背景图
    private Bitmap mDefaultBitmap;
    private Matrix mMatrix = new Matrix();
    // 定义画笔
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 中心点X轴坐标和Y轴坐标
    private float mCenterX;
    private float mCenterY;

    private Bitmap mRockerImg;

    // 摇杆图片被手指触摸时的X轴坐标和Y轴坐标图
    private float mRockerImg_X;
    private float mRockerImg_Y;

    // 摇杆图的半径
    private float mRockerImg_R;

    /**
     * Set only by an accepted ACTION_DOWN and cleared on UP or CANCEL; direction reporting in
     * ACTION_MOVE depends on it.
     */
    private boolean isPress = false;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mCenterX = w / 2f;
        this.mCenterY = h / 2f;
        this.mRockerImg_X = mCenterX;
        this.mRockerImg_Y = mCenterY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap bmp = mDefaultBitmap;
        // 圆盘
        float ptzW = (float)getWidth() / (float) bmp.getWidth();
        float ptzH = (float)getHeight() / (float) bmp.getHeight();
        mMatrix.reset();
        mMatrix.postScale(ptzW, ptzH);
        mMatrix.postRotate(0, mCenterX, mCenterY);
        canvas.drawBitmap(bmp, mMatrix, mPaint);
        // 摇杆半径随控件宽度变化
        mRockerImg_R = (float) (((float)getWidth() / 6.8));

        // 摇杆图
        float sx = (float) (getWidth() / 3.4) / mRockerImg.getWidth();
        float sy = (float) (getHeight() / 3.4) / mRockerImg.getHeight();
        mMatrix.reset();
        mMatrix.setScale(sx, sy);
        // Offsetting by the radius centres the knob on mRockerImg_X/Y; the vertical offset also
        // uses the width-based radius, so it centres exactly only in a square view.
        mMatrix.postTranslate(mRockerImg_X - mRockerImg_R, mRockerImg_Y - mRockerImg_R);
        canvas.drawBitmap(mRockerImg, mMatrix, null);
    }

    // 触屏事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed and changes no state.
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 当触屏区域不在活动区域或者不在摇杆上，则不予处理
                double pressDistance = Math.sqrt(Math.pow((event.getX() - mCenterX), 2) + Math.pow((event.getY() - mCenterY), 2));
                // A press counts only within half the view width of the centre, and only with x
                // and y above 0.
                if (event.getX() > 0 && event.getY() > 0 && pressDistance <= mCenterX) {
                    mRockerImg_X = (int) event.getX();
                    mRockerImg_Y = (int) event.getY();
                    setPressed(true);
                    isPress = true;
                    postInvalidate();
                }
                // ACTION_DOWN is consumed even when refused, so later MOVE events still arrive;
                // with isPress false they move the knob but report no direction.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isPress) {
                    int direction = NONE;
                    float x = event.getX() - mCenterX;
                    // Screen y grows downward, so it is flipped to make up a positive angle.
                    float y = mCenterY - event.getY();
                    // Degrees in (-180, 180]: a finger 10 px right of and 30 px above the centre
                    // gives about 71.6, so TOP.
                    double degrees = Math.atan2(y, x) / Math.PI * 180;
                    postInvalidate();
                    // RIGHT covers (-45, 45], TOP (45, 135], BOTTOM (-135, -45], and LEFT the
                    // rest. A finger exactly on the centre gives atan2(0, 0) = 0, so RIGHT.
                    if (degrees > -45 && degrees <= 45) {
                        direction = RIGHT;
                    } else if (degrees > 45 && degrees <= 135) {
                        direction = TOP;
                    } else if (degrees <= -45 && degrees > -135) {
                        direction = BOTTOM;
                    } else {
                        direction = LEFT;
                    }

                    if (null != mListener) {
                        if (mDirection != direction) {
                            mListener.onDirectionChanged(this, mDirection, direction);
                        }
                    }
                    mDirection = direction;
                }

                // 触屏点在活动范围内时摇杆跟随手指，否则停在范围边缘
                double moveDistance = Math.sqrt(Math.pow((event.getX() - mCenterX), 2) + Math.pow((event.getY() - mCenterY), 2));
                // The knob follows the finger only while it stays within mCenterX minus the knob
                // radius, so the whole knob stays on the disc; width 340 gives a 120-pixel travel
                // limit.
                if (event.getX() > 0 && event.getY() > 0 && moveDistance <= (mCenterX - mRockerImg_R)) {
                    mRockerImg_X = (int) event.getX();
                    mRockerImg_Y = (int) event.getY();
                } else {
                    // Otherwise the knob is pinned to that limit circle along the finger's
                    // bearing; getXY writes the knob fields without redrawing.
                    double rad = getRad(mCenterX, mCenterY, event.getX(),
                            event.getY());
                    getXY(mCenterX, mCenterY, mCenterX
                            - mRockerImg_R, rad);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (null != mListener) {
                    // Called on every release, even when the direction was already NONE.
                    mListener.onDirectionChanged(this, mDirection, NONE);
                }
                mDirection = NONE;
                // 当释放按键时摇杆要恢复摇杆的位置为初始位置
                setPressed(false);
                isPress = false;
                postInvalidate();
                // Setting these after postInvalidate still works because the redraw runs later and
                // reads the centre values.
                mRockerImg_X = mCenterX;
                mRockerImg_Y = mCenterY;
                return true;
            default:
                break;
        }
        return true;
    }

    /**
    * 计算触摸点相对摇杆背景中心的弧度
    * @param centerX
    * 摇杆背景的中心点x
    * @param centerY
    * 摇杆背景的中心点y
    * @param rockerCenterX
    * 触摸点x
    * @param rockerCenterY
    * 触摸点y
    * @return 触摸点相对中心的弧度
    */
    public double getRad(float centerX, float centerY, float rockerCenterX,
                         float rockerCenterY) {
        float distance = (float) Math.sqrt(Math.pow((rockerCenterX - centerX), 2)
                + Math.pow((rockerCenterY - centerY), 2));
        // acos of the x component over the distance yields an angle in [0, π] from the positive x
        // axis.
        float cosValue = (rockerCenterX - centerX) / distance;
        float rad = (float) Math.acos(cosValue);
        // acos cannot tell above from below, so points above the centre get a negative angle, in
        // y-down screen terms. Straight above gives acos(0) = π/2, negated to -π/2.
        if (rockerCenterY < centerY) {
            rad = -rad;
        }
        return rad;
    }

    /**
    * 获取摇杆的实际X,Y坐标
    * @param centerX
    * 摇杆背景的中心点x
    * @param centerY
    * 摇杆背景的中心点y
    * @param R
    * 摇杆可移动的半径
    * @param rad
    * 弧度
    */
    public void getXY(float centerX, float centerY, float R, double rad) {
        // With rad = -π/2 this gives centreY - R, directly above the centre.
        mRockerImg_X = (float) (R * Math.cos(rad)) + centerX;
        mRockerImg_Y = (float) (R * Math.sin(rad)) + centerY;
    }
}
