/*
 * Shows devices grouped under room headers in a sectioned list. Header entries use
 * item_room_mine_dev_father and show the item's header text. Other entries pick one of three
 * device layouts by item type and pass their device to DeviceViewHolder. One shared flag makes
 * every device row start or stop shaking.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.pritatec.smartapp.home.milink.DeviceViewHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.MyObjDev;

import java.util.List;

public class Adapter_BQA_RoomDev extends BaseSectionMultiItemQuickAdapter<MyObjDev, DeviceViewHolder> {

    private static int layoutF = R.layout.item_room_mine_dev_father;
    private int layoutId = R.layout.item_home_device;
    private int layoutIdPrivate = R.layout.item_home_device_private;
    private int layoutIdHj = R.layout.item_home_device_hj;

    private boolean isShake = false;

    public Adapter_BQA_RoomDev(List<MyObjDev> data, Activity activity) {
        super(layoutF, data);
        // Item types 1, 2 and 3 map to the plain, hj and private device layouts; each entry's type
        // selects which one is inflated.
        addItemType(1, layoutId);
        addItemType(2, layoutIdHj);
        addItemType(3, layoutIdPrivate);
    }

    @Override
    protected void convertHead(DeviceViewHolder helper, MyObjDev item) {
        TextView title = (TextView) helper.getView(R.id.tv_room_mine_fatherName);
        title.setText(item.header);
    }

    @Override
    protected void convert(DeviceViewHolder helper, MyObjDev item) {
        helper.setDevice(item.getObjDev());
        if (isShake) {
            helper.startShake();
        } else {
            helper.cancelShake();
        }
    }

    /**
     * Rebinds every row so convert applies the new shake flag to all visible devices at once.
     */
    public void setIsShake(boolean isShake) {
        this.isShake = isShake;
        notifyDataSetChanged();
    }
}
