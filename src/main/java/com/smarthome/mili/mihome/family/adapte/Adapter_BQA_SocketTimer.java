/*
 * Shows a socket's timers as swipeable rows, each built from a map holding isTurnOn, isEnabled,
 * timer and id. convert reads those values and uses CronParserUtils to turn the timer's cron
 * string into hour, minute and day-of-week text. It then sets the time, the on/off action text,
 * the repeat text and the enabled state. Taps on the img view, the delete button and the row
 * content go to the adapter's child-click listener, which tells them apart by view id.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.CronParserUtils;

import java.util.HashMap;
import java.util.List;

public class Adapter_BQA_SocketTimer extends BaseQuickAdapter<HashMap<String,Object>,Adapter_BQA_SocketTimer.ViewHolder> {
    private static int layoutId = R.layout.item_socket_timer;

    public Adapter_BQA_SocketTimer(List<HashMap<String, Object>> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(ViewHolder helper, HashMap<String, Object> item) {
        // isTurnOn and isEnabled must be stored as Booleans, since they are unboxed straight into
        // primitives.
        boolean isTurnOn = (boolean) item.get("isTurnOn");
        boolean isEnabled = (boolean) item.get("isEnabled");
        String timer = (String) item.get("timer");
        Integer id = (Integer) item.get("id");
        // An enabled timer is marked only through the selected state of the img view.
        if(isEnabled){//开启
            helper.itemSocketTimeImg.setSelected(true);
        }else{
            helper.itemSocketTimeImg.setSelected(false);
        }
        if(!isTurnOn){//关闭
            helper.itemSocketTimeSts.setText(mContext.getResources().getString(R.string.timerClose));
        }else{
            helper.itemSocketTimeSts.setText(mContext.getResources().getString(R.string.timerOpen));
        }
        String hour = CronParserUtils.getTimeFromCronString(timer,"Hours");
        String min = CronParserUtils.getTimeFromCronString(timer,"Minutes");
        // If the cron string has seven space-separated fields and the seventh is anything other
        // than *, the repeat text is the never string. Six fields, or a seventh equal to *, use
        // the parsed day of week instead.
        String[] timers=timer.split(" ");
        String dayofweek ="";
        if(timers.length==7 && !timers[6].equals("*")){
            dayofweek = helper.getContext().getResources().getString(R.string.never);
        }else{
            dayofweek = CronParserUtils.getTimeFromCronString(timer,"DayofWeek");
        }
        helper.itemSocketTimeTxt.setText(hour + ":" + min);
        if(Integer.parseInt(hour) >= 12){
            helper.itemSocketTimePeriod.setText(mContext.getResources().getString(R.string.pm));
        }else{
            helper.itemSocketTimePeriod.setText(mContext.getResources().getString(R.string.am));
        }
        helper.itemSocketTimeType.setText(dayofweek);
        helper.addOnClickListener(R.id.item_socket_time_img);
        helper.addOnClickListener(R.id.item_socket_timer_delete);
        helper.addOnClickListener(R.id.item_socket_timer_content);
        // Rows are reused, so the swipe layout is reset on each bind to keep a menu opened on one
        // timer from showing on another.
        helper.esmlItemSocket.resetStatus();
    }

    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.item_socket_time_txt)
        TextView itemSocketTimeTxt;
        @BindView(R.id.item_socket_timePeriod)
        TextView itemSocketTimePeriod;
        @BindView(R.id.item_socket_time_sts)
        TextView itemSocketTimeSts;
        @BindView(R.id.item_socket_time_type)
        TextView itemSocketTimeType;
        @BindView(R.id.item_socket_time_img)
        View itemSocketTimeImg;
        @BindView(R.id.item_socket_timer_content)
        LinearLayout itemSocketTimerContent;
        @BindView(R.id.item_socket_timer_delete)
        TextView itemSocketTimerDelete;
        @BindView(R.id.item_socket_timer_right)
        LinearLayout itemSocketTimerRight;
        @BindView(R.id.esml_item_socket)
        EasySwipeMenuLayout esmlItemSocket;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        /**
         * Gives convert the row's own context for the never string lookup.
         */
        Context getContext(){
            return itemView.getContext();
        }

    }
}
