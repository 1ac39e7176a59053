/*
 * Draws a filled disc with a pie sector sweeping clockwise from the top. A background thread
 * advances the sweep one degree every mSpeed milliseconds, and after a full turn the two colors
 * swap roles, so the sector color becomes the next background. The thread starts in the
 * constructor and runs while the static isContinu flag is true. onFinish clears that flag, and
 * because it is static this stops the threads of every instance, while onStart on any instance
 * sets it again.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

public class CircleAndSectorView extends View {
    private int center;
    private int radius;
    //圆环宽度
    private int mCircleWidth;
    //第一种颜色
    private int mFirstColor;
    //第二种颜色
    private int mSecondColor;
    //移动的速度
    private int mSpeed;
    /**
     * Chooses which color fills the disc and which fills the sector, and flips each time mProgress
     * wraps.
     */
    private boolean isNext = false;

    //画笔
    private Paint mPaint;
    private RectF oval;//扇形的外接矩形

    /**
     * Sweep angle in degrees, from 0 to 359. It is written by the animation thread and read by
     * onDraw on the UI thread.
     */
    private int mProgress; //控制进度
    /**
     * Static, so one value is shared by all instances, and every animation thread checks it before
     * each step.
     */
    public static volatile boolean isContinu = true;   //设置停止，不能在此设置setNext
    private volatile Thread mThread;

    public CircleAndSectorView(Context context) {
        this(context, null);
    }

    public CircleAndSectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleAndSectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //拿到我们创建的每一个属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleAndSectorView);
        // Defaults are white for the first color, the app's ornge color for the second, 10 ms per
        // degree (about 3.6 s per turn) and a ring width of 0 px.
        mFirstColor = ta.getColor(R.styleable.CircleAndSectorView_firstColor, Color.WHITE);
        mSecondColor = ta.getColor(R.styleable.CircleAndSectorView_secondColor, AppHolder.getColor(R.color.ornge));
        mSpeed = ta.getInt(R.styleable.CircleAndSectorView_speed, 10);//默认移动速度
        mCircleWidth = (int) ta.getDimension(R.styleable.CircleAndSectorView_circleWidth,//通过TypedValue.applyDimension()可以将其转化为px
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0f, getResources().getDisplayMetrics()));
        ta.recycle();
        mPaint = new Paint();
        // The animation starts as soon as the view is created, before it is attached or measured.
        onStart();
    }

    /**
     * 启动扇形进度动画线程，每转满一圈交换颜色
     */
    public void onStart() {
        // Each call starts a new thread that replaces the previous one, and it keeps running until
        // isContinu is cleared or the view is detached.
        isContinu = true;
        mThread = new Thread(() -> {
            while (isContinu && mThread == Thread.currentThread()) {

                mProgress++;
                // Example: at 359 the next step reaches 360, which resets to 0 and flips isNext.
                // The new pass therefore starts empty with swapped colors.
                if (mProgress == 360) {
                    mProgress = 0;
                    //交换颜色
                    isNext = !isNext;
                }

                // Schedules onDraw on the UI thread, because invalidate cannot be called from this
                // thread.
                postInvalidate(); //子线程可以使用此方法
                try {
                    // An interrupt is only logged, and the loop goes on until isContinu is false.
                    Thread.sleep(mSpeed);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        mThread.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Center is taken from the width alone, so the view is drawn as if square. With a width of
        // 200 and a ring width of 20, center is 100 and radius is 90.
        super.onDraw(canvas);
        //圆心
        center = getWidth() / 2;
        //设置半径
        radius = center - mCircleWidth / 2;
        //设置画笔宽度
        mPaint.setStrokeWidth(mCircleWidth);
        //设置抗锯齿，圆滑
        mPaint.setAntiAlias(true);
        //设置填充
        mPaint.setStyle(Paint.Style.FILL);

        // The bounding rect is reused across frames to avoid allocating in onDraw. It is reset
        // every time in case the size has changed.
        if (oval == null) {
            oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        } else {
            oval.set(center - radius, center - radius, center + radius, center + radius);
        }
        if (isNext) {
            mPaint.setColor(mFirstColor); // 设置圆环的颜色
            // The disc is half a pixel smaller than the sector. With FILL style the stroke width
            // set above affects neither shape.
            canvas.drawCircle(center, center, (float) (radius - 0.5), mPaint); // 画出圆环
            mPaint.setColor(mSecondColor); // 设置圆环的颜色
            // Starts at -90 degrees, the top, and sweeps clockwise by mProgress. useCenter closes
            // the arc into a pie slice.
            canvas.drawArc(oval, -90, mProgress, true, mPaint);//画出扇形
        } else {
            mPaint.setColor(mSecondColor); // 设置圆环的颜色
            canvas.drawCircle(center, center, (float) (radius - 0.5), mPaint); // 画出圆环
            mPaint.setColor(mFirstColor); // 设置圆环的颜色
            canvas.drawArc(oval, -90, mProgress, true, mPaint);//画出扇形

        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mThread == null && isContinu) {
            onStart();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mThread = null;
        super.onDetachedFromWindow();
    }

    public void onDestroy() {

    }

    /**
     * Stops the animation threads of all instances once they finish their current sleep.
     */
    public static void onFinish() {
        isContinu = false;
    }
}
