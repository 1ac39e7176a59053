/*
 * Drives the visuals of a press-and-hold microphone button and reports the press and release to a
 * listener. The layout is inflated into this view, its two arrow frame animations start at once,
 * and the view listens to its own touches. A press, debounced to one per 800 ms, is accepted only
 * while isEnd is true; it atomically sets isEnd to false and calls onListener, while release or
 * cancel calls onIdentify and shrinks the circle. Outside callers switch the look with
 * onListenAnimation, onIdentifyAnimation and onRecoverAnimation, which take the circle to 1.3,
 * down to 0.5 and back to 1. isListen records whether the circle is enlarged, and isEnd records
 * whether the session is over, which also re-enables presses.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 语音动画View
 * */
public class SpeechView extends RelativeLayout implements View.OnTouchListener {

    private LinearLayout llTextHint;
    private ImageView imgArrow1, imgArrow2;
    private ImageView imgMic,imgLoading;
    private AnimationDrawable loadingAnimation;
    private Animation micAnimation;
    private ScaleAnimation listenAnimation;
    private ScaleAnimation identifyAnimation;
    private ScaleAnimation recoverAnimation;
    private AnimationSet upwardMoveAnimation; //提示文字上移动画
    private AnimationSet moveDownAnimation;
    private RelativeLayout rlCircle;


    /**
     * Time in ms of the last accepted press, used for the 800 ms debounce.
     */
    private long lastClickTime = 0;

    /**
     * True when no session is in progress; it is atomic so that checking and claiming it on a
     * press happen in one step.
     */
    private AtomicBoolean isEnd = new AtomicBoolean(true);
    /**
     * True while the circle is held at its enlarged listening size, so that exactly one shrink
     * follows each enlarge.
     */
    private boolean isListen = false;

    private TextView tvTextHint;

    /**
     * Callbacks for the start of a press (onListener) and for its release or cancel (onIdentify).
     */
    public interface onButtonTouchListener {
        void onListener();

        void onIdentify();
    }

    private onButtonTouchListener buttonTouchListener;


    public SpeechView(Context context) {
        this(context, null);
    }

    public SpeechView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SpeechView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Inflating with attach set to true returns this view itself, so the touch listener below
        // covers the whole view.
        View rootView = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.ty_speech_animation, this, true);
        llTextHint = rootView.findViewById(R.id.ll_speech_hint);
        tvTextHint = rootView.findViewById(R.id.tv_speech_press_hint);
        imgArrow1 = rootView.findViewById(R.id.img_arrow1);
        imgArrow2 = rootView.findViewById(R.id.img_arrow2);
        rlCircle = rootView.findViewById(R.id.rl_circle);
        imgMic = rootView.findViewById(R.id.img_mic);
        imgLoading = rootView.findViewById(R.id.img_loading);

        //箭头开始动画
        AnimationDrawable arrow1 = (AnimationDrawable) imgArrow1.getBackground();
        arrow1.start();
        AnimationDrawable arrow2 = (AnimationDrawable) imgArrow2.getBackground();
        arrow2.start();
        rootView.setOnTouchListener(this);

        initAnimationData();
    }


    private void initAnimationData() {
        // Three 200 ms frames that loop, giving a 600 ms cycle for the loading indicator shown
        // while listening.
        loadingAnimation = new AnimationDrawable();
        loadingAnimation.addFrame(AppHolder.getDrawable(R.drawable.ty_speech_progress1),200);
        loadingAnimation.addFrame(AppHolder.getDrawable(R.drawable.ty_speech_progress2),200);
        loadingAnimation.addFrame(AppHolder.getDrawable(R.drawable.ty_speech_progress3),200);
        loadingAnimation.setOneShot(false);
        imgLoading.setBackground(loadingAnimation);

        // Scales about the centre from 1 to 1.3 with overshoot; fill-after holds the circle at 1.3
        // until the next animation replaces it.
        listenAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        listenAnimation.setRepeatCount(0);
        listenAnimation.setDuration(500);
        listenAnimation.setFillAfter(true);
        listenAnimation.setInterpolator(new OvershootInterpolator());

        // Shrinks from the enlarged 1.3 down to 0.5 and holds there, so it is meant to follow
        // listenAnimation.
        identifyAnimation = new ScaleAnimation(1.3f,0.5f,1.3f,0.5f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        identifyAnimation.setRepeatCount(0);
        identifyAnimation.setDuration(500);
        identifyAnimation.setFillAfter(true);

        // Grows from 0.5 back to 1 without fill-after; since the end value equals the unscaled
        // size, nothing jumps when it finishes.
        recoverAnimation = new ScaleAnimation(0.5f,1,0.5f,1,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        recoverAnimation.setRepeatCount(0);
        recoverAnimation.setDuration(500);
        recoverAnimation.setInterpolator(new OvershootInterpolator());

        micAnimation = new AlphaAnimation(0,1);
        micAnimation.setDuration(300);
        micAnimation.setRepeatCount(0);


        // Brings the hint back by fading it in while it slides up from 150 px below its place.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 150, 0);
        // Passing true makes the set's interpolator apply to both child animations.
        upwardMoveAnimation = new AnimationSet(true);
        upwardMoveAnimation.addAnimation(alphaAnimation);
        upwardMoveAnimation.addAnimation(translateAnimation);
        upwardMoveAnimation.setDuration(300);
        upwardMoveAnimation.setRepeatMode(0);
        upwardMoveAnimation.setInterpolator(new DecelerateInterpolator());

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0);
        // The reverse of the upward move: the hint fades out while sliding 150 px down.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 0, 150);
        moveDownAnimation = new AnimationSet(true);
        moveDownAnimation.addAnimation(alphaAnimation2);
        moveDownAnimation.addAnimation(translateAnimation2);
        moveDownAnimation.setDuration(300);
        moveDownAnimation.setRepeatMode(0);
        moveDownAnimation.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 监听动画
     * **/
    public void onListenAnimation() {
        // Enlarges the circle, swaps the mic icon for the looping loader and hides the hint;
        // isListen marks the circle as enlarged for the later shrink. Nothing in this class calls
        // this method, so callers must.
        rlCircle.startAnimation(listenAnimation);
        imgMic.setVisibility(GONE);
        imgLoading.setVisibility(VISIBLE);
        llTextHint.setVisibility(INVISIBLE);
        llTextHint.startAnimation(moveDownAnimation);
        isListen = true;
        loadingAnimation.start();
    }

    private void stopAnimation() {

        // Shrinks the circle on release only when a session is running and the circle is still
        // enlarged. Clearing isListen keeps onIdentifyAnimation and onRecoverAnimation from
        // shrinking it a second time.
        if (!isEnd.get() && isListen) {
            isListen = false;
            rlCircle.startAnimation(identifyAnimation);
        }

    }

    /**
     * 识别中文字
     * */
    public void onIdentifyAnimation() {

        // Shrinks the circle from 1.3 to 0.5 if it is still enlarged and does nothing otherwise.
        if (isListen) {
            isListen = false;
            rlCircle.startAnimation(identifyAnimation);
        }

    }

    /**
     * 恢复原始状态动画
     */
    public void onRecoverAnimation() {

        // If the circle is still enlarged it is shrunk first; when a session is also running, the
        // recover animation started below replaces that shrink on the same view.
        if (isListen) {
            isListen = false;
            rlCircle.startAnimation(identifyAnimation);
        }

        // Ends the session only once. isEnd returns to true, which lets the next press through;
        // the loader stops, the mic fades in, the hint slides back up and the circle grows back to
        // full size.
        if (!isEnd.get()) {
            isEnd.set(true);
            loadingAnimation.stop();
            imgLoading.setVisibility(GONE);
            imgMic.setVisibility(VISIBLE);
            imgMic.startAnimation(micAnimation);
            llTextHint.setVisibility(VISIBLE);
            llTextHint.startAnimation(upwardMoveAnimation);
            rlCircle.startAnimation(recoverAnimation);
        }

    }

    /**
     * 取消动画清空资源
     * **/
    public void onCancelAnimation() {
        // Cancels each prebuilt animation and drops its reference; loadingAnimation and the arrow
        // drawables are left as they are.
        if (listenAnimation != null) {
            listenAnimation.cancel();
            listenAnimation = null;
        }

        if (identifyAnimation != null) {
            identifyAnimation.cancel();
            identifyAnimation = null;
        }

        if (recoverAnimation != null) {
            recoverAnimation.cancel();
            recoverAnimation = null;
        }

        if (upwardMoveAnimation != null) {
            upwardMoveAnimation.cancel();
            upwardMoveAnimation = null;
        }

        if (moveDownAnimation != null) {
            moveDownAnimation.cancel();
            moveDownAnimation = null;
        }

        if (micAnimation != null) {
            micAnimation.cancel();
            micAnimation = null;
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Debounce: after an accepted press at 1000 ms, a press at 1500 ms is rejected (500 is
            // not over 800), and one at 1900 ms is accepted (900 is over 800). Rejected presses
            // leave lastClickTime unchanged.
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastClickTime) > 800) {
                lastClickTime = currentTime;
            } else {
                return false;
            }

            // The null check comes first so that isEnd is not claimed when nobody listens.
            // getAndSet(false) returns true only for the first press after a session ended, so
            // overlapping presses do not start a second session.
            if (buttonTouchListener != null
                    && isEnd.getAndSet(false)) {
                buttonTouchListener.onListener();
                return true;
            }

            // Returning false for a declined press means the view normally gets no further events
            // of that gesture, so no onIdentify follows it.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // Release or cancel reports onIdentify whenever a listener is set, whatever the
            // session state; stopAnimation then decides whether the circle shrinks.
            if (buttonTouchListener != null) {
                buttonTouchListener.onIdentify();
                stopAnimation();
            }
            return true;

        }
        return false;
    }

    /**
     * Must be set for presses to be accepted at all; with null, every press returns false.
     */
    public void setTouchListener(onButtonTouchListener buttonTouchListener) {
        this.buttonTouchListener = buttonTouchListener;
    }


}
