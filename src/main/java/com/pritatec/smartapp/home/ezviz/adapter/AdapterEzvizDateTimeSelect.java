/*
 * Lays out one month as a seven-column grid: a row of weekday titles, blank cells up to the first
 * day's weekday, then one cell per day, with a dot on days that have recordings. setCurrSelectTime
 * must come before setDataAndRefreshUI, and both must run before the grid renders, since they set
 * mCurrSelectTime, mYearMonth and mLength, which getCount and fillData read. setDataAndRefreshUI
 * then queries the device's recordings for the month on an IO thread and calls
 * notifyDataSetChanged when they arrive, so dots appear on a second pass. Highlighting is tracked
 * through a weak reference to the last marked cell, so the outer adapter can clear it.
 */
package com.pritatec.smartapp.home.ezviz.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.family.adapte.adapterview.CommonAdapter;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.calverex.ota.R;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * Description: 萤石时间选择器的核心类
 * </p>
 */

public class AdapterEzvizDateTimeSelect extends CommonAdapter {
    private String mDeviceSerial;
    /**
     * mCurrSelectTime is owned by the outer adapter and replaced on each click through
     * setCurrSelectTime.
     */
    private Calendar mYearMonth, mCurrSelectTime; // 年月的数据，当前哪天高亮
    /**
     * Captured once at construction; it decides which days of the current month count as past,
     * today or future.
     */
    private Calendar mSystemTime;
    private int mBlankSpace;
    private int mLength;
    /**
     * Held weakly so the adapter does not keep a detached cell alive; clearHighLightView only acts
     * while the cell still exists.
     */
    private WeakReference<TextView> mPreHighLightView;
    private List<EZDeviceRecordFile> mRecordFileList;

    public AdapterEzvizDateTimeSelect(final int[] itemLayoutId, String deviceSerial) {
        super(itemLayoutId);
        mDeviceSerial = deviceSerial;
        mSystemTime = Calendar.getInstance();
    }

    @Override
    public int getCount() {
        return mLength;
    }

    @Override
    public void fillData(ViewHolder holder, final int position) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        View viewDot = holder.getView(com.smarthome.mili.mihome.R.id.view_dot);
        // Positions 0 to 6 are weekday titles, the next mBlankSpace positions are empty, and the
        // rest are days.
        if (position < 7) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(getWeekTitleByPosition(position));
            viewDot.setVisibility(View.INVISIBLE);
        } else if (position < mBlankSpace + 7) {
            tvContent.setVisibility(View.INVISIBLE);
            viewDot.setVisibility(View.INVISIBLE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            // With mBlankSpace 3, position 10 gives day (10 - 3 - 7) + 1 = 1, and position 40
            // gives day 31.
            int day = (position - mBlankSpace - 7) + 1;
            // In the current month only days up to today get a Calendar tag and the selectable
            // background. Later days are grayed, have no tag and so cannot be clicked.
            if (mYearMonth.get(Calendar.YEAR) == mSystemTime.get(Calendar.YEAR) && mYearMonth.get(Calendar.MONTH) == mSystemTime.get(Calendar.MONTH)) {
                if (day < mSystemTime.get(Calendar.DAY_OF_MONTH)) {
                    if (mCurrSelectTime.get(Calendar.YEAR) == mYearMonth.get(Calendar.YEAR) && mCurrSelectTime.get(Calendar.MONTH) == mYearMonth.get(Calendar.MONTH) && mCurrSelectTime.get(Calendar.DAY_OF_MONTH) == day) {
                        markHighLightView(tvContent);
                    } else {
                        tvContent.setTextColor(Color.BLACK);
                    }
                    Calendar calendar = setTextViewTag(day);
                    holder.getItemView().setTag(-1, calendar); // 保存每一个与之对应的日历对象
                    tvContent.setBackground(AppHolder.getDrawable(com.smarthome.mili.mihome.R.drawable.selector_date_time_select_color));
                    if (isTheDayExistRecrod(calendar)) {
                        viewDot.setVisibility(View.VISIBLE);
                    } else {
                        viewDot.setVisibility(View.GONE);
                    }
                } else if (day == mSystemTime.get(Calendar.DAY_OF_MONTH)) {
                    if (mCurrSelectTime.get(Calendar.YEAR) == mYearMonth.get(Calendar.YEAR) && mCurrSelectTime.get(Calendar.MONTH) == mYearMonth.get(Calendar.MONTH) && mCurrSelectTime.get(Calendar.DAY_OF_MONTH) == day) {
                        markHighLightView(tvContent);
                    } else {
                        tvContent.setTextColor(Color.BLACK);
                    }
                    tvContent.setBackground(AppHolder.getDrawable(com.smarthome.mili.mihome.R.drawable.selector_date_time_select_color));
                    Calendar calendar = setTextViewTag(day);
                    holder.getItemView().setTag(-1, calendar);
                    if (isTheDayExistRecrod(calendar)) {
                        viewDot.setVisibility(View.VISIBLE);
                    } else {
                        viewDot.setVisibility(View.GONE);
                    }
                } else {
                    tvContent.setTextColor(AppHolder.getColor(com.smarthome.mili.mihome.R.color.ca9a9a9));
                    viewDot.setVisibility(View.GONE);
                }
            } else {
                // Any other month, past or future, treats every day as selectable.
                if (mCurrSelectTime.get(Calendar.YEAR) == mYearMonth.get(Calendar.YEAR) && mCurrSelectTime.get(Calendar.MONTH) == mYearMonth.get(Calendar.MONTH) && mCurrSelectTime.get(Calendar.DAY_OF_MONTH) == day) {
                    markHighLightView(tvContent);
                } else {
                    tvContent.setTextColor(Color.BLACK);
                }
                Calendar calendar = setTextViewTag(day);
                holder.getItemView().setTag(-1, calendar);
                tvContent.setBackground(AppHolder.getDrawable(com.smarthome.mili.mihome.R.drawable.selector_date_time_select_color));
                if (isTheDayExistRecrod(calendar)) {
                    viewDot.setVisibility(View.VISIBLE);
                } else {
                    viewDot.setVisibility(View.GONE);
                }
            }
            tvContent.setText(String.valueOf(day));
        }


    }

    /**
     * Builds a Calendar for the given day of mYearMonth. Hour, minute and second stay at the
     * moment of the call, since only year, month and day are set.
     */
    private Calendar setTextViewTag(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mYearMonth.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, mYearMonth.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    /**
     * Resets the last marked cell to its unselected look and drops the reference, so a second call
     * does nothing.
     */
    public void clearHighLightView() {
        if (mPreHighLightView != null && mPreHighLightView.get() != null) {
            mPreHighLightView.get().setSelected(false);
            mPreHighLightView.get().setTextColor(Color.BLACK);
            mPreHighLightView.clear();
        }
    }

    /**
     * Marks a cell as selected with white text and remembers it as the one clearHighLightView will
     * reset.
     */
    public void markHighLightView(TextView tvView) {
        tvView.setTextColor(Color.WHITE);
        tvView.setSelected(true);
        mPreHighLightView = new WeakReference<>(tvView);
    }

    public void setCurrSelectTime(Calendar currSelectTime) {
        mCurrSelectTime = currSelectTime;
    }

    public void setDataAndRefreshUI(Calendar yearMonth) {
        if (yearMonth != null) {
            // 初始化数据
            mYearMonth = yearMonth;
            mRecordFileList = null;
            mLength = 7; // 星期标题占一行7格
            getBlankSpace();
            mLength += mBlankSpace;
            // For a 31-day month whose offset is 3, mLength is 7 + 3 + 31 = 41.
            mLength += mYearMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            mLength = 0;
        }
        // 从远端拿数据
        getRemoteSdcardRecordFileList();
    }

    private void getBlankSpace() {
        // The offset is the weekday of whatever day mYearMonth holds, so the grid lines up when it
        // holds the first of the month. Sunday takes the default branch and sets mBlankSpace to 0.
        switch (mYearMonth.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY: mBlankSpace = 1; break; // 周一前面应该有一个空格
            case Calendar.TUESDAY: mBlankSpace = 2; break;
            case Calendar.WEDNESDAY: mBlankSpace = 3; break;
            case Calendar.THURSDAY: mBlankSpace = 4; break;
            case Calendar.FRIDAY: mBlankSpace = 5; break;
            case Calendar.SATURDAY: mBlankSpace = 6; break;
            default: mBlankSpace = 0; break;
        }
    }

    // 某一日是否存在录像
    private boolean isTheDayExistRecrod(Calendar calendar) {
        // Matches on day of month only, and a null list gives false, so no dots show until the
        // fetch has filled mRecordFileList.
        return Stream.ofNullable(mRecordFileList)
                .anyMatch(e -> e.getStartTime().get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Position 0 is Sunday, matching the week order getBlankSpace counts from.
     */
    private String getWeekTitleByPosition(int position) {
        String stringTitle = "";
        switch (position) {
            case 0: stringTitle= "日"; break;
            case 1: stringTitle= "一"; break;
            case 2: stringTitle= "二"; break;
            case 3: stringTitle= "三"; break;
            case 4: stringTitle= "四"; break;
            case 5: stringTitle= "五"; break;
            case 6: stringTitle= "六"; break;
        }
        return stringTitle;
    }

    private void getRemoteSdcardRecordFileList() {
        // Without a serial no request is made and no dots appear.
        if (TextUtils.isEmpty(mDeviceSerial)) return;
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            Calendar startTime = Calendar.getInstance();
            // The search window runs from the date in mYearMonth to the same point one month
            // later.
            startTime.setTime(mYearMonth.getTime());
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(mYearMonth.getTime());
            endTime.add(Calendar.MONTH, 1);
            try {
                mRecordFileList = EzvizAPI.getInstance().searchRecordFileFromDevice(mDeviceSerial,
                        1, /* 默认通道 */
                        startTime,
                        endTime);
                // The emitted value only signals completion; the list itself is shared through
                // mRecordFileList.
                emitter.onNext(0);
            } catch (BaseException e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Rebinding all cells is what shows the dots. On failure the list stays empty
                    // and only a log line is written.
                    notifyDataSetChanged();
                    LogUtils.d("萤石获取数据获取成功");
                }, e -> {
                    LogUtils.d("萤石获取数据异常 " + e.getMessage());
                });
    }
}
