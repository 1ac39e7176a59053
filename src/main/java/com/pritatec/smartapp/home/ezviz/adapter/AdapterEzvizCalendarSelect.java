/*
 * Shows a list of months, each bound to its own inner day-grid adapter, and keeps one selected day
 * in sync across all of them. fillData builds a fresh AdapterEzvizDateTimeSelect for each month
 * row, hands it the shared selection and records it in mAdapterList, while this outer adapter
 * listens to every grid's clicks. A click on a day cell replaces the shared selection and informs
 * the listener. It then clears highlights in every grid and re-highlights only the clicked cell.
 */
package com.pritatec.smartapp.home.ezviz.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.recyclerview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * Description: 萤石时间选择器的包装类（展示多个月时控件的时间器）
 * </p>
 */

public class AdapterEzvizCalendarSelect extends CommonAdapter<Date> implements AdapterView.OnItemClickListener {
    private String mDeviceSerial;
    private SimpleDateFormat mYearMonthFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
    private List<AdapterEzvizDateTimeSelect> mAdapterList = new ArrayList<>(3);
    private OnCalendarChangeListener mListener;
    /**
     * Starts as the current moment, so today shows highlighted before any click.
     */
    private Calendar mCurrSelectTime; // 当前已经选择的日期（全部items共享同一份引用）

    public AdapterEzvizCalendarSelect(final int[] itemLayoutId, String deviceSerial) {
        super(itemLayoutId);
        mDeviceSerial = deviceSerial;
        mCurrSelectTime = Calendar.getInstance();
    }

    @Override
    public void fillData(final ViewHolder holder, final int position, final int yearMonthLen) {
        Date date = getItem(position);
        TextView tvYearMonth = (TextView) holder.getView(R.id.tv_year_month);
        tvYearMonth.setText(mYearMonthFormat.format(date));

        // 初始化内部的adapter
        GridView gvWeekTitle = (GridView) holder.getView(R.id.gv_date_time);
        AdapterEzvizDateTimeSelect adapter = new AdapterEzvizDateTimeSelect(new int[]{R.layout.adapter_date_time_select_item}, mDeviceSerial);
        // The row position stored here is the index onItemClick uses into mAdapterList, which
        // holds the adapter most recently bound for each row.
        gvWeekTitle.setTag(position);
        gvWeekTitle.setAdapter(adapter);
        gvWeekTitle.setOnItemClickListener(this);
        while (mAdapterList.size() <= position) {
            mAdapterList.add(null);
        }
        mAdapterList.set(position, adapter);

        Calendar yearMonth = Calendar.getInstance();
        yearMonth.setTime(date);
        adapter.setCurrSelectTime(mCurrSelectTime);
        adapter.setDataAndRefreshUI(yearMonth);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only selectable day cells carry a Calendar under key -1. Week titles, blank cells and
        // later days of the current month return null, so the click is ignored.
        Calendar calendar = (Calendar) view.getTag(-1);
        if(calendar != null) {
            mCurrSelectTime = calendar;
            if (mListener != null) {
                mListener.onCalendarChange(calendar);
            }

            // 最为重要的一步
            Stream.ofNullable(mAdapterList).filter(s -> s != null).forEach(s -> {
                s.clearHighLightView();
                s.setCurrSelectTime(mCurrSelectTime);
            });
            TextView tvContent = view.findViewById(com.calverex.ota.R.id.tv_content);
            mAdapterList.get((int) parent.getTag()).markHighLightView(tvContent);
        }
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        mListener = listener;
    }

    public interface OnCalendarChangeListener {
        void onCalendarChange(Calendar calendar);
    }

}
