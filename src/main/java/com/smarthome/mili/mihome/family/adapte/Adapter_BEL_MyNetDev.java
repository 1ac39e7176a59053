/*
 * Feeds an ExpandableListView of the user's devices. Each group is a key from groupTitle, and its
 * rows are the string maps stored under that key in childMap. Group headers turn the key into a
 * string resource through DevHelp. Each row shows the map's name, id and sts values, plus an icon
 * picked from its type. Every row has a swipe layout with setting and delete buttons and a
 * tappable content area, and all three pass the row's id and type to the one OnClickListner set by
 * the caller.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//MyNetDev我的网关适配器
public class Adapter_BEL_MyNetDev extends BaseExpandableListAdapter {
    /**
     * Layouts for group headers and child rows. Each must contain the ids its matching holder
     * binds, or ButterKnife fails when a row is first inflated.
     */
    private int layoutF = R.layout.item_fmm_father;
    private int layoutC = R.layout.item_mine_mydevice;
    private Context mContext;
    private List<String> groupTitle;
    /**
     * Maps a group key to its rows, and each row map is read with the keys name, id, sts and type.
     * A key with no entry counts as a group with zero rows. The constructor stores the caller's
     * collections directly, so later changes to them show up once the adapter is notified.
     */
    private HashMap<String, ArrayList<HashMap<String,String>>> childMap;
    /**
     * Optional; while it is null, row clicks are only logged.
     */
    private OnClickListner onClickListner;

    public Adapter_BEL_MyNetDev(Context mContext, List<String> groupTitle, HashMap<String, ArrayList<HashMap<String,String>>> childMap) {
        this.mContext=mContext;
        this.groupTitle = groupTitle;
        this.childMap = childMap;
    }

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    @Override
    public int getGroupCount() {
        return groupTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Rows are looked up by the group's title, so two equal titles in groupTitle share one row
        // list.
        String key=groupTitle.get(groupPosition);
        ArrayList<HashMap<String,String>> childList=childMap.get(key);
        if(childList!=null){
            return childList.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key=groupTitle.get(groupPosition);
        ArrayList<HashMap<String,String>> childList=childMap.get(key);
        // A missing list yields null here, which matches the zero count returned by
        // getChildrenCount.
        if(childList!=null){
            return childList.get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderF hode;
        // A fresh row is inflated and bound once, and its holder is stored in the tag. A recycled
        // row gets its holder back from the tag, so the view lookup is skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutF, null);
            hode = new ViewHolderF(convertView);
            convertView.setTag(hode);
        } else {
            hode = (ViewHolderF) convertView.getTag();
        }
        String roomNpOrID=groupTitle.get(groupPosition);
        // The group key goes to DevHelp, and the returned int is used as a string resource id.
        // Every key must therefore resolve to a valid string resource, or setText(int) fails.
        int nameID =DevHelp.getDeviceNameIdFromType(roomNpOrID);
        hode.itemFmmDeviceName.setText(nameID);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderC hode;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutC, null);
            hode = new ViewHolderC(convertView);
            convertView.setTag(hode);
        } else {
            hode = (ViewHolderC) convertView.getTag();
        }
        final ViewHolderC finalHode=hode;//必须穿件可以给内部类使用的变量

        String type="";
        String groupKey= type + groupTitle.get(groupPosition);
        // There is no null check here as there is in getChild. The list only asks for rows of
        // groups whose count was above zero, and such a count requires a list under this key.
        final HashMap<String,String> map=childMap.get(groupKey).get(childPosition);
        hode.itemAutomationImg.setSelected(true);
        hode.itemAutomationName.setText(map.get("name"));
        hode.itemAutomationSn.setText(map.get("id"));
        hode.itemAutomationSts.setText(StringUtils.setString(map.get("sts"),""));
        // Reset on every bind, because a recycled row may still hold the swipe state of the row it
        // showed before.
        hode.esmlItemGroup.resetStatus();
        hode.itemAutomationImg.setImageResource(getIconResous(map.get("type")));
        // Delete and setting both reset the swipe layout first and then pass the row's id and type
        // to the listener. The adapter changes no data itself; any removal or edit is the
        // listener's job.
        hode.itemAutomationDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHode.esmlItemGroup.resetStatus();
                String id=map.get("id");
                String type=map.get("type");
                if (onClickListner != null) {
                    onClickListner.onDelete(id,type);
                }
                LogUtils.d("适配器点击","device="+type+"    id="+id);
            }
        });
        hode.itemAutomationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHode.esmlItemGroup.resetStatus();
                String id=map.get("id");
                String type=map.get("type");
                if (onClickListner != null) {
                    onClickListner.onSetting(id,type);
                }
                LogUtils.d("适配器点击","device="+type+"    id="+id);

            }
        });
        hode.itemAutomationContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the content area drops rapid repeat taps through HelpUtils.isQuickClick;
                // delete and setting fire on every tap.
                if (HelpUtils.isQuickClick()) {
                    return;
                }
                String id=map.get("id");
                String type=map.get("type");
                if (onClickListner != null) {
                    onClickListner.onListClick(id,type);
                }
                LogUtils.d("适配器点击","device="+type+"    id="+id);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Drops the context. Both getGroupView and getChildView inflate from mContext, so call this
     * only after the list stops asking for new rows.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext = null;
        }
    }
    /**
     * Callbacks for a row's delete button, setting button and content tap, each given that row's
     * id and type values.
     */
    public interface OnClickListner {
        void onDelete(String id,String type);
        void onSetting(String id,String type);
        void onListClick(String id,String type);
    }

    /**
     * Holder for a group header; its field is filled by the matching ButterKnife binding class.
     */
    static class ViewHolderF {
        @BindView(R.id.item_fmm_deviceName)
        TextView itemFmmDeviceName;

        ViewHolderF(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a device row: the swipe container, the icon, three text lines, the tappable
     * content area and the setting and delete buttons.
     */
    static class ViewHolderC {
        @BindView(R.id.esml_item_group)
        EasySwipeMenuLayout esmlItemGroup;
        @BindView(R.id.item_automation_img)
        ImageView itemAutomationImg;
        @BindView(R.id.item_automation_name)
        TextView itemAutomationName;
        @BindView(R.id.item_automation_sn)
        TextView itemAutomationSn;
        @BindView(R.id.item_automation_sts)
        TextView itemAutomationSts;
        @BindView(R.id.item_automation_content)
        LinearLayout itemAutomationContent;
        @BindView(R.id.item_automation_setting)
        TextView itemAutomationSetting;
        @BindView(R.id.item_automation_delete)
        TextView itemAutomationDelete;
        @BindView(R.id.item_automation_right)
        LinearLayout itemAutomationRight;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Maps a row's type code to its list icon. Several codes share one drawable through stacked
     * cases, and any code not listed falls to the default drawable. deviceType must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private int getIconResous(String deviceType) {
        int resId;

        switch (deviceType) {
            case "014015":
                resId = R.drawable.icon_my_device_zncz;
                break;
            case "010012":
                resId = R.drawable.icon_mydevice_xdswg;
                break;
            case "02C301":
            case "02C304":
            case "02C314":
            case "02C334":
                resId = R.drawable.icon_mydevice_nb_zws;
                break;
            case "022117":
                resId = R.drawable.icon_mydevice_krqt;
                break;
            case "020304":
                resId = R.drawable.icon_my_device_swkwg;
                break;
            case "010202":
                resId = R.drawable.icon_my_device_dgntcq;
                break;
            case "020201":
                resId = R.drawable.icon_mydevice_ezviz_camera;
                break;
            case "014006":
            case "014007":
                resId = R.drawable.bg_add_device_wn_small;
                break;

            case "010001":
            case "010002":
            case "010004":
            case "010013":

                resId = R.drawable.icon_mydevice_zgb;
                break;
            default:
                resId = R.drawable.icon_my_device_mianban;
                break;
        }
        return resId;
    }
}
