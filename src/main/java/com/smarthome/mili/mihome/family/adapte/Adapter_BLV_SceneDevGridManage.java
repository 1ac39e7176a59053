/*
 * Binds device rows for a scene's device grid: each ObjDevice gets its name, its area name, a
 * status text with a color, and an icon picked from its numeric device type and on/off state.
 * bindData fills the plain text fields and then passes the device, the icon view, the status view
 * and the type string to setStsView. setStsView either takes the status from DevHelp.setDeviceSts
 * or forces a fixed gray "on" look for some devices. The isEdit flag given to the constructor
 * decides, for every row alike, whether the per-row delete icon is shown.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;

import java.util.HashMap;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class Adapter_BLV_SceneDevGridManage extends BaseMyAdapteListView<ObjDevice,Adapter_BLV_SceneDevGridManage.ViewHolderC> {
    /**
     * Inflated for each new row by createConvent; every id bound in ViewHolderC must exist in this
     * layout.
     */
    private int layout = R.layout.item_scene_dev_edit;
    /**
     * Fixed at construction and has no setter here, so switching edit mode needs a new adapter
     * instance.
     */
    private boolean isEdit;

    /**
     * The raw List goes straight to the base class; its elements are expected to be ObjDevice,
     * since bindData receives them typed that way.
     */
    public Adapter_BLV_SceneDevGridManage(Context context, List datas, boolean isEdit) {
        super(context, datas);
        this.isEdit = isEdit;
    }

    @Override
    public View createConvent(ViewGroup parent) {

        // Inflating with a null parent drops the layout parameters declared on the root element of
        // the layout.
        return LayoutInflater.from(mContext).inflate(layout,null);
    }

    @Override
    public ViewHolderC createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolderC(convertView);
    }

    @Override
    public void bindData(int position, ViewHolderC holder, ObjDevice data) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // failing.
        holder.tvSceneDevName.setText(data.getName()+"");
        holder.tvSceneDevRoomName.setText(data.getAreaname());

        // The numeric device type becomes a string so it can be matched against the string cases
        // in setStsView; for example 21 becomes "21".
        String devTpye=data.getDevtype()+"";


        setStsView(data,holder.ivSceneDevIcon,holder.tvSceneDevSts,devTpye);
        // Every row is drawn in its selected state, whatever the device.
        holder.llSceneDevBg.setSelected(true);
        holder.ivSceneDevSelect.setImageResource(R.drawable.public_dele_icon);

        // Visibility is set in both branches because a recycled row may still carry the other
        // state from an earlier bind.
        if (isEdit){
            holder.ivSceneDevSelect.setVisibility(View.VISIBLE);
        }else {
            holder.ivSceneDevSelect.setVisibility(View.GONE);
        }



    }

    /**
     * Works out the status text, color and on/off state, then sets the icon and the status text.
     * The starting defaults are off, empty text and color 0, and one of the two branches below
     * always replaces the color. The icon depends only on devType and isOpen, so two devices with
     * the same type and state always share an icon.
     */
    private void setStsView( ObjDevice objDevice,ImageView ivDeviceIcon,TextView tvDeviceSts,String devType) {
        int leave = 1;//在线或离线
        int colorSts = 0;//状态颜色    灰 或黑
        int isOpen = 0;//开关状态   0是关闭状态 1开启状态
        String strSts="";//状态文字
        boolean canOpen=true;

        // Devices whose control type is "1" skip the status lookup unless their type is 40. They
        // get the gray color and empty text and are treated as on, so the switch below shows the
        // open variant of their icon. A type-40 device with control type "1" still goes through
        // DevHelp.
        if ("1".equals(objDevice.getCtrlDevType()) && objDevice.getDevtype()!=40){
            canOpen=false;
            colorSts= R.color.cadadad;
            isOpen=1;
        }

        if (canOpen){
            // The returned map must hold Integer values under color, isOpen and leave and a String
            // under desc. A missing key makes the int unboxing throw NullPointerException, and a
            // value of another type throws ClassCastException.
            HashMap<String,Object> hm=DevHelp.setDeviceSts(mContext,objDevice,devType+"");
            colorSts= (int) hm.get("color");

            isOpen=(int) hm.get("isOpen");
            leave=(int) hm.get("leave");
            strSts= (String) hm.get("desc");
        }


        // Maps each type string to an open/closed icon pair: isOpen == 1 picks the open image and
        // any other value picks the closed one. Several codes share a pair: 4 and 21, 23, 40 and
        // 100, 30 and 31, 45 and 105, 53 and 101, and 8 and 60.
        switch (devType + "") {
            case "4"://单路灯
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_control_light_select);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_control_light_normal);
                }
                break;

            case "23"://空调
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_air_select);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_air_normal);
                }
                break;

            case "25":
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_power_home_select);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_power_home_normal);
                }
                break;

            case "30":
                //插座
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_zncz_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_zncz_close);
                }
                break;
            case "31":
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_zncz_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_zncz_close);
                }
                break;
            case "41":
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_tv_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_tv_close);
                }
                break;

            case "55":
                //机顶盒
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_stb_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_stb_close);
                }
                break;

            case "8":
                //遥控器
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_remote_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_remote_close);
                }
                break;

            case "105":
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_music_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_music_close);
                }
                break;

            case "26":
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_gas_home_select);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_gas_home_normal);
                }
                break;

            case "40":
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_air_select);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_air_normal);
                }
                break;

            case "21":
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_control_light_select);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_control_light_normal);
                }
                break;

            case "24":
                //电动窗帘
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_curtain_home_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_curtain_home_close);
                }
                break;

            case "54":
                //智能地板
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_floor_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_floor_close);
                }
                break;


            case "44":
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_pro_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_pro_close);
                }
                break;
            case "45":
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_music_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_music_close);
                }
                break;
            case "42":
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_box_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_box_close);
                }
                break;
            case "43":
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_pa_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_pa_close);
                }
                break;
            case "100":

                //空调

                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_air_select);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_air_normal);
                }
                break;
            case "101":
                //新风
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_fresh_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_fresh_close);
                }
                break;
            case "102":
                //绿色智能窗
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_floor_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_floor_close);
                }
                break;
            case "53":
                //换气
                if(isOpen==1){
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_fresh_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_fresh_close);
                }
                break;
            case "60":
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_remote_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_remote_close);
                }
                break;
            case "50":
                //排风扇
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_fan_open);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_fan_close);
                }
                break;

            // Fallback for every type code not listed above.
            default:
                if (isOpen == 1) {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_adjust_lights_select);
                } else {
                    ivDeviceIcon.setImageResource(R.drawable.icon_home_adjust_lights_normal);
                }
                break;
        }


        // Text and color are applied after the icon, so the type-21 branch below can still replace
        // the text with a percentage.
        tvDeviceSts.setText(strSts);
        tvDeviceSts.setTextColor(AppHolder.getColor(colorSts));
        if (isOpen == 1) {//状态为开
            // For type 21 the text becomes a percentage computed with integer division: a value of
            // 27 gives 27/3 = 9, times 10, so "90%", and 28 or 29 also give "90%". This also runs
            // for control-type "1" devices, because they were forced to isOpen = 1 above.
            if (devType.equals("21")) {
                ElecStatus elecStatus;
                // When ElecStatus.parse returns null, the text from DevHelp, or the empty default,
                // stays in place.
                if ((elecStatus = ElecStatus.parse(objDevice.getValue())) != null) {
                    strSts = (elecStatus.getValue()/3)*10 + "%";
                    tvDeviceSts.setText(strSts);
                }

            }

        } else {

            if (devType.equals("24")) {//电动窗帘
                ivDeviceIcon.setImageResource(R.drawable.icon_curtain_home_close);
            }

        }



    }


    /**
     * Holds the six views of one grid row. The constructor fills the annotated fields from the row
     * view, so every listed id must exist in item_scene_dev_edit.
     */
    static class ViewHolderC {

        @BindView(R.id.iv_sceneDev_icon)
        ImageView ivSceneDevIcon;
        @BindView(R.id.tv_sceneDev_sts)
        AutofitTextView tvSceneDevSts;
        @BindView(R.id.tv_sceneDev_name)
        TextView tvSceneDevName;
        @BindView(R.id.tv_sceneDev_roomName)
        TextView tvSceneDevRoomName;
        @BindView(R.id.ll_sceneDev_bg)
        LinearLayout llSceneDevBg;
        @BindView(R.id.iv_sceneDev_select)
        ImageView ivSceneDevSelect;

        ViewHolderC(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
