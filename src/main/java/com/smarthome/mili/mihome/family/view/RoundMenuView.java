/*
 * Draws a round control pad whose ring is split into mMenuNum equal sectors, each marked by a
 * rotated arrow bitmap, with an optional centre button inside a small core circle. onLayout fixes
 * the centre and core radius. onDraw paints arrows, the pressed-sector background and the centre
 * images from mOnClickState. onTouchEvent sets that state on ACTION_DOWN from the touch position.
 * On a quick ACTION_UP it passes the state to OnMenuClickListener and then resets it to -2.
 * setCoreMenu must be called for the centre images to appear at all.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

public class RoundMenuView extends View {
    private final double mIconDistance = 0.6;   // 方向图标到圆心的距离占控件半宽的比例
    private int mCoreX, mCoreY;                 // 以坐标轴为基准，控件里圆盘核心小圆的x轴坐标和y轴坐标
    private int mRoundRadius;                   // 控件核心小圆的半径
    /**
     * Set only in onDraw, so it stays 0 until the first draw; touch sector maths reads it, so
     * sectors are offset by half a sector only after the view has been drawn once.
     */
    private float mDeviationDegree;             // 每个扇形区域角度的一半，用于计算点击区域时的偏移
    private long mTouchTime;                    // 按下的时间，用于判断按下到抬起的间隔

    private Bitmap mCoreBitmap;                 // 控件里的核心小图标（以Bitmap位图方式添加）
    private Bitmap mCoreBitmapSelectedBg;       // 中心按钮按下时的背景图片
    private Bitmap mCoreBitmapUnSelectedBg;     // 中心按钮未按下时的背景图片
    private Matrix mMatrix;                     // 处理图标图形变换的矩阵
    private Bitmap mArrowIconBitmap;            // 控件图形菜单中用来表示方向的图标（以Bitmap位图方式添加）
    /**
     * -2 means nothing pressed, -1 the core circle, and 0 up to mMenuNum-1 a ring sector as
     * computed in onTouchEvent.
     */
    private int mOnClickState;                  // 控件里图形的点击状态，用选中的图标的表示
    private int mMenuNum = 4;                   // 菜单的个数（该图形菜单的分段数，默认为4）
    private OnMenuClickListener mOnMenuClickListener; // 菜单点击事件的监听对象
    private boolean mDirectionBtnEnabled = true, mCenterBtnEnabled = true;
    /**
     * Only setCoreMenu sets this to true; while false, onDraw paints no centre images, although a
     * tap inside the core circle still reports -1.
     */
    private boolean mIsCoreMenu = false;

    public RoundMenuView(Context context) {
        super(context);
        mOnClickState = -2;
        mMatrix = new Matrix();
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnClickState = -2;
        mMatrix = new Matrix();
    }

    public RoundMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mOnClickState = -2;
        mMatrix = new Matrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        // Radius is 45% of the half width, e.g. a 400 px wide view gives a centre at x 200 and a
        // core radius of 90.
        mCoreX = getMeasuredWidth() / 2;
        mCoreY = getMeasuredHeight() / 2;
        mRoundRadius = (int) (mCoreX * 0.45);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMenuNum > 0) {
            // Integer division, so with 4 menus each sector spans 90 degrees and the half-sector
            // offset is 45.
            int menuDegree = 360 / mMenuNum;
            mDeviationDegree = menuDegree / 2f;
            if (mArrowIconBitmap != null) {
                for (int i = 0; i < mMenuNum; i++) {
                    mMatrix.reset();
                    // Places the arrow to the right of centre, 0.6 of the half width plus 8 dp out
                    // and vertically centred; getWidth()/2 is integer-divided before the 0.6
                    // factor is applied.
                    mMatrix.postTranslate((float) (mCoreX + getWidth() / 2 * mIconDistance
                            - mArrowIconBitmap.getWidth() / 2
                            + UIHelper.dip2px(8f)), mCoreY
                            - mArrowIconBitmap.getHeight() / 2);
                    // Rotating around the centre puts arrow i at menuDegree*(i+1) clockwise from
                    // the right, so with 4 menus arrows 0 to 3 sit at down, left, up and right,
                    // the same order the touch maths produces.
                    mMatrix.postRotate(menuDegree * (i + 1), mCoreX, mCoreY);
                    canvas.drawBitmap(mArrowIconBitmap, mMatrix, null);
                }
            }
            // 控制方向按钮的按下效果
            if (mDirectionBtnEnabled) {
                // Only states 0 to 3 have a pressed background, matching the down, left, up, right
                // arrow positions; the -1 and -2 states leave the background as it was.
                switch (mOnClickState) {
                    case 0:
                        setPressed(true);
                        setBackgroundResource(R.drawable.selector_round_button_down);
                        break;
                    case 1:
                        setPressed(true);
                        setBackgroundResource(R.drawable.selector_round_button_left);
                        break;
                    case 2:
                        setPressed(true);
                        setBackgroundResource(R.drawable.selector_round_button_up);
                        break;
                    case 3:
                        setPressed(true);
                        setBackgroundResource(R.drawable.selector_round_button_right);
                        break;
                }
            }
        }
        // 控制中心核心按钮的按下效果
        if (mIsCoreMenu) {
            if (mOnClickState == -1 && mCenterBtnEnabled) {
                if (mCoreBitmapSelectedBg != null) {
                    canvas.drawBitmap(mCoreBitmapSelectedBg, mCoreX
                            - mCoreBitmapSelectedBg.getWidth() / 2, mCoreY
                            - mCoreBitmapSelectedBg.getHeight() / 2, null);
                }
            } else {
                if (mCoreBitmapUnSelectedBg != null) {
                    canvas.drawBitmap(mCoreBitmapUnSelectedBg, mCoreX
                            - mCoreBitmapUnSelectedBg.getWidth() / 2, mCoreY
                            - mCoreBitmapUnSelectedBg.getHeight() / 2, null);
                }
            }
            if (mCoreBitmap != null) {
                canvas.drawBitmap(mCoreBitmap, mCoreX - mCoreBitmap.getWidth()
                        / 2, mCoreY - mCoreBitmap.getHeight() / 2, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every action so the view keeps receiving MOVE and UP after DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                long currentTime = System.currentTimeMillis();
                // A press counts as a click only if UP comes less than 300 ms after DOWN; slower
                // presses just clear the state without calling the listener.
                if (currentTime - mTouchTime < 300) {
                    // Only -1 and 0 to 3 reach the listener, each gated by its own enable flag;
                    // sectors past 3 when mMenuNum is larger are never reported.
                    switch (mOnClickState) {
                        case -1:
                            if (mCenterBtnEnabled
                                    && mOnMenuClickListener != null) {
                                mOnMenuClickListener
                                        .OnItemMenuClick(mOnClickState);
                            }
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            if (mDirectionBtnEnabled
                                    && mOnMenuClickListener != null) {
                                mOnMenuClickListener
                                        .OnItemMenuClick(mOnClickState);
                            }
                            break;
                    }
                }
                // Cleared after every UP, click or not, so the next draw shows no pressed sector
                // or centre.
                setPressed(false);
                mOnClickState = -2;
                invalidate();// 该方法用来将之前装配的控件再次调用绘制
                break;
            case MotionEvent.ACTION_DOWN:
                mTouchTime = System.currentTimeMillis();
                float eventX = event.getX();
                float eventY = event.getY();
                // 判定点击位置到控件圆心的距离
                int dis = (int) getDisForTwoSpot(mCoreX, mCoreY, eventX, eventY);
                // Distance from centre picks the region: within the core radius is the centre
                // button, within half the view width is the ring, beyond that is outside the pad.
                if (dis <= mRoundRadius) {
                    mOnClickState = -1; // 点击了控件核心小圆
                } else if (dis <= getWidth() / 2) {
                    int rotationAngle = (getRotationBetweenLines(mCoreX,
                            mCoreY, eventX, eventY)
                            + 360 - 90 - (int) mDeviationDegree)
                            % 360;
                    // Example with 4 menus: a touch straight below gives rotation 180,
                    // (180+360-90-45)%360 = 45, 45/90 = 0, so state 0 (down); straight left gives
                    // 270 and 135, so state 1; up gives 2, right gives 3.
                    mOnClickState = (int) (rotationAngle / (float) (360 / mMenuNum));
                } else {
                    mOnClickState = -2; // 点击了圆盘以外的区域
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                mOnClickState = -2;
                invalidate();
                break;
        }
        return true;
    }

    public void setArrowIcon(int resId) {
        mArrowIconBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    /**
     * Does not redraw; the new count applies to arrows and sectors at the next onDraw.
     */
    public void setMenuNum(int num) {
        mMenuNum = num;
    }

    /**
     * Resets the shared mMatrix to identity so each createBitmap call copies its source unchanged;
     * the two background images are fixed resources and only the icon comes from resId.
     */
    public void setCoreMenu(int resId) {
        mIsCoreMenu = true;
        mMatrix.reset();
        Bitmap coreSource = BitmapFactory.decodeResource(getResources(), resId);
        mCoreBitmap = Bitmap.createBitmap(coreSource, 0, 0, coreSource.getWidth(),
                coreSource.getHeight(), mMatrix, true);
        Bitmap pressedSource = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_infrared_control_btn_round_press);
        mCoreBitmapSelectedBg = Bitmap.createBitmap(pressedSource, 0, 0,
                pressedSource.getWidth(), pressedSource.getHeight(), mMatrix, true);
        Bitmap unpressedSource = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_infrared_control_btn_round_no_press);
        mCoreBitmapUnSelectedBg = Bitmap.createBitmap(unpressedSource, 0, 0,
                unpressedSource.getWidth(), unpressedSource.getHeight(), mMatrix, true);
        invalidate();
    }

    /**
     * Receives -1 for the centre button or the sector index 0 and up for the ring.
     */
    public interface OnMenuClickListener {
        void OnItemMenuClick(int index);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    /**
     * Returns the touch angle in whole degrees, measured clockwise from straight up on screen:
     * right is 90, down 180, left 270, and just left of up approaches 360.
     */
    public int getRotationBetweenLines(float centerX, float centerY, float xInView,
                                       float yInView) {
        double rotation = 0;
        double k1 = (double) (centerY - centerY) / (centerX * 2 - centerX);
        double k2 = (double) (yInView - centerY) / (xInView - centerX);
        // k1 is always 0, so this reduces to atan(|k2|): the touch line's angle from horizontal, 0
        // to 90, which the quadrant branches below turn into the clockwise angle.
        double tmpDegree = Math.atan(Math.abs(k1 - k2) / (k1 * k2 + 1)) / Math.PI * 180;
        if (xInView > centerX && yInView <= centerY) {   // 右上
            rotation = 90 - tmpDegree;
        } else if (xInView > centerX && yInView > centerY) {   // 右下
            rotation = 90 + tmpDegree;
        } else if (xInView < centerX && yInView >= centerY) {   // 左下
            rotation = 270 - tmpDegree;
        } else if (xInView < centerX && yInView < centerY) {   // 左上
            rotation = 270 + tmpDegree;
        } else if (xInView == centerX && yInView < centerY) {
            rotation = 0;
        } else if (xInView == centerX && yInView > centerY) {
            rotation = 180;
        }
        return (int) rotation;
    }

    /**
     * Plain Euclidean distance between the two points, e.g. (0,0) to (3,4) is 5.
     */
    public double getDisForTwoSpot(float centerX, float centerY, float xInView, float yInView) {
        float xDM = Math.abs(centerX - xInView);
        float yDM = Math.abs(centerY - yInView);
        return Math.sqrt((xDM * xDM + yDM * yDM));
    }

    /**
     * When false, sector presses draw no pressed background and no sector click reaches the
     * listener.
     */
    public void setDirectionBtnEnable(boolean isEnable) {
        mDirectionBtnEnabled = isEnable;
    }

    /**
     * When false, the centre shows its unpressed image and centre clicks are not reported.
     */
    public void setCenterBtnEnable(boolean isEnable) {
        mCenterBtnEnabled = isEnable;
    }

}
