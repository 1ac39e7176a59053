/*
 * Shows each device of a scene-editing grid as a row with its name, room, an on/off icon chosen by
 * device type and a status text, and turns taps on the row's select icon into EventBus events. The
 * base adapter drives the row cycle: createConvent inflates the row, createHolder binds its views,
 * and bindData fills them from the ObjDevice at that position, handing the icon and status to
 * setStsView, which reads a map built by DevHelp. On a tap, a device with ctrl type "1" and
 * devtype 40 first has its value normalised through AirCtrlArgs, both in memory and in its
 * endpoint row, before the event is posted. setIsStsChange lets whoever handles those events write
 * a status string back and redraw every row.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventObjDev;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;

import java.util.HashMap;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;

public class Adapter_BLV_SceneDevGrid extends BaseMyAdapteListView<ObjDevice, Adapter_BLV_SceneDevGrid.ViewHolderC> {

    /**
     * Layout resource for every row. It is set once in the constructor and only read by
     * createConvent.
     */
    private int layout;

    public Adapter_BLV_SceneDevGrid(Context mContext, Activity mActivity, List<ObjDevice> mData) {
        super(mContext, mActivity, mData);
        layout = R.layout.item_scene_dev_edit;
    }

    @Override
    public View createConvent(ViewGroup parent) {
        // Because the row is inflated with a null parent, the layout_* attributes on the root of
        // item_scene_dev_edit are not applied, so the row's size comes from the list's default
        // params.
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    @Override
    public ViewHolderC createHolder(int viewType, View convertView, ViewGroup parent) {
        // The holder binds its six views once per inflated row, so a missing id in the layout
        // fails here, not later in bindData.
        return new ViewHolderC(convertView);
    }

    @Override
    public void bindData(int position, ViewHolderC holder, final ObjDevice item) {
        // The empty-string concatenation turns a null name into the text "null" instead of
        // throwing.
        holder.tvSceneDevName.setText(item.getName() + "");
        holder.tvSceneDevRoomName.setText(item.getAreaname());
        // Converts the numeric type to the string keys used by setStsView's switch. For example,
        // 40 becomes "40", and the result is never null.
        String deviceType = "" + item.getDevtype();
        setStsView(item, holder.ivSceneDevIcon, holder.tvSceneDevSts, deviceType);

        //改变item的状态
        holder.llSceneDevBg.setSelected(true);
        // The selection is captured at bind time, and the click listener below reads this copy. A
        // change to the item after binding therefore only takes effect once the row is bound
        // again.
        boolean isSelect = item.isSelect();
        holder.ivSceneDevSelect.setVisibility(View.VISIBLE);
        holder.ivSceneDevSelect.setSelected(isSelect);

        holder.ivSceneDevSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is opened before any work. This adapter only shows it and
                // never dismisses it.
                DialogUtils.showDoingDialog(mActivity, mContext.getResources().getString(R.string.doingSubmit), true);
                // Only rows whose ctrl type is exactly "1" and whose devtype is 40 get their value
                // rewritten. The literal-first equals keeps a null ctrl type from throwing.
                if ("1".equals(item.getCtrlDevType()) && item.getDevtype() == 40) {
                    AirCtrlArgs airValue = AirCtrlArgs.parse(item.getValue());
                    int mode = airValue.getMode();
                    // Modes 0x00, 0x03 and 0x04 are all replaced with 0x01, and any other mode is
                    // kept. For example, a parsed mode of 0x03 is re-encoded as 0x01.
                    if (mode == 0x00 || mode == 0x03 || mode == 0x04) {
                        airValue.setMode(0x01);
                    }
                    int direction = airValue.getDirection();
                    // A direction of 0x00 becomes 0x81, and any non-zero direction is kept as
                    // parsed.
                    if (direction == 0x00) {
                        airValue.setDirection(0x81);
                    }
                    item.setValue(airValue.toHexValue());
                    // The status string is recomputed from the value that was just re-encoded, so
                    // the text and the value stay consistent for the event payload.
                    item.setDeviceSts(SaveDataUtils.getDeviceStsEnd(item.getDevtype(), item.getValue(), item.getDevid(), item.getStatus()));

                    // The same change is mirrored into the stored endpoint for this device id.
                    // When no endpoint row exists, only the in-memory item changes.
                    ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, item.getDevid());
                    if (endpoint != null) {
                        endpoint.setValue(airValue.toHexValue());
                        // This uses item.getValue(), which was already set to
                        // airValue.toHexValue() above, so the endpoint gets the same status as the
                        // item.
                        endpoint.setDeviceSts(SaveDataUtils.getDeviceStsEnd(item.getDevtype(), item.getValue(), item.getDevid(), item.getStatus()));
                        SQLiteHelpers.insertOrUpdateEndpoint(mActivity, endpoint);
                    }
                }

                // The flag sent in the event is the negation of DevHelp's answer for this item,
                // evaluated after any normalisation above.
                boolean isSceneAdd = DevHelp.getDeviceStsForType(item);
                // Code 901 is posted when the row was unselected at bind time and 902 when it was
                // selected. The receiver decides what each means, and this adapter changes no
                // selection itself.
                if (!isSelect) {
                    EventBus.getDefault().post(new EventObjDev(position, !isSceneAdd, item, 901));
                } else {
                    EventBus.getDefault().post(new EventObjDev(position, !isSceneAdd, item, 902));
                }
            }
        });
    }

    /**
     * Sets the icon and the status text from the map DevHelp.setDeviceSts returns. The keys color,
     * isOpen, leave and desc must all be present: a missing one unboxes null and throws
     * NullPointerException. It returns isOpen.
     */
    private int setStsView(ObjDevice item, ImageView ivIcon, TextView tvContent, String devtype) {
        HashMap<String, Object> curentMap = DevHelp.setDeviceSts(mContext, item, "" + devtype);
        int color = (int) curentMap.get("color");
        int isOpen = (int) curentMap.get("isOpen");
        ((Integer) curentMap.get("leave")).intValue();
        String desc = (String) curentMap.get("desc");
        // Each case picks an open or closed drawable, and only isOpen == 1 counts as open. Types
        // 23, 40 and 100 share the air icons. Unlisted types fall back to the adjust-lights icons
        // used by type 20.
        switch (devtype) {
            case "25":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_power_home_select);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_power_home_normal);
                }
                break;
            case "24":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_curtain_home_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_curtain_home_close);
                }
                break;
            case "26":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_gas_home_select);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_gas_home_normal);
                }
                break;
            case "23":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_air_select);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_air_normal);
                }
                break;
            case "4":
            case "21":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_control_light_select);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_control_light_normal);
                }
                break;
            case "20":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_adjust_lights_select);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_adjust_lights_normal);
                }
                break;
            case "40":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_air_select);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_air_normal);
                }
                break;
            case "50":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_fan_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_fan_close);
                }
                break;
            case "100":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_air_select);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_air_normal);
                }
                break;
            case "45":
            case "105":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_music_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_music_close);
                }
                break;
            case "53":
            case "101":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_fresh_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_fresh_close);
                }
                break;
            case "102":
            case "54":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_floor_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_floor_close);
                }
                break;
            case "42":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_box_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_box_close);
                }
                break;
            case "41":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_tv_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_tv_close);
                }
                break;
            case "55":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_stb_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_stb_close);
                }
                break;
            case "43":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_pa_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_pa_close);
                }
                break;
            case "44":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_pro_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_pro_close);
                }
                break;
            case "8":
            case "60":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_remote_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_remote_close);
                }
                break;
            case "30":
            case "31":
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_zncz_open);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_zncz_close);
                }
                break;
            default:
                if (isOpen == 1) {
                    ivIcon.setImageResource(R.drawable.icon_home_adjust_lights_select);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_home_adjust_lights_normal);
                }
                break;
        }
        // The text and its colour come straight from DevHelp's desc and color for every type. The
        // step below may replace the text for type 21.
        tvContent.setText(desc);
        tvContent.setTextColor(AppHolder.getColor(color));

        if (isOpen == 1) {
            // For an open type 21 device, the percentage from ElecStatus replaces the desc text.
            // The division runs before the multiplication, so with integer values 10 shows "30%"
            // (10/3=3, 3*10=30), and 30 shows "100%". If parsing returns null, desc stays.
            if (devtype.equals("21")) {
                ElecStatus statusLight = ElecStatus.parse(item.getValue());
                if (statusLight != null) {
                    tvContent.setText(statusLight.getValue() / 3 * 10 + "%");
                }
            }
        } else {
            if (devtype.equals("24")) {
                ivIcon.setImageResource(R.drawable.icon_curtain_home_close);
            }
        }
        return isOpen;
    }

    /**
     * Holds one row's views. Each field is filled from the view with the matching id when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolderC {
        @BindView(R.id.iv_sceneDev_icon)
        ImageView ivSceneDevIcon;
        @BindView(R.id.tv_sceneDev_roomName)
        TextView tvSceneDevRoomName;
        @BindView(R.id.tv_sceneDev_name)
        TextView tvSceneDevName;
        @BindView(R.id.tv_sceneDev_sts)
        AutofitTextView tvSceneDevSts;
        @BindView(R.id.ll_sceneDev_bg)
        LinearLayout llSceneDevBg;
        @BindView(R.id.iv_sceneDev_select)
        ImageView ivSceneDevSelect;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Overwrites the item's status with "1," plus the flag, so flag 0 gives "1,0". It then redraws
     * all rows, which runs bindData and setStsView again. An out-of-range postion throws from
     * List.get.
     */
    public void setIsStsChange(int postion, int flag) {
        mData.get(postion).setDeviceSts("1,"+flag);
        notifyDataSetChanged();
    }
}
