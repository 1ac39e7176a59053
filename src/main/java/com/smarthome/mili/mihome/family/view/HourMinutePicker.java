/*
 * Draws a two-column picker, with hours 00 to 23 left of centre and minutes 00 to 59 right of it.
 * The chosen value sits in black between two selection lines, with grey neighbours stacked one
 * mTextHeight apart above and below. A vertical drag adds to that column's scroll offset, which
 * slides its numbers. On release each offset is clamped to the column's range, snapped to a whole
 * row, turned into a new value and reset to zero. setHourAndMinute seeds the values and the
 * getters read the result.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

public class HourMinutePicker extends View {

    //选择区上下边线的Y轴
    private float mSelectTopLineY;
    private float mSelectBottomLineY;
    private Paint mPaint;

    private int mHour;
    private int mMinute;

    /**
     * Row pitch in pixels, 30dp, for both columns; offsets are turned into value steps by dividing
     * by it.
     */
    private int mTextHeight;
    private float mCurrentY;
    //左边Y值
    private float mLeftY;
    //右边Y值
    private float mRightY;
    //左边Y值滑动总值
    private float mLeftYTotalScroll;
    //右边Y值滑动总值
    private float mRightYTotalScroll;

    /**
     * Horizontal distance of each column's numbers from the centre line.
     */
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public HourMinutePicker(Context context) {
        super(context);
        init(context);
    }

    public HourMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(UIHelper.sp2px(context, 18));
        mTextHeight = UIHelper.dip2px(context, 30);
        mHorizontalSpacing = UIHelper.dip2px(context, 50);
        mVerticalSpacing = UIHelper.dip2px(context, 5);
        // The band runs from one row plus 10dp down to two rows plus 10dp, so it holds the
        // selected value, whose baseline is at two rows.
        mSelectTopLineY = mTextHeight + UIHelper.dip2px(context, 10);
        mSelectBottomLineY = mTextHeight * 2 + UIHelper.dip2px(context, 10);
    }


    /**
     * Values are stored as given, with no range check.
     */
    public void setHourAndMinute(int hour, int minute) {
        this.mHour = hour;
        this.mMinute = minute;
        invalidate();
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMinute;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //先画背景色
        canvas.drawColor(AppHolder.getColor(R.color.cfbf8fb));
        //画选择线
        mPaint.setColor(AppHolder.getColor(R.color.cdfdde0));
        canvas.drawLine(0, mSelectTopLineY, getWidth(), mSelectTopLineY, mPaint);
        canvas.drawLine(0, mSelectBottomLineY, getWidth(), mSelectBottomLineY, mPaint);
        //先画"时"
        int centerX = getWidth() / 2;
        mPaint.setColor(Color.BLACK);
        // The selected hour's baseline is two rows down, moved by the live drag offset; the 时
        // label gets no offset and stays still while the numbers slide.
        canvas.drawText(mHour < 10 ? "0" + mHour : String.valueOf(mHour), centerX - mHorizontalSpacing, mTextHeight * 2 + mLeftYTotalScroll, mPaint);
        canvas.drawText("时", (float) (centerX - (mHorizontalSpacing * 0.5)), mTextHeight * 2, mPaint);
        //画时的上面时间
        mPaint.setColor(AppHolder.getColor(R.color.ca9a9a9));
        for (int i = 0; i < mHour; i++) {
            int hourTop = mHour - 1 - i;
            // Row i above holds mHour-1-i with its baseline at 1-i rows, so with mHour 10 the 09
            // sits one row down and 08 at the top edge; smaller values fall above the view.
            canvas.drawText(hourTop < 10 ? "0" + hourTop : String.valueOf(hourTop), centerX - mHorizontalSpacing, (mTextHeight * (1 - i)) + mLeftYTotalScroll, mPaint);
        }
        //画时的下面时间
        for (int i = 0; i < 23 - mHour; i++) {
            int hourBottom = mHour + 1 + i;
            // Row i below holds mHour+1+i at 3+i rows, going down to 23.
            canvas.drawText(hourBottom < 10 ? "0" + hourBottom : String.valueOf(hourBottom), centerX - mHorizontalSpacing, (mTextHeight * (2 + i + 1)) + mLeftYTotalScroll, mPaint);
        }
        //画"分"
        mPaint.setColor(Color.BLACK);
        canvas.drawText(mMinute < 10 ? "0" + mMinute : String.valueOf(mMinute), mHorizontalSpacing + centerX, mTextHeight * 2 + mRightYTotalScroll, mPaint);
        canvas.drawText("分", (float) (centerX + mHorizontalSpacing * 1.5), mTextHeight * 2, mPaint);
        //画分的上面时间
        mPaint.setColor(AppHolder.getColor(R.color.ca9a9a9));
        for (int i = 0; i < mMinute; i++) {
            int minuteTop = mMinute - 1 - i;
            canvas.drawText(minuteTop < 10 ? "0" + minuteTop : String.valueOf(minuteTop), mHorizontalSpacing + centerX, (mTextHeight * (1 - i)) + mRightYTotalScroll, mPaint);
        }
        //画分的下面时间
        for (int i = 0; i < 59 - mMinute; i++) {
            int minuteBottom = mMinute + 1 + i;
            canvas.drawText(minuteBottom < 10 ? "0" + minuteBottom : String.valueOf(minuteBottom), mHorizontalSpacing + centerX, (mTextHeight * (2 + i + 1)) + mRightYTotalScroll, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The half of the view that is touched picks the column, and both last Ys follow
                // the finger so the offsets add up separately.
                if (event.getX() < getWidth() / 2) {
                    mLeftY = event.getY();
                    mRightY = mLeftY;
                } else {
                    mRightY = event.getY();
                    mLeftY = mRightY;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() < getWidth() / 2) {
                    // The offset grows by the movement since the last event; dragging down is
                    // positive and brings smaller values into the band.
                    mLeftYTotalScroll = mLeftYTotalScroll + event.getY() - mLeftY;
                    mLeftY = event.getY();
                    mRightY = mLeftY;
                } else {
                    mRightYTotalScroll = mRightYTotalScroll + event.getY() - mRightY;
                    mRightY = event.getY();
                    mLeftY = mRightY;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                //临界点禁止继续滑动
                if (mHour - (mLeftYTotalScroll / mTextHeight) < 0) {
                    // When dragged past 00, the offset is set to exactly mHour rows so the value
                    // lands on 0.
                    mLeftYTotalScroll = mHour * mTextHeight;
                } else if (mHour - (mLeftYTotalScroll / mTextHeight) > 23) {
                    // When dragged past 23, a negative offset of mHour-23 rows lands the value on
                    // 23.
                    mLeftYTotalScroll = (mHour - 23) * mTextHeight;
                }
                //处理其与整数值的差值，超过一半则直接取上下限值
                float currentDisparity = mLeftYTotalScroll % mTextHeight;
                // Float % keeps the dividend's sign. With a 90px row, mHour 10 and a 200px drag,
                // the remainder is 20, under 45, so the offset becomes 180 and the hour 8. A
                // negative remainder past half rounds away from zero: -240 gives -270 and hour
                // 13.
                if (currentDisparity >= mTextHeight / 2) {
                    mLeftYTotalScroll = mLeftYTotalScroll + (mTextHeight - currentDisparity);
                } else if (currentDisparity <= -(mTextHeight / 2)) {
                    mLeftYTotalScroll = mLeftYTotalScroll - (mTextHeight + currentDisparity);
                } else {
                    mLeftYTotalScroll = mLeftYTotalScroll - currentDisparity;
                }
                // Each whole row of downward offset lowers the value by one, and each upward row
                // raises it.
                mHour = (int) (mHour - (mLeftYTotalScroll / mTextHeight));

                //临界点禁止继续滑动
                if (mMinute - (mRightYTotalScroll / mTextHeight) < 0) {
                    mRightYTotalScroll = mMinute * mTextHeight;
                } else if (mMinute - (mRightYTotalScroll / mTextHeight) > 59) {
                    mRightYTotalScroll = (mMinute - 59) * mTextHeight;
                }
                //处理其与整数值的差值，超过一半则直接取上下限值
                float currentDisparity2 = mRightYTotalScroll % mTextHeight;
                if (currentDisparity2 >= mTextHeight / 2) {
                    mRightYTotalScroll = mRightYTotalScroll + (mTextHeight - currentDisparity2);
                } else if (currentDisparity2 <= -(mTextHeight / 2)) {
                    mRightYTotalScroll = mRightYTotalScroll - (mTextHeight + currentDisparity2);
                } else {
                    mRightYTotalScroll = mRightYTotalScroll - currentDisparity2;
                }
                mMinute = (int) (mMinute - (mRightYTotalScroll / mTextHeight));

                //在这里就重新绘制来调整位置
                invalidate();

                // invalidate only schedules a draw, so the frame is drawn after these resets,
                // showing the new values with no offset.
                mLeftYTotalScroll = 0;
                mRightYTotalScroll = 0;
                break;
        }
        // Every event is consumed so the view keeps getting the whole gesture.
        return true;
    }

}
