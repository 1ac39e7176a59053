/*
 * Adapter for a list of device maps, each showing its "name" and a grey icon chosen from its
 * "modelId". Two positions drive the drawing. index is the clicked row, which gets the selected
 * colours and radio image. indexLang is a row that shows selectView1 and makes both select lines
 * blink for a few seconds. Clicks update index, notify the item-child click listener and redraw
 * every row, and each redraw stops the blink on every row other than indexLang.
 */
package com.pritatec.smartapp.home.alarm.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;

import java.util.HashMap;
import java.util.List;

public class Add433DevSecondListAdapter extends BaseQuickAdapter<HashMap<String, Object>, Add433DevSecondListAdapter.ViewHolder> {
    public Add433DevSecondListAdapter(List<HashMap<String, Object>> data) {
        super(R.layout.item_add433dev_second_layout, data);
    }

    /**
     * Row given the blinking highlight; -1 matches no position, and neither does indexLang-1, so
     * no line is hidden.
     */
    private int indexLang = -1;

    /**
     * Does not redraw; the caller must refresh the list for the change to show.
     */
    public void setIndexLang(int indexLang) {
        this.indexLang = indexLang;
    }

    /**
     * Clicked row drawn as selected; -1 means none, and a click replaces it.
     */
    private int index = -1;

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setNewData(List<HashMap<String, Object>> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(final ViewHolder helper, HashMap<String,Object> item) {
        // Layout position at bind time, used both by the click handler and by the highlight tests
        // below.
        final int position = helper.getLayoutPosition();

        String devName = (String) item.get("name");
        String modelId = (String) item.get("modelId");
        helper.addDevName.setText(devName);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the listener runs and the list redrawn after, so the old selection
                // loses its colours in the same refresh.
                index = position;
                getOnItemChildClickListener().onItemChildClick(Add433DevSecondListAdapter.this, helper.itemView, position);

                notifyDataSetChanged();
            }
        });

        // Rows after the first keep selectView1 hidden unless they are the indexLang row, which
        // shows it again below.
        if (position != 0) {
            helper.selectView1.setVisibility(View.GONE);
        } else {
            helper.selectView1.setVisibility(View.VISIBLE);
        }

        int devIcon;
        // Picks the icon from modelId with type "0"; both states use the same drawable and differ
        // only in tint.
        devIcon = DevHelp.getDevIconForTypeAndModelId_Gray("0", modelId);
        if (index == position) {
            helper.addDevName.setTextColor(AppHolder.getColor(R.color.context_color));
            helper.imgTypeAddDev.setImageResource(devIcon);
            helper.imgTypeAddDev.setColorFilter(AppHolder.getColor(R.color.a47A9F4));
            helper.rbSelect.setImageResource(R.drawable.ic_share_passwd_selected);
        }else {
            helper.rbSelect.setImageResource(R.drawable.ic_share_passwd_not_selected);
            helper.imgTypeAddDev.setImageResource(devIcon);
            helper.imgTypeAddDev.setColorFilter(AppHolder.getColor(R.color.aBFBFBF));
            helper.addDevName.setTextColor(AppHolder.getColor(R.color.titleTxt));
        }

        // Example with indexLang 3: row 2 hides selectView2, row 3 shows selectView1 and blinks,
        // and every other row stops blinking.
        if (indexLang-1 == position) {
            helper.selectView2.setVisibility(View.GONE);
        }else {
            helper.selectView2.setVisibility(View.VISIBLE);
        }

        if (indexLang == position) {
            helper.selectView1.setVisibility(View.VISIBLE);
            helper.startAm(15);
        }else {
            // Rows other than indexLang get their blink cancelled and both lines reset to cfcfcf,
            // which also clears a blink left on a recycled holder.
            helper.stopAm();
        }
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.select_view1)
        View selectView1;
        @BindView(R.id.select_view2)
        View selectView2;
        @BindView(R.id.img_type_add_dev)
        ImageView imgTypeAddDev;
        @BindView(R.id.add_dev_name)
        TextView addDevName;
        @BindView(R.id.rb_select)
        ImageView rbSelect;

        /**
         * Ticks left in the current blink; mhandler and runnable hold the running blink and are
         * null when none runs.
         */
        private int time ;
        private Handler mhandler;
        private Runnable runnable;

        // Blinks both select lines every 200 ms until the countdown runs out
        public void startAm (int time) {
            // Example with 15: ticks at 200 ms steps bring time to 14 (context_color), then 13
            // (cfcfcf) and so on; the tick at 3000 ms reaches 0 and stops, so the lines end on
            // cfcfcf after 14 colour changes.
            this.time = time ;
            // Cancels any earlier blink on this holder so two runnables never alternate the same
            // views.
            if (mhandler != null && runnable != null) mhandler.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    ViewHolder.this.time--;
                    // A starting value of 0 or less never equals 0 after decrementing, so such a
                    // blink runs until stopAm.
                    if (ViewHolder.this.time == 0) {
                        mhandler.removeCallbacks(this);
                        return;
                    }
                    if (ViewHolder.this.time % 2 == 0) {
                        selectView1.setBackgroundColor(AppHolder.getColor(R.color.context_color));
                        selectView2.setBackgroundColor(AppHolder.getColor(R.color.context_color));
                    }else {
                        selectView1.setBackgroundColor(AppHolder.getColor(R.color.cfcfcf));
                        selectView2.setBackgroundColor(AppHolder.getColor(R.color.cfcfcf));

                    }

                    // Reposts itself every 200 ms; each tick shows an even count in context_color
                    // and an odd count in cfcfcf.
                    mhandler.postDelayed(runnable, 200);
                }
            };
            // The no-argument Handler uses the calling thread's looper, so startAm must be called
            // on a looper thread, here the UI thread during convert.
            mhandler = new Handler();
            mhandler.postDelayed(runnable, 200);
        }

        /**
         * Cancels any pending tick and always resets both lines to cfcfcf, even when no blink was
         * running.
         */
        public void stopAm () {
            if (mhandler != null && runnable != null) {
                mhandler.removeCallbacks(runnable);
                mhandler = null ;
                runnable = null ;
            }
            selectView1.setBackgroundColor(AppHolder.getColor(R.color.cfcfcf));
            selectView2.setBackgroundColor(AppHolder.getColor(R.color.cfcfcf));
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
