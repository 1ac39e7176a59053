/*
 * Day picker for camera playback: a calendar up to today and a Sure button; Sure hands the picked
 * day (midnight) back to the caller as the Calendar extra "currCalendar" with RESULT_OK, back gives
 * RESULT_CANCELED.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

import java.util.Calendar;

/**
 * Extra "currCalendar" is a Calendar clone at local midnight of the picked day; RESULT_CANCELED
 * comes from the default back handling, since only Sure sets a result.
 */
public class EzvizCalendarSelectActivity extends BaseActivity {

    private CalendarView mCalendarView;
    private Button mBtnSure;
    /**
     * Starts as the current instant; initData strips it to midnight, and each date tap then sets
     * only year, month and day, so the time part stays zero.
     */
    private final Calendar mSelectCalendar = Calendar.getInstance();

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mCalendarView = new CalendarView(this);
        mBtnSure = new Button(this);
        mBtnSure.setText(R.string.Sure);
        root.addView(mCalendarView);
        root.addView(mBtnSure);
        setContentView(root);
    }

    @Override
    protected void initData() {
        int year = mSelectCalendar.get(Calendar.YEAR);
        int month = mSelectCalendar.get(Calendar.MONTH);
        int day = mSelectCalendar.get(Calendar.DAY_OF_MONTH);
        // clear() before set(year, month, day) zeroes hour, minute, second and millisecond, which
        // set alone would keep; for example 14:35:20.500 on the 3rd becomes 00:00:00.000 on the
        // 3rd.
        mSelectCalendar.clear();
        mSelectCalendar.set(year, month, day);
    }

    @Override
    protected void initViewData() {
        // No day after the current moment can be picked, while today still can.
        mCalendarView.setMaxDate(System.currentTimeMillis());
    }

    @Override
    protected void initOnClick() {
        // CalendarView reports month zero-based, like Calendar.MONTH, so it is passed on
        // unchanged.
        mCalendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> mSelectCalendar.set(year, month, dayOfMonth));
        mBtnSure.setOnClickListener(v -> {
            // The caller gets a clone, so later taps on this screen cannot change the Calendar it
            // received.
            setResult(RESULT_OK, new Intent().putExtra("currCalendar", (Calendar) mSelectCalendar.clone()));
            finish();
        });
    }
}
