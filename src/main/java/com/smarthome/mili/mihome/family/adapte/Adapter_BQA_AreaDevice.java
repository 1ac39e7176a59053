/*
 * Lists the devices of an area from maps that hold an icon resource, a name, a room and a
 * selection flag. Each row can also show a selection marker. isNoSelect shows or hides that marker
 * for all rows together.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class Adapter_BQA_AreaDevice extends BaseQuickAdapter<HashMap<String,Object>,Adapter_BQA_AreaDevice.ViewHolder> {
    private static int layout = R.layout.item_area_device;

    /**
     * The marker is shown unless isNoSelect(false) is called.
     */
    private boolean isShowSelect=true;

    public Adapter_BQA_AreaDevice(List<HashMap<String, Object>> data) {
        super(layout, data);
    }

    @Override
    protected void convert(ViewHolder helper, HashMap<String, Object> item) {
        if (isShowSelect){
            helper.itemAreaDeviceSelect.setVisibility(View.VISIBLE);
        }else {
            helper.itemAreaDeviceSelect.setVisibility(View.GONE);
        }

        // Each map must hold an int under "img" and a Boolean under "select"; a missing entry
        // makes the unboxing throw NullPointerException. A null room is shown as "[null]".
        helper.itemAreaDeviceIcon.setImageResource((int) item.get("img"));
        helper.itemAreaDeviceName.setText((String) item.get("name"));
        helper.itemAreaDeviceRoom.setText("["+item.get("room")+"]");
        // The marker's selected state comes from the map, so changing a selection means updating
        // the map entry and rebinding the row.
        helper.itemAreaDeviceSelect.setSelected((boolean)item.get("select"));

    }

    /**
     * Only records the flag; rows already on screen change only when next bound, because no redraw
     * is requested here.
     */
    public void isNoSelect(boolean isShow) {
        isShowSelect=isShow;
    }


    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_areaDevice_name)
        TextView itemAreaDeviceName;
        @BindView(R.id.item_areaDevice_room)
        TextView itemAreaDeviceRoom;
        @BindView(R.id.item_areaDevice_select)
        ImageView itemAreaDeviceSelect;
        @BindView(R.id.item_areaDevice_icon)
        ImageView itemAreaDeviceIcon;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this,view);
        }
    }
}
