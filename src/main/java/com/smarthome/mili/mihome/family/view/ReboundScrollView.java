/*
 * Gives a ScrollView a rubber-band overscroll. When the content is scrolled to its top or bottom,
 * finger moves shift the first child's layout by two thirds of the drag, and on release the child
 * animates back to where it was when the drag began. onFinishInflate picks the child, and
 * onTouchEvent sends every event through commonOnTouch. That method shares the last y, the saved
 * Rect and the isShow/isHide/isCalled flags with resetPosition. Pulling the child past 350 px down
 * or up arms the head or foot callback, which fires on ACTION_UP.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.smarthome.mili.mihome.publics.utils.LogUtils;

/**
 * 自定义滑动监听类:监听滑动回弹效果
 */
public class ReboundScrollView extends ScrollView {
    /**
     * First child, captured in onFinishInflate; while it is null, touches go to the plain
     * ScrollView handling.
     */
    private View mView;
    /**
     * Touch y from the previous ACTION_MOVE, used to get the step dy.
     */
    private int y;
    private boolean isHide = false;
    private boolean isShow, isCalled;
    /**
     * The child's bounds before the drag; empty means no drag is in progress and nothing needs
     * restoring.
     */
    private Rect mRect = new Rect();
    /**
     * Set again by resetPosition so the first move of a new drag gives dy 0 instead of a jump from
     * the old y.
     */
    private boolean isFirst = true;
    private Callback mCallback;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0)
            mView = getChildAt(0);
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mView != null) {
            // Whenever a child exists, commonOnTouch runs first and ScrollView's own onTouchEvent
            // then handles the event.
            boolean scroll = commonOnTouch(ev);
            LogUtils.d("滑动监听", "scroll=" + scroll);
            return super.onTouchEvent(ev);
        } else
            return super.onTouchEvent(ev);
    }

    private boolean commonOnTouch(MotionEvent ev) {
        int action = ev.getAction();
        int y2 = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int dy = y2 - y;
                // The first move after a reset has no valid previous y, so its step is forced to
                // 0.
                if (isFirst) {
                    isFirst = false;
                    dy = 0;
                }
                y = y2;
                if (isNeedMove()) {
                    // 初始化一个原位矩形位置
                    if (mRect.isEmpty()) {
                        mRect.set(mView.getLeft(), mView.getTop(), mView.getRight(), mView.getBottom());// 记录原位置
                    }

                    // 移动Layout
                    if (mView.getTop() < 400 && mView.getTop() > -400) {
                        mView.layout(mView.getLeft(), mView.getTop() + (dy * 2 / 3),
                                mView.getRight(), mView.getBottom() + (dy * 2 / 3));
                    }

                    if (shouldCallBackHead(dy)) {
                        isShow = true;
                        isHide = false;
                    }

                    if (shouldCallBackFoot(dy)) {
                        isShow = false;
                        isHide = true;
                    }
                    // Returns false once the child's top is beyond 400 px either way.
                    if (mView.getTop() > 400 || mView.getTop() < -400)
                        return false;
                    else
                        return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if (!mRect.isEmpty()) {
                    resetPosition();
                }
                isFirst = true;
                isShow = false;
                isHide = false;
                break;

            case MotionEvent.ACTION_UP:
                // 开启动画
                if (!mRect.isEmpty()) {
                    resetPosition();
                }

                // When a drag moved the child, resetPosition just above clears isCalled; isShow and
                // isHide are cleared below so only a new pull can arm a callback again.
                if (isShow && !isHide) {
                    if (mCallback != null) {
                        if (!isCalled) {
                            isCalled = true;
                            mCallback.callbackHead();
                        }
                    }
                }

                if (isHide && !isShow) {
                    if (mCallback != null) {
                        if (!isCalled) {
                            isCalled = true;
                            mCallback.callbackFoot();
                        }
                    }
                }
                isShow = false;
                isHide = false;
                break;
        }
        return true;
    }

    private boolean shouldCallBackHead(int dy) {
        // 向下拉且顶部偏移超过阈值
        return dy > 0
                && mView.getTop() > 350;
    }

    private boolean shouldCallBackFoot(int dy) {
        // 向上拉且顶部偏移超过阈值
        return dy < 0
                && mView.getTop() < -350;
    }

    // 开启动画移动
    private void resetPosition() {
        // 开启移动动画
        Animation anim = new TranslateAnimation(0, 0, mView.getTop(), mRect.top);
        // The animation starts at an offset equal to the current top and ends at the saved top.
        // With a saved top of 0, a child at 120 is drawn 120 px lower and slides back over 200 ms,
        // and fillAfter keeps the final frame.
        anim.setDuration(200);
        anim.setFillAfter(true);
        mView.startAnimation(anim);

        // 设置回到正常的布局位置
        mView.layout(mRect.left, mRect.top, mRect.right, mRect.bottom);

        // Cleared so the next drag records fresh bounds and ACTION_UP skips the reset when nothing
        // moved.
        mRect.setEmpty();
        isFirst = true;

        isCalled = false;
    }

    // 是否滚动到顶部或底部，需要移动
    public boolean isNeedMove() {
        // Example: a 1500 px child in a 1000 px view gives offset 500, so only scrollY 0 or 500
        // allow the rebound move.
        int offset = mView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        if (scrollY == 0 || scrollY == offset) {
            return true;
        }
        return false;
    }

    public void setCallBack(Callback callBack) {
        this.mCallback = callBack;
    }

    public interface Callback {
        void callbackHead();

        void callbackFoot();
    }
}
