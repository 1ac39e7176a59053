/*
 * Draws a horizontally scrollable one-day time ruler: minute ticks with HH:mm labels every five
 * minutes, a filled block for each EZDeviceRecordFile span, and a fixed center line that marks
 * mCurrentTime. Callers load spans with setRecordInfoList or set the time with setDateTime, which
 * also fixes the day whose bounds limit all drawing and scrolling. Dragging shifts mCurrentTime by
 * the finger distance converted at mPxPerSecond. On release a TimeSnapThread keeps shifting it
 * with decaying speed. Every change is reported through OnMoveListener and followed by a redraw.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeAxisView extends View {
  private static final Logger LOGGER =
          LoggerFactory.getLogger(TimeAxisView.class.getSimpleName());
  //当前日期
  private int mCurrentDay;
  /**
   * Fill colour of the recording blocks drawn in onDraw.
   */
  private int mMarkColor;
  private int mDividingRuleColor;
  private float mDividingRuleWidth;
  private int mCenterShotColor;
  private float mCenterShotWidth;
  /**
   * Gap in px from the bottom of the ticks to the label baseline.
   */
  private int mDateTimeTextMarginTop;
  //1分钟间隔
  private float mDividingRuleSpace;
  //1秒间隔
  private float mPxPerSecond;
  private Paint mPaint;
  //当前时间
  private Calendar mCurrentTime;
  /**
   * Scratch calendars copied from mCurrentTime at the start of each onDraw and stepped one minute
   * at a time, so drawing never moves mCurrentTime itself.
   */
  private Calendar mTempLeftTime;
  private Calendar mTempRightTime;
  private SimpleDateFormat mTimeFormat;
  //按下的时候记录位置
  private float mLastX;
  //设置时间
  private TimeSnapThread mTimeSnapThread;
  /**
   * Created on the first touch event after a release; ACTION_UP recycles it and sets it back to
   * null.
   */
  private VelocityTracker mVelocityTracker;
  /**
   * Kept as the same list instance; onDraw finds mRecordFile in it with indexOf and walks outward
   * from that position.
   */
  private List<EZDeviceRecordFile> mRecordFileList;
  private EZDeviceRecordFile mRecordFile;
  /**
   * Callbacks come from onTouchEvent, setDateTime, or the fling thread through post, so they
   * always run on the UI thread.
   */
  private OnMoveListener mOnMoveListener;

  public TimeAxisView(Context context) {
    this(context, null);
  }

  public TimeAxisView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs == null) {
      // 刻度标记颜色，默认蓝色
      mMarkColor = Color.BLUE;
      // 刻度尺颜色，默认灰色
      mDividingRuleColor = Color.GRAY;
      // 刻度尺宽度
      mDividingRuleWidth = UIHelper.dip2px(context, 1);
      // 中心线颜色，默认红色
      mCenterShotColor = Color.RED;
      // 中心线宽度
      mCenterShotWidth = UIHelper.dip2px(context, 1);
    } else {
      // 按 R.styleable.TimeAxisView 中的属性下标读取
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeAxisView);
      mMarkColor = typedArray.getColor(4, Color.BLUE);
      mDividingRuleColor = typedArray.getColor(2,
              Color.GRAY);
      // When attributes are present but a width is unset, the default is 0.5 px, not the 1 dp used
      // when attrs is null.
      mDividingRuleWidth = typedArray.getDimension(3,
              0.5f);
      mCenterShotColor = typedArray.getColor(0, Color.RED);
      mCenterShotWidth = typedArray.getDimension(1, 0.5f);
      typedArray.recycle();
    }

    mDateTimeTextMarginTop = UIHelper.dip2px(context, 15);

    // 1分钟间隔12dp
    mDividingRuleSpace = UIHelper.dip2px(context, 12);
    // 1秒 = mDividingRuleSpace / 60 px
    mPxPerSecond = mDividingRuleSpace / 60;

    mTimeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    mCurrentTime = Calendar.getInstance();
    mTempLeftTime = Calendar.getInstance();
    mTempRightTime = Calendar.getInstance();

    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mPaint.setTextSize(UIHelper.sp2px(context, 10));
    mPaint.setTextAlign(Paint.Align.CENTER);
  }

  /**
   * 设置时间轴视图的数据
   *
   * @param recordFileList     视频片段日期集合
   * @param currentRecordeFile 当前图片对应的视频片段
   */
  public void setRecordInfoList(List<EZDeviceRecordFile> recordFileList,
                                EZDeviceRecordFile currentRecordeFile) {
    mRecordFileList = recordFileList;
    mRecordFile = currentRecordeFile;
    if (currentRecordeFile != null) {
      // A null current file stores the list but neither moves the time nor calls invalidate.
      setDateTime(currentRecordeFile.getStartTime());
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    mPaint.setStyle(Paint.Style.FILL);

    // With no spans the view is only a white rectangle, with no ticks, blocks or center line.
    if (mRecordFileList == null || mRecordFileList.isEmpty()) {
      // 画白色背景
      mPaint.setColor(Color.WHITE);
      canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
      return;
    }

    // 画时间轴
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(mDividingRuleWidth);
    mPaint.setColor(mDividingRuleColor);

    // 计算坐标中心点X值
    float centerX = getWidth() / 2f;

    //录像矩形的底部y值
    float y = getHeight() / 3.5f;
    //分钟刻度线高度
    float lineHeight = getHeight() / 6f;
    //分钟刻度盘y值
    float lineStartY = (getHeight() - lineHeight) / 2f;
    //线截止的y值
    float lineEndY = lineStartY + lineHeight;
    //计算秒数的像素距离
    float currentSecondsDis = mCurrentTime.get(Calendar.SECOND) * mPxPerSecond;
    //绘制右边的时间轴
    float markX = centerX + mDividingRuleSpace - currentSecondsDis;
    // Example with 36 px per minute, centerX 200 and time 10:04:30: the left pass ticks 10:04 at
    // x=182, then 10:03 at 146. The right pass ticks 10:05 at x=218 and labels it, since 5 divides
    // the minute.
    mTempLeftTime.setTime(mCurrentTime.getTime());
    mTempRightTime.setTime(mCurrentTime.getTime());
    //当前分钟刻度线的x值（中心线向左偏移当前秒数的距离）
    float markLeftX = centerX - currentSecondsDis;

    // Each side stops on its own when it leaves the view or the day. If setDateTime was never
    // called, both stop on the first pass.
    boolean disToLeft = true;
    boolean disToRight = true;

    do {
      if (disToLeft) {//左边
        // 起始值超出左边的范围或者超出当天的进度，不绘制数值
        if (markLeftX < 0 || beforeToday(mTempLeftTime)) {
          disToLeft = false;
        } else {
          //画分钟刻度线
          mPaint.setStyle(Paint.Style.STROKE);
          canvas.drawLine(markLeftX, lineStartY, markLeftX, lineEndY, mPaint);

          // The label is checked before stepping back because markLeftX is the tick of
          // mTempLeftTime's own minute.
          int nowTime = mTempLeftTime.get(Calendar.MINUTE);

          // 每5分钟标刻度
          if (nowTime % 5 == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(mTimeFormat.format(mTempLeftTime.getTime()), markLeftX,
                    lineEndY + mDateTimeTextMarginTop, mPaint);
          }
          //时间减一个单位
          mTempLeftTime.add(Calendar.MINUTE, -1);
          //线移动的动态距离
          markLeftX -= mDividingRuleSpace;
        }
      }
      if (disToRight) {//右边
        // 起始值超出右边的范围或者超出当天的进度，不绘制数值
        if (markX > getWidth() || afterToday(mTempRightTime)) {
          disToRight = false;
        } else {
          mPaint.setStyle(Paint.Style.STROKE);
          //画线
          canvas.drawLine(markX, lineStartY, markX, lineEndY, mPaint);
          // The right side steps the minute first because markX starts one minute to the right of
          // the current minute's tick.
          mTempRightTime.add(Calendar.MINUTE, 1);
          if (mTempRightTime.get(Calendar.MINUTE) % 5 == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(mTimeFormat.format(mTempRightTime.getTime()), markX,
                    lineEndY + mDateTimeTextMarginTop, mPaint);
          }
          markX += mDividingRuleSpace;
        }
      }
    } while (disToLeft || disToRight);

    //获取录像的信息
    //画矩形
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(mMarkColor);

    // If mRecordFile is not in the list, indexOf gives -1. The left pass then ends at once, and
    // the right pass starts at 0 and still draws every span.
    int index = mRecordFileList.indexOf(mRecordFile);
    int reminderFileLeftIndex = index;
    int reminderFileRightIndex = index;
    boolean leftB = true;
    boolean rightB = true;
    while (true) {
      // The left pass starts with the current file itself and walks to index 0.
      if (leftB) {
        if (reminderFileLeftIndex < 0) {
          leftB = false;
        } else {
          EZDeviceRecordFile recordeFile = mRecordFileList.get(reminderFileLeftIndex--);
          // Example: a span starting 90 s before mCurrentTime at 0.6 px per second begins 54 px
          // left of the center line.
          float startX = centerX - countMinusToDistance(recordeFile.getStartTime(), mCurrentTime);
          float totalX = countMinusToDistance(recordeFile.getStartTime(), recordeFile.getStopTime());
          if (totalX >= 2) {
            canvas.drawRect(startX + 1, 0, startX + totalX - 1, y, mPaint);
          } else {
            canvas.drawRect(startX + 1, 0, startX + totalX, y, mPaint);
          }
        }
      }
      if (rightB) {
        // Pre-increment starts the right pass at index+1, so the current file is drawn only once.
        if (++reminderFileRightIndex >= mRecordFileList.size()) {
          rightB = false;
        } else {
          EZDeviceRecordFile recordeFile = mRecordFileList.get(reminderFileRightIndex);
          float startX = centerX + countMinusToDistance(mCurrentTime, recordeFile.getStartTime());
          float totalX = countMinusToDistance(recordeFile.getStartTime(), recordeFile.getStopTime());
          if (totalX >= 2) {
            canvas.drawRect(startX + 1, 0, startX + totalX - 1, y, mPaint);
          } else {
            canvas.drawRect(startX + 1, 0, startX + totalX, y, mPaint);
          }

        }
      }

      if (!leftB && !rightB) {
        break;
      }
    }

    // 画居中的竖线
    mPaint.setStrokeWidth(mCenterShotWidth);
    mPaint.setColor(mCenterShotColor);
    // Drawn last so the center line lies on top of the blocks.
    canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    //不可用时交给默认处理
    if (!isEnabled()) {
      return super.onTouchEvent(event);
    }
    if (mVelocityTracker == null) {
      mVelocityTracker = VelocityTracker.obtain();
    }
    mVelocityTracker.addMovement(event);

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (mTimeSnapThread != null) {
          mTimeSnapThread.interrupt();
        }
        mLastX = event.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        //移动时x的偏移距离
        float disX = event.getX() - mLastX;
        //根据偏移距离 转化成 偏移秒数
        float addSeconds = disX / mPxPerSecond;

        //设置时间点
        mCurrentTime.add(Calendar.SECOND, (int) -addSeconds);
        //超出当天范围则撤销本次移动
        if (beforeToday(mCurrentTime) || afterToday(mCurrentTime)) {
          // Undoing with the same truncated value restores the time exactly. mLastX is left
          // unchanged, so the next move is measured from the last accepted point.
          mCurrentTime.add(Calendar.SECOND, (int) addSeconds);
          break;
        }

        if (mOnMoveListener != null) {
          // Fires on every accepted move, not only once at the start of a drag.
          mOnMoveListener.onStartTrackingTouch(mCurrentTime);
          mOnMoveListener.onCurrentTime(mCurrentTime);
        }
        invalidate();

        mLastX = event.getX();
        break;
      case MotionEvent.ACTION_UP:
        VelocityTracker tracker = mVelocityTracker;
        // With unit 10, the velocity is in px per 10 ms, which is the thread's step interval.
        tracker.computeCurrentVelocity(10);
        int velocityX = (int) tracker.getXVelocity();
        LOGGER.info("velocityX={}", velocityX);
        // A running fling only gets its remaining speed replaced, so there is never more than one
        // thread.
        if (mTimeSnapThread != null && mTimeSnapThread.isRunning()) {
          mTimeSnapThread.setVelocityX(velocityX);
        } else {
          mTimeSnapThread = new TimeSnapThread();
          mTimeSnapThread.setVelocityX(velocityX);
          mTimeSnapThread.start();
        }
        if (mVelocityTracker != null) {
          mVelocityTracker.recycle();
          mVelocityTracker = null;
        }
        break;
    }
    return true;
  }

  /**
   * Returns the live calendar that drags and the fling thread change, not a copy.
   */
  public Calendar getCurrentTime() {
    return mCurrentTime;
  }

  /**
   * 把两个时间的时间差换算成像素距离
   *
   * @param earlyTime  起始时间
   * @param nativeTime 结束时间
   * @return 像素距离
   */
  private float countMinusToDistance(Calendar earlyTime, Calendar nativeTime) {
    //时间差
    int minus = (int) (nativeTime.getTimeInMillis() - earlyTime.getTimeInMillis());
    // Example: 90,000 ms gives 90 s, which is 54 px at 0.6 px per second. The result is negative
    // when nativeTime is earlier. The int cast holds spans up to about 24.8 days.
    float currentSeconds = minus / 1000f;
    return currentSeconds * mPxPerSecond;
  }


  /**
   * 设置当前时间（日期共同设置）
   */
  public void setDateTime(Calendar time) {
    // mCurrentDay sets "today" for this TimeAxisView instance. Until this first
    // runs it is 0, and both day checks report every time as out of range.
    mCurrentDay = time.get(Calendar.DAY_OF_MONTH);
    mCurrentTime.setTime(time.getTime());
    if (mOnMoveListener != null) {
      mOnMoveListener.onCurrentTime(mCurrentTime);
    }

    invalidate();
  }


  public void setOnMoveListener(OnMoveListener onMoveListener) {
    mOnMoveListener = onMoveListener;
  }

  /**
   * view的相关监听
   */
  public interface OnMoveListener {
    void onStartTrackingTouch(Calendar calendar);

    void onStopTrackingTouch(Calendar calendar);

    void onCurrentTime(Calendar calendar);
  }

  /**
   * Compares against the start of the calendar's own day. Only seconds and larger units are reset.
   * Any day of month other than mCurrentDay counts as out of range.
   */
  private boolean beforeToday(Calendar calendar) {
    Calendar todayBeginCalendar = (Calendar) calendar.clone();
    todayBeginCalendar.set(Calendar.HOUR_OF_DAY, 0);
    todayBeginCalendar.set(Calendar.MINUTE, 0);
    todayBeginCalendar.set(Calendar.SECOND, 0);
    if (todayBeginCalendar.get(Calendar.DAY_OF_MONTH) == mCurrentDay) {
      return calendar.before(todayBeginCalendar);
    }
    return true;
  }

  /**
   * Mirror of beforeToday, using 23:59:59 of the calendar's day. It also reports any other day of
   * month as out of range.
   */
  private boolean afterToday(Calendar calendar) {
    Calendar todayEndCalendar = (Calendar) calendar.clone();
    todayEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
    todayEndCalendar.set(Calendar.MINUTE, 59);
    todayEndCalendar.set(Calendar.SECOND, 59);
    if (todayEndCalendar.get(Calendar.DAY_OF_MONTH) == mCurrentDay) {
      return calendar.after(todayEndCalendar);
    }
    return true;
  }

  /**
   * 自动设置时间的线程
   */
  private class TimeSnapThread extends Thread {
    /**
     * Set in start() before the thread begins, so isRunning is true at once, and set false when
     * run ends.
     */
    private volatile boolean running = false;
    private int velocityX = 0;

    @Override
    public void run() {
      running = true;
      // Each 10 ms step first moves speed one unit toward 0, then shifts the time by that many
      // seconds. Example: velocity 5 moves 4+3+2+1 = 10 seconds earlier.
      while (running && velocityX != 0) {
        if (velocityX < 0) {
          velocityX++;
          final int step = velocityX;
          post(() -> {
            mCurrentTime.add(Calendar.SECOND, -step);
            // Past the day's end the step is undone and the time is pinned at 23:59:59. The loop
            // keeps running until the speed reaches 0.
            if (afterToday(mCurrentTime)) {
              mCurrentTime.add(Calendar.SECOND, step);
              mCurrentTime.set(Calendar.HOUR_OF_DAY, 23);
              mCurrentTime.set(Calendar.MINUTE, 59);
              mCurrentTime.set(Calendar.SECOND, 59);
            }
          });
        } else {
          velocityX--;
          final int step = velocityX;
          post(() -> {
            mCurrentTime.add(Calendar.SECOND, -step);
            if (beforeToday(mCurrentTime)) {
              mCurrentTime.add(Calendar.SECOND, step);
              mCurrentTime.set(Calendar.HOUR_OF_DAY, 0);
              mCurrentTime.set(Calendar.MINUTE, 0);
              mCurrentTime.set(Calendar.SECOND, 0);
            }
          });
        }

        // mCurrentTime is changed on the UI thread through post, so listeners are reached through
        // post, and the redraw goes through postInvalidate.
        post(() -> {
          if (mOnMoveListener != null) {
            mOnMoveListener.onCurrentTime(mCurrentTime);
          }
        });
        postInvalidate();

        try {
          sleep(10);
          // Breaks out only if the interrupt flag is set after sleep returns normally.
          if (isInterrupted()) {
            break;
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }

      // After the loop, the final time goes out together with onStopTrackingTouch, the only place
      // that callback is called. A fling stopped by a new touch skips it: that touch's release
      // reports the stop.
      if (running) post(() -> {
        if (mOnMoveListener != null) {
          mOnMoveListener.onCurrentTime(mCurrentTime);
          mOnMoveListener.onStopTrackingTouch(mCurrentTime);
        }
      });
      postInvalidate();

      running = false;
    }

    @Override
    public synchronized void start() {
      running = true;
      super.start();
    }

    @Override
    public void interrupt() {
      running = false;
      super.interrupt();
    }

    public boolean isRunning() {
      return running;
    }

    public void setVelocityX(int velocityX) {
      this.velocityX = velocityX;
    }
  }
}
