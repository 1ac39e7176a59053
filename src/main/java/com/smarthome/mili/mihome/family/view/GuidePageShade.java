/*
 * Dims the whole activity window and cuts a transparent hole over one target, found by id anywhere
 * in the window or as a child position inside a list, grid or RecyclerView found by id. The
 * constructor adds the shade on top of the decor view. Each onLayout finds the target again,
 * stores its screen rectangle shrunk by the padding in mClickRegion, and installs a touch listener
 * on it. dispatchDraw clears that rectangle. onTouchEvent lets only a down inside the hole
 * through, and in child mode the container's listener turns the matching up into an item click.
 * unBindViewAndDissmiss detaches the shade and drops those listeners.
 */
package com.smarthome.mili.mihome.family.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.mili.mihome.R;

import java.lang.ref.WeakReference;

/**
 * Function: 新手引导遮罩View
 */
public class GuidePageShade extends FrameLayout {

    /**
     * Opacity of the black dim, from 0 to 1; 0.8 gives an alpha byte of 204.
     */
    private float mAlpha = 0.8f;

    /**
     * Set to true only by an ACTION_DOWN inside mClickRegion and cleared by every other event the
     * shade receives; the container listener reads it on ACTION_UP.
     */
    private boolean mIsClick;

    /**
     * -1 selects the by-id branch in onLayout; any other value is the child position highlighted
     * inside the container found by mResId.
     */
    private int mChildIndex = -1;

    /**
     * Insets taken off the target's bounds; positive values shrink the hole and negative values
     * grow it.
     */
    private RectF mClickRegionPadding;

    private View mBindView;
    private ViewGroup mBindViewGroup;

    /**
     * Held weakly so the shade does not keep the activity alive; set to null on dismiss, after
     * which onLayout and dismiss return at once.
     */
    private WeakReference<FrameLayout> mRootLayout;

    /**
     * The hole in screen coordinates, rebuilt on every layout and used both for the clear in
     * dispatchDraw and for the hit test in onTouchEvent.
     */
    private RectF mClickRegion;

    private int mResId;

    public GuidePageShade(Activity activity) {
        super(activity);
        mRootLayout = new WeakReference<>((FrameLayout) activity.getWindow().getDecorView());
        init();
    }

    private void init() {
        // An offscreen software layer lets the CLEAR in dispatchDraw leave transparent pixels, so
        // the content below shows through the hole.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mClickRegion = new RectF(0, 0, 0, 0);
        mClickRegionPadding = new RectF(0, 0, 0, 0);
        if (mRootLayout == null || mRootLayout.get() == null) return;
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added as the last child of the decor view, so the shade draws above the content and gets
        // touches first.
        mRootLayout.get().addView(this);
    }

    /**
     * The target is looked up later in onLayout; this only has an effect while mChildIndex is
     * still -1.
     */
    public void bindCommonView(int viewResId) {
        mResId = viewResId;
        invalidate();
    }

    public void bindAdapterChildView(int viewId, int childIndex) {
        mResId = viewId;
        this.mChildIndex = childIndex;
        invalidate();
    }

    /**
     * Only stored here; the region is rebuilt from these values at the next layout pass.
     */
    public void setClickRegionPadding(int left, int top, int right, int bottom) {
        mClickRegionPadding.left = left;
        mClickRegionPadding.top = top;
        mClickRegionPadding.right = right;
        mClickRegionPadding.bottom = bottom;
    }

    /**
     * Replaces any earlier tip; the inflated layout must contain a TextView with id tv_tip.
     */
    public void addView(int mResource, String text) {
        removeAllViews();
        final View inflate = LayoutInflater.from(getContext()).inflate(mResource, this, false);
        addView(inflate);
        TextView view = inflate.findViewById(R.id.tv_tip);
        view.setText(text);

    }

    public void addView(int mResource, Spanned text) {
        removeAllViews();
        final View inflate = LayoutInflater.from(getContext()).inflate(mResource, this, false);
        TextView view = inflate.findViewById(R.id.tv_tip);
        view.setText(text);
        addView(inflate);
    }

    /**
     * If already dismissed, nothing happens. Otherwise the shade is detached, and null listeners
     * replace whatever listener the bound views had, not only the ones set here.
     */
    public void unBindViewAndDissmiss() {
        if (mRootLayout == null || mRootLayout.get() == null) return;
        mRootLayout.get().removeView(this);
        mRootLayout = null;
        mClickRegion = null;
        if (mBindView != null)
            mBindView.setOnTouchListener(null);
        if (mBindViewGroup != null)
            mBindViewGroup.setOnTouchListener(null);
    }


    /**
     * Runs on every layout of the shade, so the hole follows the target if it has moved and its
     * listener is set again.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //通过id定位到的方式
        if (mChildIndex == -1) {
            if (mRootLayout == null || mRootLayout.get() == null) return;
            mBindView = mRootLayout.get().findViewById(mResId);
            if (mBindView != null) {
                //添加onTouch事件，防止向外透传，导致触摸底下滑动
                mBindView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        ((ViewGroup) v.getParent()).requestDisallowInterceptTouchEvent(true);
                        // The touch is not consumed, so the view's own handling still runs; its
                        // parent is only told not to intercept.
                        return false;
                    }
                });
                int[] pos = new int[2];
                mBindView.getLocationOnScreen(pos);
                // Example: a 300 by 80 target at screen position (100, 200) with padding 10 on
                // every side gives a hole from (110, 210) to (390, 270).
                mClickRegion.left = pos[0] + mClickRegionPadding.left;
                mClickRegion.top = pos[1] + mClickRegionPadding.top;
                mClickRegion.right = pos[0] + mBindView.getWidth() - mClickRegionPadding.right;
                mClickRegion.bottom = pos[1] + mBindView.getHeight() - mClickRegionPadding.bottom;
            }
            //定位通过ListView/GridView/RecyclerView的某个子项的方式
        } else {
            if (mRootLayout == null || mRootLayout.get() == null) return;
            mBindViewGroup = mRootLayout.get().findViewById(mResId);
            if (mBindViewGroup != null) {
                mBindViewGroup.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //手指抬起，同一个位置，会触发AdapterView的点击事件或RecyclerView
                        if (mIsClick && event.getAction() == MotionEvent.ACTION_UP) {
                            // This is reached only when the down of this gesture was passed
                            // through by the shade inside the hole; the up must also fall inside
                            // it.
                            if (mClickRegion.contains(event.getRawX(), event.getRawY())) {
                                if (v instanceof AdapterView) {
                                    AdapterView subView = ((AdapterView) v);
                                    // getChildAt counts the children laid out now, so mChildIndex
                                    // is used as the position and also as the id.
                                    subView.performItemClick(
                                            subView.getChildAt(mChildIndex),
                                            mChildIndex, mChildIndex);
                                } else if (v instanceof RecyclerView) {
                                    View subView = ((ViewGroup) v).getChildAt(mChildIndex);
                                    subView.performClick();
                                }
                            }
                        }
                        // Every touch is consumed, so the container neither scrolls nor passes the
                        // touch to its items while bound; clicks come only from the branch above.
                        return true;
                    }
                });
                //获取点击区域坐标位置，可点击区域等同于整个item的区域
                View itemView = mBindViewGroup.getChildAt(mChildIndex);
                if (itemView == null) return;
                // The hole covers the whole item and is measured the same way as in the by-id
                // branch.
                int[] pos = new int[2];
                itemView.getLocationOnScreen(pos);
                mClickRegion.left = pos[0] + mClickRegionPadding.left;
                mClickRegion.top = pos[1] + mClickRegionPadding.top;
                mClickRegion.right = pos[0] + itemView.getWidth() - mClickRegionPadding.right;
                mClickRegion.bottom = pos[1] + itemView.getHeight() - mClickRegionPadding.bottom;
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared first so that a true value left from an earlier gesture never survives.
        mIsClick = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 判断是否点击在可点击区域范围内
            if (mClickRegion.contains(event.getX(), event.getY())) {
                mIsClick = true;
                // The base result is returned instead of true; when the base returns false, the
                // down is not consumed and goes to the views beneath, which then get the rest of
                // the gesture.
                return super.onTouchEvent(event);
            }
            // Downs outside the hole are swallowed, and so are all other events, so nothing under
            // the shade reacts.
            return true;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dim is drawn first, then the tip views, then the hole is cleared, which also erases
        // any part of a tip drawn inside it.
        canvas.drawARGB((int) (mAlpha * 255), 0, 0, 0);
        super.dispatchDraw(canvas);
        if (mClickRegion != null) {
            canvas.clipRect(mClickRegion);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } else {
            invalidate();
        }
    }
}
