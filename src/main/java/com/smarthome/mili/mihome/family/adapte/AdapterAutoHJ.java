/*
 * Binds device rows for a ListView through BaseMyAdapteListView: createConvent inflates
 * item_auto_hj, createHolder wraps it in a ViewHolderC, and bindData fills it from an ObjDevice.
 * Rows whose category type is not "9" use the ll_sceneDev_bg layout, with name, room, icon and
 * status filled by setStsView. Category "9" rows use the ll_HJDev_bg layout, with a reading, a
 * unit and a tinted icon chosen by device type. The setImgView* helpers map a reading to a level
 * and tint the icon, then the setTextColor* helpers color the number and its suffix by that level.
 * The temperature and humidity helper also scans the adapter's whole mData list for a partner
 * sensor, so those rows depend on the other items in the list.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.EnvironmentDevHelp;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 就是吧device设备列表信息与环境设备信息放到这里处理的
 * 区别就在于 当遇到环保类设备时是 view: ll_HJDev_bg
 * 当遇到其他类设备时是 view: ll_sceneDev_bg
 */
public class AdapterAutoHJ extends BaseMyAdapteListView<ObjDevice, AdapterAutoHJ.ViewHolderC> {
    /**
     * Layout inflated for every row; it holds both the scene-device layout and the environment
     * layout, and bindData toggles which one is visible.
     */
    private int layout = R.layout.item_auto_hj;

    public AdapterAutoHJ(Context context, List list) {
        super(context, list);
    }

    @Override
    public View createConvent(ViewGroup parent) {
        // Each new row view gets one ViewHolderC from createHolder, and bindData is handed that
        // holder when the row is filled.
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    @Override
    public ViewHolderC createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolderC(convertView);
    }

    @Override
    public void bindData(int position, final ViewHolderC holder, final ObjDevice device) {
        // The status text is hidden for every row, even though setStsView still fills in its text
        // and color below.
        holder.tvSceneDevSts.setVisibility(View.INVISIBLE);
        if (!device.getCategoryType().equals("9")) {
            holder.ll_HJDev_bg.setVisibility(View.GONE);
            holder.llSceneDevBg.setVisibility(View.VISIBLE);

            holder.tvSceneDevName.setText(device.getName()+"");
            holder.tvSceneDevRoomName.setText(device.getAreaname());
            // The device type is turned into a string because setStsView and DevHelp take the type
            // as text, for example "21".
            String devType = device.getDevtype()+"";
            setStsView(device, holder.ivSceneDevIcon, holder.tvSceneDevSts,devType);

            holder.llSceneDevBg.setSelected(true);
            // The selection marker mirrors ObjDevice.isSelect(), so toggling the flag in the data
            // and rebinding updates the row.
            boolean isSelect = device.isSelect();
            holder.ivSceneDevSelect.setVisibility(View.VISIBLE);
            holder.ivSceneDevSelect.setSelected(isSelect);
        } else {
            boolean isSelect = device.isSelect();
            holder.ivSceneDevSelect.setVisibility(View.VISIBLE);
            holder.ivSceneDevSelect.setSelected(isSelect);

            //环保
            holder.ll_HJDev_bg.setVisibility(View.VISIBLE);
            holder.llSceneDevBg.setVisibility(View.GONE);

            holder.itemHomeDeviceHjBg.setSelected(true);

            holder.itemHomeDeviceHjType.setText(device.getName());
            holder.itemHomeDeviceHjRoom.setText( device.getAreaname());
            // The raw value string feeds both the displayed number and the unit;
            // EnvironmentDevHelp picks the part that matches the device type.
            String deviceValue = device.getValue();

            EnvirStatus envirStatus = new EnvirStatus();
            envirStatus.setStatus(StringUtils.setString(deviceValue, ""));

            // If getDevtype throws, devtype2 stays -1, which matches no case below, so only the
            // name, room, number and unit set before the switch are shown.
            int devtype2 = -1;
            try {
                devtype2 = device.getDevtype();
            } catch (Exception ignored) {
            }
            String num = EnvironmentDevHelp.getHjValue(devtype2, deviceValue);
            holder.itemHomeDeviceHjNum.setText(num);
            // The size is reset on every bind because the VOC branch shrinks this same view to 22
            // or 18, and a recycled row would otherwise keep that size.
            holder.itemHomeDeviceHjNum.setTextSize(25);
            String unit = EnvironmentDevHelp.getHjUnit(devtype2, deviceValue);
            holder.itemHomeDeviceHjUnit.setText(unit);
            // A recycled row may still carry the tint, colors and visibilities of another type.
            holder.itemHomeDeviceHjImg.clearColorFilter();
            holder.itemHomeDeviceHjImg.setImageResource(R.drawable.select_img_home_defaul);
            holder.itemHomeDeviceHjPoint.setVisibility(View.GONE);
            holder.itemHomeDeviceHjBf.setVisibility(View.GONE);
            holder.itemHomeDeviceHjNum.setVisibility(View.VISIBLE);
            holder.itemHomeDeviceHjUnit.setVisibility(View.VISIBLE);
            holder.itemHomeDeviceHjNum.setTextColor(holder.numColors);
            holder.itemHomeDeviceHjUnit.setTextColor(holder.unitColors);
            holder.itemHomeDeviceHjBf.setTextColor(holder.bfColors);
            holder.itemHomeDeviceHjPoint.setTextColor(holder.pointColors);
            // Stays 1 for types 86, 88, 89 and unknown types, which only swap the icon and never
            // use the level.
            int backGroudLevel = 1;
            switch (devtype2) {
                case 81://温度
                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.icon_home_wd_1);
                    holder.itemHomeDeviceHjPoint.setVisibility(View.VISIBLE);
                    holder.itemHomeDeviceHjBf.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjUnit.setVisibility(View.INVISIBLE);
                    holder.itemHomeDeviceHjNum.setVisibility(View.VISIBLE);
                    try {
                        // The reading is rounded to a whole number with the "0" pattern, so "23.6"
                        // shows as 24. If any step throws, the unrounded text set before the
                        // switch stays.
                        double aDouble = Double.parseDouble(StringUtils.setString(num, "0.0"));
                        short temp = Short.parseShort(HelpUtils.stringFormat(aDouble, "0"));
                        holder.itemHomeDeviceHjNum.setText(""+temp);
                    } catch (Exception e) {

                    }
                    // The partner type 82 makes the helper take its temperature formula, combining
                    // this reading with the value of a type-82 device found in mData.
                    backGroudLevel = setImgViewWDOrSD(holder.itemHomeDeviceHjImg,num, 82);
                    setTextColorForWD(holder.itemHomeDeviceHjNum, holder.itemHomeDeviceHjPoint,backGroudLevel);
                    break;
                case 82://湿度
                    holder.itemHomeDeviceHjPoint.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjNum.setVisibility(View.VISIBLE);
                    holder.itemHomeDeviceHjBf.setVisibility(View.VISIBLE);
                    holder.itemHomeDeviceHjUnit.setVisibility(View.INVISIBLE);
                    holder.itemHomeDeviceHjNum.setTextColor(AppHolder.getColor(R.color.c0088e6));
                    holder.itemHomeDeviceHjBf.setTextColor(AppHolder.getColor(R.color.c0088e6));
                    // The partner type 81 makes the helper take its second formula, combining this
                    // reading with the value of a type-81 device found in mData.
                    backGroudLevel = setImgViewWDOrSD(holder.itemHomeDeviceHjImg,num, 81);
                    setTextColorForWD(holder.itemHomeDeviceHjNum, holder.itemHomeDeviceHjBf,backGroudLevel);
                    break;
                case 83://甲醛
                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.icon_home_jq_1);
                    holder.itemHomeDeviceHjPoint.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjBf.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjUnit.setVisibility(View.VISIBLE);
                    holder.itemHomeDeviceHjNum.setVisibility(View.VISIBLE);
                    // The shown number is the reading divided by 1000 with two decimals, for
                    // example "80" shows as "0.08". The level below is still computed from the raw
                    // reading.
                    String saveVlue = HelpUtils.stringFormat(Double.parseDouble(StringUtils.setString(num, "0.00")) / 1000, "0.00");
                    holder.itemHomeDeviceHjNum.setText(saveVlue);
                    backGroudLevel = setImgViewJH(holder.itemHomeDeviceHjImg,num);
                    setTextColorFor6(holder.itemHomeDeviceHjNum, holder.itemHomeDeviceHjUnit,backGroudLevel);
                    break;
                case 84://VOC

                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.icon_home_voc_1);
                    holder.itemHomeDeviceHjNum.setVisibility(View.VISIBLE);
                    holder.itemHomeDeviceHjPoint.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjBf.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjUnit.setVisibility(View.INVISIBLE);
                    // This helper also replaces the number with a grade text, so the unit is
                    // hidden and only the text colored by level remains.
                    backGroudLevel = setImgViewVoc(holder.itemHomeDeviceHjNum, holder.itemHomeDeviceHjImg, num);
                    setTextColorFor6(holder.itemHomeDeviceHjNum, holder.itemHomeDeviceHjUnit,backGroudLevel);
                    break;
                case 85://PM2。5
                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.icon_home_pm25_1);
                    holder.itemHomeDeviceHjPoint.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjNum.setVisibility(View.VISIBLE);
                    holder.itemHomeDeviceHjBf.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjUnit.setVisibility(View.VISIBLE);
                    backGroudLevel = setImgViewPM25(holder.itemHomeDeviceHjImg,num);
                    setTextColorFor6(holder.itemHomeDeviceHjNum, holder.itemHomeDeviceHjUnit,backGroudLevel);
                    break;
                case 87://Co2
                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.icon_home_co2_1);
                    holder.itemHomeDeviceHjPoint.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjNum.setVisibility(View.VISIBLE);
                    holder.itemHomeDeviceHjBf.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjUnit.setVisibility(View.VISIBLE);
                    backGroudLevel = setImgViewCo2(holder.itemHomeDeviceHjImg,num);
                    setTextColorFor6(holder.itemHomeDeviceHjNum, holder.itemHomeDeviceHjUnit,backGroudLevel);
                    break;
                case 86:
                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.select_img_home_defaul);
                    break;
                case 88:
                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.select_img_home_defaul);
                    break;
                case 89:
                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.select_img_home_defaul);
                    break;
                case 90:
                    holder.itemHomeDeviceHjImg.setImageResource(R.drawable.icon_home_pm25_1);
                    holder.itemHomeDeviceHjPoint.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjNum.setVisibility(View.VISIBLE);
                    holder.itemHomeDeviceHjBf.setVisibility(View.GONE);
                    holder.itemHomeDeviceHjUnit.setVisibility(View.VISIBLE);
                    // Type 90 is drawn exactly like type 85: the PM2.5 icon, thresholds and
                    // six-level colors.
                    backGroudLevel = setImgViewPM25(holder.itemHomeDeviceHjImg,num);
                    setTextColorFor6(holder.itemHomeDeviceHjNum, holder.itemHomeDeviceHjUnit,backGroudLevel);
                    break;
                default:break;
            }
        }

    }

    /**
     * Sets the icon and status text for a non-environment row. Both the icon and the text depend
     * on the map DevHelp.setDeviceSts returns for this device.
     */
    private void setStsView(ObjDevice device, ImageView ivSrcIcon, TextView tvSts,String devType) {
        //自动添加的设备图标  由于在线与离线图标不一样 所以采用了此方式
        ivSrcIcon.clearColorFilter();
        ivSrcIcon.setImageResource(DevHelp.getDevIconForTypeAndModelId_Select(devType, device.getModelid()));

        HashMap<String, Object> hashMap = DevHelp.setDeviceSts(mContext,device, device.getDevtype() + "");
        // The map must hold "color", "isOpen" and "leave" as ints and "desc" as a string. A
        // missing int key fails when it is unboxed.
        int color = (int) hashMap.get("color");
        int isOpen = (int) hashMap.get("isOpen");
        int leave = (int) hashMap.get("leave");
        String desc = (String) hashMap.get("desc");

        ivSrcIcon.setSelected(true);
        tvSts.setText(desc);
        // Devices whose getDeviceTypeNum is 4 always show the open_sts string in place of desc.
        // The color set below still applies.
        if (device.getDeviceTypeNum() == 4){
            tvSts.setText(AppHolder.getString(R.string.open_sts));
        }

        tvSts.setTextColor(AppHolder.getColor(color));

        // Only open type-21 devices show a percentage. With a parsed value of 9 the text becomes
        // 9/3*10 = "30%". If ElecStatus.parse returns null, desc stays.
        if (isOpen == 1) {
            if (devType.equals("21")) {
                ElecStatus elecStatus = ElecStatus.parse(device.getValue());
                if (elecStatus != null) {
                    tvSts.setText((elecStatus.getValue()/3*10) + "%");
                }
            }
        }

        // A nonzero color from setSecurityIconColor replaces the icon with the gray variant and
        // tints it with that color. Zero keeps the icon chosen above.
        int tempColor = DevHelp.setSecurityIconColor(isOpen, leave, devType,device.getModelid());
        if (tempColor != 0) {
            ivSrcIcon.setImageResource(DevHelp.getDevIconForTypeAndModelId_Gray("0",device.getModelid()));
            ivSrcIcon.setColorFilter(AppHolder.getColor(tempColor));
        }
    }

    /**
     * Holds the views of both row layouts, bound by ButterKnife in the constructor, so one holder
     * serves either device kind when a row is rebound.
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
        @BindView(R.id.item_home_device_hj_num)
        TextView itemHomeDeviceHjNum;
        @BindView(R.id.item_home_device_hj_bf)
        TextView itemHomeDeviceHjBf;
        @BindView(R.id.item_home_device_hj_point)
        TextView itemHomeDeviceHjPoint;
        @BindView(R.id.item_home_device_hj_unit)
        TextView itemHomeDeviceHjUnit;
        @BindView(R.id.item_device_room)
        TextView itemHomeDeviceHjRoom;
        @BindView(R.id.item_device_name)
        TextView itemHomeDeviceHjType;
        @BindView(R.id.item_device_img)
        ImageView itemHomeDeviceHjImg;
        @BindView(R.id.item_home_device_hj_bg)
        LinearLayout itemHomeDeviceHjBg;
        @BindView(R.id.ll_HJDev_bg)
        LinearLayout ll_HJDev_bg;

        ColorStateList numColors;
        ColorStateList unitColors;
        ColorStateList bfColors;
        ColorStateList pointColors;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
            numColors = itemHomeDeviceHjNum.getTextColors();
            unitColors = itemHomeDeviceHjUnit.getTextColors();
            bfColors = itemHomeDeviceHjBf.getTextColors();
            pointColors = itemHomeDeviceHjPoint.getTextColors();
        }
    }



    /**
     * Maps a CO2 reading to levels 1 to 5 and tints the icon to match, for example 800 gives level
     * 2. When StringUtils.isNoString reports no text, the reading stays 0 and gives level 1.
     */
    private int setImgViewCo2(ImageView item_img,String num) {
        int level = 0;
        int typeCo2 = 0;
        if (!StringUtils.isNoString(num)) {
            // Integer.parseInt needs a whole-number string; a reading with a decimal point would
            // throw here.
            typeCo2 = Integer.parseInt(num);
        }
        if (typeCo2 <= 450) {
            item_img.setImageResource(R.drawable.icon_home_co2_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_lv));
            level = 1;
        } else if (typeCo2 <= 1000) {
            item_img.setImageResource(R.drawable.icon_home_co2_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_huang));
            level = 2;
        } else if (typeCo2 <= 2000) {
            item_img.setImageResource(R.drawable.icon_home_co2_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_cheng));
            level = 3;
        } else if (typeCo2 <= 5000) {
            item_img.setImageResource(R.drawable.icon_home_co2_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_hong));
            level = 4;
        } else {
            level = 5;
            item_img.setImageResource(R.drawable.icon_home_co2_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_shenhong));
        }
        return level;
    }


    /**
     * Treats the reading as a grade: 0 or less gives level 1, 1 to 4 give levels 2 to 5, and more
     * than 4 gives level 6. The number is replaced by the string type1 to type6, in a smaller font
     * from level 3 up.
     */
    private int setImgViewVoc(TextView item_voc_num, ImageView item_img, String num) {
        int level = 0;
        int typeVoc = 0;
        if (!StringUtils.isNoString(num)) {
            typeVoc = Integer.parseInt(num);
        }
        if (typeVoc <= 0) {
            item_voc_num.setText(R.string.type1);
            item_img.setImageResource(R.drawable.icon_home_voc_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_lv));
            level = 1;
            item_voc_num.setTextSize(22f);
        } else if (typeVoc <= 1) {
            item_voc_num.setText(R.string.type2);
            item_img.setImageResource(R.drawable.icon_home_voc_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_huang));
            level = 2;
            item_voc_num.setTextSize(22f);
        } else if (typeVoc <= 2) {
            item_voc_num.setText(R.string.type3);
            item_img.setImageResource(R.drawable.icon_home_voc_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_cheng));
            level = 3;
            item_voc_num.setTextSize(18f);
        } else if (typeVoc <= 3) {
            item_voc_num.setText(R.string.type4);
            item_img.setImageResource(R.drawable.icon_home_voc_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_hong));
            level = 4;
            item_voc_num.setTextSize(18f);
        }else if (typeVoc <= 4) {
            level = 5;
            item_voc_num.setText(R.string.type5);
            item_img.setImageResource(R.drawable.icon_home_voc_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_shenhong));
            item_voc_num.setTextSize(18f);
        } else {
            item_voc_num.setText(R.string.type6);
            level = 6;
            item_img.setImageResource(R.drawable.icon_home_voc_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_hei));
            item_voc_num.setTextSize(18f);
        }
        return level;
    }



    /**
     * 根据温度与湿度计算体感温度, 返回舒适等级 1-5; partnerType 为需要查找的另一传感器类型
     */
    private int setImgViewWDOrSD(ImageView item_img,String num, int partnerType) {
        // The caller's own reading. It is 0 when StringUtils.isNoString reports no text.
        double typeValue = 0;
        if (!StringUtils.isNoString(num)) {
            typeValue = Double.parseDouble(num);
        }

        // The partner reading. It stays 0 if no device in mData has type partnerType, and if several do, the
        // last one in the list wins.
        double percentSd = 0;
        for (int k = 0; k < mData.size(); k++) {
            int devType = -1;
            try {
                devType = mData.get(k).getDevtype();
            } catch (Exception ignored) {
            }
            if (devType == partnerType) {
                // A value containing "|" is parsed by EnvirStatus, and the temperature or humidity
                // part is taken by partnerType. A plain value of a type-81 partner is divided by 100, so
                // "2650" becomes 26.5.
                if (mData.get(k).getValue() != null && mData.get(k).getValue().contains("|")) {
                    EnvirStatus envirStatus = new EnvirStatus();
                    envirStatus.setStatus(StringUtils.setString(mData.get(k).getValue(), ""));
                    if (partnerType == 81) {
                        percentSd = Double.parseDouble(StringUtils.setString(envirStatus.getTempValue(), "0"));
                    } else percentSd = Double.parseDouble(StringUtils.setString(envirStatus.getHumiValue(), "0"));
                } else {
                    if (partnerType == 81) {
                        percentSd = Double.parseDouble(StringUtils.setString(mData.get(k).getValue(), "0")) / 100;
                    } else
                        percentSd = Double.parseDouble(StringUtils.setString(mData.get(k).getValue(), "0"));
                }
            }
        }
        int level = 1;
        if (partnerType == 82) {//如果是温度，根据湿度传感器值，体感温度值
            // With a reading of 30 and a partner value of 50: 30 - (1 - 0.5) * 0.55 * (30 - 14.4)
            // = 25.71. That lies between 25.5 and 27.5, so the level is 4.
            double mCurrentTemp = typeValue - (1 - percentSd / 100) * 0.55 * (typeValue - 14.4);
            if (mCurrentTemp < 14) {
                //小于14 最冷的蓝色
                item_img.setImageResource(R.drawable.icon_home_wd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_lan));
                level = 1;
            } else if (mCurrentTemp < 17) {
                //次冷的浅蓝色
                item_img.setImageResource(R.drawable.icon_home_wd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_qianlan));
                level = 2;
            } else if (mCurrentTemp < 25.5) {
                //普通的绿色
                item_img.setImageResource(R.drawable.icon_home_wd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_lv));
                level = 3;
            } else if (mCurrentTemp < 27.5) {
                //炎热的橙色
                item_img.setImageResource(R.drawable.icon_home_wd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_cheng));
                level = 4;
            } else {
                //根炎热的红色
                item_img.setImageResource(R.drawable.icon_home_wd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_hong));
                level = 5;
            }
        } else if (partnerType == 81) {
            // Here the caller's reading is the percentage and the partner value the base. With a
            // reading of 60 and a partner value of 26.5: 26.5 - 0.4 * 0.55 * 12.1 = 23.84, which
            // gives level 3.
            double mCurrentSd = percentSd - (1 - typeValue / 100) * 0.55 * (percentSd - 14.4);
            if (mCurrentSd < 14) {
                //小于14 最冷的蓝色
                item_img.setImageResource(R.drawable.icon_home_sd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_lan));
                level = 1;
            } else if (mCurrentSd < 17) {
                //次冷的浅蓝色
                item_img.setImageResource(R.drawable.icon_home_sd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_qianlan));
                level = 2;
            } else if (mCurrentSd < 25.5) {
                //普通的绿色
                item_img.setImageResource(R.drawable.icon_home_sd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_lv));
                level = 3;
            } else if (mCurrentSd < 27.5) {
                //炎热的橙色
                item_img.setImageResource(R.drawable.icon_home_sd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_cheng));
                level = 4;
            } else {
                //根炎热的红色
                item_img.setImageResource(R.drawable.icon_home_sd_1);
                item_img.setColorFilter(AppHolder.getColor(R.color.hj_wd_hong));
                level = 5;
            }
        }
        // Stays 1 with the icon untouched when partnerType is neither 81 nor 82.
        return level;
    }
    /**
     * Colors the number and its suffix for levels 1 to 5 from setImgViewWDOrSD. Any other level
     * leaves both views with their previous color.
     */
    private void setTextColorForWD(TextView item_gene, TextView item_gene_ganf, int level) {
        switch (level) {
            case 1:
                item_gene.setTextColor(AppHolder.getColor(R.color.c0088e6));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.c0088e6));
                break;
            case 2:
                item_gene.setTextColor(AppHolder.getColor(R.color.c05cdc3));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.c05cdc3));
                break;
            case 3:
                item_gene.setTextColor(AppHolder.getColor(R.color.c1fdc28));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.c1fdc28));
                break;
            case 4:
                item_gene.setTextColor(AppHolder.getColor(R.color.cfe6700));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.cfe6700));
                break;
            case 5:
                item_gene.setTextColor(AppHolder.getColor(R.color.cfe0501));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.cfe0501));
                break;
        }
    }

    /**
     * Colors the number and its unit for the six-level scale of the formaldehyde, VOC, PM2.5 and
     * CO2 helpers. A level outside 1 to 6 changes nothing.
     */
    private void setTextColorFor6(TextView item_gene, TextView item_gene_ganf, int level) {
        switch (level) {
            case 1:
                item_gene.setTextColor(AppHolder.getColor(R.color.c22b573));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.c22b573));
                break;
            case 2:
                item_gene.setTextColor(AppHolder.getColor(R.color.cccc600));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.cccc600));
                break;
            case 3:
                item_gene.setTextColor(AppHolder.getColor(R.color.cefa623));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.cefa623));
                break;
            case 4:
                item_gene.setTextColor(AppHolder.getColor(R.color.cf6030d));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.cf6030d));
                break;
            case 5:
                item_gene.setTextColor(AppHolder.getColor(R.color.ca8022b));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.ca8022b));
                break;
            case 6:
                item_gene.setTextColor(AppHolder.getColor(R.color.c5f0130));
                item_gene_ganf.setTextColor(AppHolder.getColor(R.color.c5f0130));
                break;
        }
    }

    /**
     * Levels are based on the raw reading, not the divided value shown: up to 60 gives level 1, 80
     * gives 2, 200 gives 3, 500 gives 4, 1000 gives 5, and anything higher gives 6. For example,
     * 150 gives level 3.
     */
    private int setImgViewJH(ImageView item_img, String num) {
        int level = 0;
        int typeJH = 0;
        if (!StringUtils.isNoString(num)) {
            typeJH = Integer.parseInt(num);
        }
        if (typeJH <= 60) {
            level = 1;
            item_img.setImageResource(R.drawable.icon_home_jq_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_lv));
        } else if (typeJH <= 80) {
            item_img.setImageResource(R.drawable.icon_home_jq_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_huang));
            level = 2;
        } else if (typeJH <= 200) {
            item_img.setImageResource(R.drawable.icon_home_jq_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_cheng));
            level = 3;
        } else if (typeJH <= 500) {
            level = 4;
            item_img.setImageResource(R.drawable.icon_home_jq_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_hong));
        } else if (typeJH <= 1000) {
            level = 5;
            item_img.setImageResource(R.drawable.icon_home_jq_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_shenhong));
        } else {
            level = 6;
            item_img.setImageResource(R.drawable.icon_home_jq_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_hei));
        }
        return level;
    }

    /**
     * Maps a PM2.5 reading to levels 1 to 6 at the thresholds 50, 100, 150, 200 and 300, and tints
     * the icon to match. For example, 120 gives level 3.
     */
    private int setImgViewPM25(ImageView item_img, String num) {
        int level = 0;
        int typePM25 = 0;
        if (!StringUtils.isNoString(num)) {
            typePM25 = Integer.parseInt(num);
        }
        if (typePM25 <= 50) {
            level = 1;
            item_img.setImageResource(R.drawable.icon_home_pm25_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_lv));
        } else if (typePM25 <= 100) {
            item_img.setImageResource(R.drawable.icon_home_pm25_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_huang));
            level = 2;
        } else if (typePM25 <= 150) {
            item_img.setImageResource(R.drawable.icon_home_pm25_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_cheng));
            level = 3;
        } else if (typePM25 <= 200) {
            item_img.setImageResource(R.drawable.icon_home_pm25_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_hong));
            level = 4;
        } else if (typePM25 <= 300) {
            item_img.setImageResource(R.drawable.icon_home_pm25_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_shenhong));
            level = 5;
        } else {
            item_img.setImageResource(R.drawable.icon_home_pm25_1);
            item_img.setColorFilter(AppHolder.getColor(R.color.hj_hei));
            level = 6;
        }
        return level;
    }
}
