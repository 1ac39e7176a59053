/*
 * Shows a VOC reading on an environment card. setDevice hides the point, "Bf" and unit status
 * views and normalises the device value to a level string. A value containing "|" is handed to
 * EnvirStatus, which extracts the VOC level from it. vocToColor then turns the level into a label,
 * a text size and a colour. setDevice applies that colour to the icon tint, the status text and
 * the unit text.
 */
package com.pritatec.smartapp.home.envir.viewwrapper;

import android.view.View;

import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class VocViewWrapper extends EnvirViewWrapper {
    public VocViewWrapper(View view) {
        super(view);
    }

    @Override
    public void setDevice(ObjDevice vo) {
        super.setDevice(vo);
        tvStatusPoint.setVisibility(View.GONE);
        tvStatusBf.setVisibility(View.GONE);
        tvStatusUnit.setVisibility(View.GONE);
        EnvirStatus status = new EnvirStatus();

        String unit = status.getVOCUnit();
        tvStatusUnit.setText(unit);
        String value = vo.getValue();
        // A missing or empty value is shown as level "0", the first band, rather than left blank.
        if (value == null||value.length()==0){
            value = "0";
        }else{
            // A value without "|" is used as it stands, so it must already be a plain integer
            // string, or the parse in vocToColor throws.
            if (value.contains("|")){
                status.setStatus(vo.getValue());
                value = status.getVOCValue();
            }
        }

        ivIcon.setImageResource(R.drawable.icon_home_voc_1);
        int vocColor = vocToColor(value);
        ivIcon.setColorFilter(vocColor);
        tvStatus.setTextColor(vocColor);
        tvStatusUnit.setTextColor(vocColor);
    }

    /**
     * Maps a level to a colour and also writes tvStatus as a side effect. For example, "3" gives
     * type4 at size 18 in hj_hong. Levels 0 and 1 use size 22, and 2 to 4 use 18. Any other
     * number, including a negative one or 5 and above, falls to type6 and hj_hei.
     */
    private int vocToColor(String vocStr) {
        int level = 0;
        if (vocStr != null && vocStr.length() > 0) {
            // Text that is not an integer makes this throw NumberFormatException.
            level = Integer.parseInt(vocStr);
        }
        if (level == 0) {
            tvStatus.setText(R.string.type1);
            tvStatus.setTextSize(22);
            return AppHolder.getColor(R.color.hj_lv);
        } else if (level == 1) {
            tvStatus.setText(R.string.type2);
            tvStatus.setTextSize(22);
            return AppHolder.getColor(R.color.hj_huang);
        } else if (level == 2) {
            tvStatus.setText(R.string.type3);
            tvStatus.setTextSize(18);
            return AppHolder.getColor(R.color.hj_cheng);
        } else if (level == 3) {
            tvStatus.setText(R.string.type4);
            tvStatus.setTextSize(18);
            return AppHolder.getColor(R.color.hj_hong);
        } else if (level == 4) {
            tvStatus.setText(R.string.type5);
            tvStatus.setTextSize(18);
            return AppHolder.getColor(R.color.hj_shenhong);
        } else {
            tvStatus.setText(R.string.type6);
            tvStatus.setTextSize(18);
            return AppHolder.getColor(R.color.hj_hei);
        }
    }

}
