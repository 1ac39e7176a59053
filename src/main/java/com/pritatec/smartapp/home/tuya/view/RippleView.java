/*
 * Builds an expanding-ripple effect. Several child circle views are stacked at the same spot, and
 * each runs an endlessly repeating scale-up plus fade-out, with start times staggered so the rings
 * follow one another. Setup is gated by two flags: isUiDraw, set once the layout has been
 * measured, and isPrepare, set by setPrepare(). Only when both hold does onPrepare create the
 * paint, the shared layout params and the animator set, and it then clears isPrepare. The setters
 * for gravity, size, multiples and bottom margin therefore take effect only if called before that
 * preparation; start, pause, resume and stop then drive the single AnimatorSet and keep mIsDiffuse
 * in step.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

import java.util.ArrayList;

import me.devilsen.czxing.util.BarCodeUtil;

/**
 *
 * 水波纹 view  自定义属性 色值， 宽 重复多少次  总共持续多久
 * */
public class RippleView extends RelativeLayout {

    /**
     * 宽高大小
     * */
    private int mAnimationWidthAndHeight;

    private Paint mPaint;
    /**
     * 扩张几倍
     * */
    private float mMultiples = 8.0f;
    private float mMultiplesRaw = 8.0f;


    private int mLayoutWidth;
    private int mLayoutHeight;

    /**
     * Circle views created by initAnimation, in creation order; later entries are added on top of
     * earlier ones.
     */
    private ArrayList<CircleView> mList = new ArrayList<>();
    /**
     * Three animators per circle (scale X, scale Y, alpha), all handed to mAnimatorSet to play
     * together.
     */
    private ArrayList<Animator> animationList = new ArrayList<>();

    private int mPaintColor ;

    private AnimatorSet mAnimatorSet;

    private int num ;
    /**
     * Length of one cycle in ms for every animator, because the set's duration is pushed to all
     * children; also divided by num to get the stagger.
     */
    private int mDuration ;

    /**
     * 布局重心
     * */
    private int mGravity = RelativeLayout.CENTER_IN_PARENT;
    /**
     * view距离bottom 距离
     * */
    private int mBottomMargin = 0;

    /**
     * One params object reused for every circle, so all circles share the same size, rules and
     * margin.
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * 进行倍数方式
     *0:默认 ,1:宽的,其他高的
     * 如果设置此选项，以此选项为由优先使用，如果不设置，则mAnimationWidthAndHeight
     * */
    private int mMultiplesLayout = 0;

    /**
     * 默认绽放效果
     * */
    private boolean mIsDiffuse = false;
    private boolean mIsPause = true;

    /**
     * 按照view 的多少比利缩放
     * */
    private float mProportion = 0;

    /**
     * True once onMeasure has stored the layout size; the size-dependent setters only convert
     * their inputs after this.
     */
    private boolean isUiDraw =false;
    /**
     * Request flag from setPrepare; onPrepare consumes it, so one request builds the circles and
     * animators once.
     */
    private boolean isPrepare =false;

    private int mScreenWidth;
    private int mScreenHeight;
    public RippleView(Context context) {
        this(context,null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    /**
     * Attributes are read from the TyRippleView styleable: the colour, the duration (default 4500
     * ms), the circle count (default 5), the circle size in px (default 200) and the proportion
     * (default 0, which keeps the size).
     */
    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TyRippleView);
        mPaintColor = typedArray.getColor(R.styleable.TyRippleView_trvColor, AppHolder.getColor(R.color.ce3f1fc));
        mDuration = typedArray.getInt(R.styleable.TyRippleView_trvDuration,4500);
        num = typedArray.getInt(R.styleable.TyRippleView_trvCount,5);
        mAnimationWidthAndHeight = typedArray.getInt(R.styleable.TyRippleView_trvSize,200);
        mProportion = typedArray.getFloat(R.styleable.TyRippleView_trvProportion,0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;



        mLayoutWidth = getMeasuredWidth();
        mLayoutHeight = getMeasuredHeight();


        // A non-zero proportion is in tenths of the layout width: width 1000 and proportion 5 give
        // a circle size of 1000 * 5 / 10 = 500.
        if (mProportion != 0) {
            mAnimationWidthAndHeight = (int) (mLayoutWidth * mProportion / 10);

        }

        // Converts the stored raw multiples, read as tenths of a layout dimension, into the scale
        // factor mMultiples. In width
        // mode, 8 / 10 * 1000 / 200 = 4, so a 200 px circle grows to 800 px, 8/10 of a 1000 px
        // width. Other modes divide by half the size, so the final radius reaches 8/10 of the
        // height: 8 / 10 * 1000 / 100 = 8.
        if (mMultiplesLayout != 0) {
            if (mMultiplesLayout == 1) {
                mMultiples = mMultiplesRaw / 10 * mLayoutWidth / mAnimationWidthAndHeight;
            } else {
                mMultiples = mMultiplesRaw / 10 * mLayoutHeight / (mAnimationWidthAndHeight / 2);
            }
        }
        // Set only after the sizes are stored, because the setters and onPrepare rely on them.
        isUiDraw = true;

        // onMeasure can run many times; onPrepare returns true only for the first pass after
        // setPrepare, so the circles are created and started once per request.
        if (onPrepare()) {
            startAnimation();
        }

    }

    public void initParameter() {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mPaintColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Circles are square with side mAnimationWidthAndHeight; mGravity is added as a rule, and
        // horizontal centring is always added as well.
        layoutParams = new LayoutParams(mAnimationWidthAndHeight, mAnimationWidthAndHeight);
        layoutParams.addRule(mGravity, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The bottom margin is only used when the circles are pinned to the parent's bottom edge.
        if (mGravity == ALIGN_PARENT_BOTTOM) {
            layoutParams.bottomMargin = mBottomMargin;
        }
    }


    public void initAnimation() {





        // Stagger between circles: 4500 ms over 5 circles gives 900 ms, so circle i first starts
        // at 0, 900, 1800, 2700 and 3600 ms.
        int unit = mDuration / num;

        mAnimatorSet = new AnimatorSet();
        // Duration and interpolator set on the AnimatorSet are applied to every child animator,
        // overriding their own.
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        animationList.clear();
        mList.clear();

        for (int i = 0; i < num; i++) {

            final CircleView circleView = new CircleView(this, AppHolder.getContext());

            addView(circleView, layoutParams);

            mList.add(circleView);


            // ObjectAnimator drives setScaleX through the property name; each ring grows from its
            // own size to mMultiples times it while the alpha animator below fades it out.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(circleView, "ScaleX", 1.0f, mMultiples);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.RESTART);
            // Start delays apply only before the first run; repeats restart at once, so the delay
            // becomes a fixed phase offset that keeps the rings evenly spaced in every later
            // cycle.
            scaleX.setStartDelay(i * unit);
            animationList.add(scaleX);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(circleView, "ScaleY", 1.0f, mMultiples );
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatMode(ValueAnimator.RESTART);
            scaleY.setStartDelay(i * unit);
            animationList.add(scaleY);


            // Fading from opaque to transparent over the same cycle makes a ring vanish just as it
            // reaches full size.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(circleView, "Alpha", 1.0f, 0.0f );
            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.setStartDelay(i * unit);
            animationList.add(alpha);



        }
        // All animators start together; only their delays separate them.
        mAnimatorSet.playTogether(animationList);

    }

    /**
     * Returns true only when it actually built the paint, params and animators, which tells
     * onMeasure to start them.
     */
    public boolean onPrepare() {
        if (isUiDraw && isPrepare) {
            isPrepare = false;
            initParameter();
            initAnimation();
            return true;
        }

        return false;
    }

    public void startAnimation() {
        Log.e("\u641c\u7d22\u52a8\u753b","startAnimation: ");
        // Gives a pending setPrepare a chance to build everything if the layout is already
        // measured. Before measurement the method returns early, and onMeasure starts the
        // animation once it runs.
        onPrepare();
        if (!isUiDraw) {
            return;
        }
        // Relies on mAnimatorSet having been built by an earlier onPrepare. stopAnimation always
        // clears mIsDiffuse, so the branch below always runs and restarts the set from the
        // beginning with every circle visible.
        stopAnimation();
        if (!mIsDiffuse) {
            for (CircleView circleView : mList) {
                circleView.setVisibility(VISIBLE);
            }
            mAnimatorSet.start();
            mIsDiffuse = true;
        }
    }

    /**
     * 恢复动画效果
     * */
    public void resumeAnimation() {
        // Continues a set paused by pauseAnimation from where it stopped.
        mAnimatorSet.resume();
        mIsPause = false;
        mIsDiffuse = true;
    }

    /**
     * 暂停动画
     * */
    public void pauseAnimation() {
        mAnimatorSet.pause();
        mIsPause = true;
        mIsDiffuse = false;
    }

    /**
     * 停止动画
     * */
    public void stopAnimation() {
        // Ends the set and marks the ripple as paused and not spreading.
        mAnimatorSet.end();
        mIsDiffuse = false;
        mIsPause = true;
    }

    /**
     * 销毁动画
     * */
    public void destroyAnimation() {
        // Cancels the set and drops both lists; the circle views stay attached as children.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (animationList != null) {
            animationList.clear();
            animationList = null;
        }
    }

    /**
     * 更改view 的位置
     * */
    public void setAnimationGravity(int gravity) {
        mGravity = gravity;
    }


    /**
     * 动画扩大倍数
     * */
    public void setAnimationMultiple(int multiples,int layoutMode) {
        // Multiples are given in tenths of a layout dimension, and layoutMode 1 measures against the
        // width. Before measurement only the raw value and mode are stored, and onMeasure converts
        // them. After measurement the conversion happens here, and any mode other than 1,
        // including 0, uses half the size against the height. Example: multiples 6, width 900 and
        // size 300 in width mode give 6 / 10 * 900 / 300 = 1.8.
        mMultiplesLayout = layoutMode;
        mMultiples = multiples;
        mMultiplesRaw = multiples;
        if (isUiDraw) {
            if (mMultiplesLayout == 1) {
                mMultiples = multiples / 10f * mLayoutWidth / mAnimationWidthAndHeight;
            } else {
                mMultiples = mLayoutHeight * (multiples / 10f) / (mAnimationWidthAndHeight / 2);
            }
        }
    }

    /**
     *设置动画最终大小占父容器的比利
     * */
    public void setProportion(float proportion) {
        // Before measurement the proportion is only stored and applied in onMeasure; afterwards
        // the size is recomputed here, but circles already built keep their old params.
        this.mProportion = proportion;
        if (isUiDraw && proportion != 0) {
            mAnimationWidthAndHeight = (int) (mLayoutWidth * proportion / 10);
        }
    }

    public void setBottomMargin(float proportion) {
        // Produces a negative margin of proportion tenths of the circle size: size 200 and 5 give
        // 200 * 5 / -10 = -100, which pushes the circles half their size past the bottom edge.
        mBottomMargin = (int) (mAnimationWidthAndHeight * proportion / -10 );
    }
    public void setBottomMargin() {

        // Uses the dp2px result for 20, which is already in pixels.
        mBottomMargin = BarCodeUtil.dp2px(AppHolder.getContext(),20);

    }

    /**
     * Must be called, before or after measurement, for any circles and animators to be built.
     */
    public void setPrepare() {
        isPrepare = true;
    }

    /**
     * Null until initParameter has run.
     */
    public Paint getPaint() {
        return mPaint;
    }

    public int getColor() {
        return mPaintColor;
    }

    public boolean getIsDiffuse() {
        return mIsDiffuse;
    }

}
