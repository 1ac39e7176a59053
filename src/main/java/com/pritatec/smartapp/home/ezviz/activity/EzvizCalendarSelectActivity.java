/*
 * Day picker for camera playback: a calendar up to today; a tapped day goes back to the caller as
 * the Calendar extra "currCalendar" (midnight of that day) with RESULT_OK, back gives RESULT_CANCELED.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CalendarView;

import com.smarthome.mili.mihome.publics.base.BaseActivity;

import java.util.Calendar;

public class EzvizCalendarSelectActivity extends BaseActivity {

    private CalendarView mCalendarView;

    @Override
    public void initView(Bundle savedInstanceState) {
        mCalendarView = new CalendarView(this);
        setContentView(mCalendarView);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewData() {
        mCalendarView.setMaxDate(System.currentTimeMillis());
    }

    @Override
    protected void initOnClick() {
        mCalendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            setResult(RESULT_OK, new Intent().putExtra("currCalendar", calendar));
            finish();
        });
    }
}
