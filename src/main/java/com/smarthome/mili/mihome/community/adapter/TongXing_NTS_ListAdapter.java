/*
 * Shows the user's intercom devices as square tiles, three per row at 80% of a third of the screen
 * width, each with the device name and an icon picked from its intercom type and capability flags.
 * convert stores the position, item and adapter listener in the static ViewHolder through setTap.
 * The row's background click, wired by @OnClick, then reports those stored values to
 * OnRecCallbackListener. The screen width is read once in the constructor, so tile size does not
 * follow later width changes.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.utils.DeviceCapabilityHelp;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;

import java.math.BigDecimal;
import java.util.List;

public class TongXing_NTS_ListAdapter extends BaseQuickAdapter<CommunityUserServiceBeam.CommunityUserServiceItemBeam, TongXing_NTS_ListAdapter.ViewHolder> {
    private Activity activity;
    private final int screenWidth;

    public OnRecCallbackListener callback = null;

    public TongXing_NTS_ListAdapter(List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> data, Activity activity) {
        super(R.layout.item_tongxing_cut_list_layout, data);
        this.activity = activity;
        screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    public void setOnRecCallbackListener(OnRecCallbackListener onRecCallbackListener) {
        this.callback = onRecCallbackListener;
    }

    @Override
    protected void convert(final ViewHolder helper, final CommunityUserServiceBeam.CommunityUserServiceItemBeam item) {
        // This must run on every bind: the ViewHolder is static and cannot reach the adapter's
        // callback, so onViewClicked only reaches the listener passed here.
        helper.setTap(helper.getLayoutPosition(), item, callback);

        //设置宽高
        LinearLayout.LayoutParams itemEquipmentBgParm = (LinearLayout.LayoutParams) helper.itemEquipmentBg.getLayoutParams();
        itemEquipmentBgParm.width = (int) getw();
        itemEquipmentBgParm.height = (int) getw();
        helper.itemEquipmentBg.setLayoutParams(itemEquipmentBgParm);

        helper.itemEquipmentName.setText(item.getName());
        // Types 1 and 2 show a variant icon only when both the Yun and LanYaOpen capability checks
        // pass, and a plain icon otherwise. Types 3 and 5 each have a single icon. Any other type
        // sets no image, so the view keeps its previous drawable.
        switch (item.getIntercom_type()) {
            case 1:
                if (DeviceCapabilityHelp.haveYunPower(item.getCapability_type()) && DeviceCapabilityHelp.haveLanYaOpenPower(item.getCapability_type())) {
                    helper.itemEquipmentImg.setImageResource(R.drawable.icom_my_device_tkjly_normal);
                }else {
                    helper.itemEquipmentImg.setImageResource(R.drawable.icom_my_device_tkj_normal);
                }
                break;

            case 2:
                if (DeviceCapabilityHelp.haveYunPower(item.getCapability_type()) && DeviceCapabilityHelp.haveLanYaOpenPower(item.getCapability_type())) {
                    helper.itemEquipmentImg.setImageResource(R.drawable.icom_my_device_qkjly_normal);
                }else {
                    helper.itemEquipmentImg.setImageResource(R.drawable.icom_my_device_qkj_normal);
                }
                break;

            case 3:
                helper.itemEquipmentImg.setImageResource(R.drawable.icom_my_device_zws_normal);
                break;

            case 5:
                helper.itemEquipmentImg.setImageResource(R.drawable.icon_my_device_mqj_1);
                break;
        }
    }

    private float getw() {
        // screenWidth / 3 is integer division done before the 0.8 scale. For example, 1000px gives
        // 333 * 0.8 = 266.4, rounded half-up to 266, and 1080px gives 360 * 0.8 = 288.
        float tileSize = (float) (screenWidth / 3 * 0.8);
        return new BigDecimal(tileSize).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public interface OnRecCallbackListener {

        void itemOnCallback(int postion, CommunityUserServiceBeam.CommunityUserServiceItemBeam item);
    }

    /**
     * Static, so it holds no adapter reference, and click handling depends entirely on the fields
     * set by setTap.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_equipment_img)
        ImageView itemEquipmentImg;
        @BindView(R.id.item_equipment_name)
        TextView itemEquipmentName;
        @BindView(R.id.item_equipment_bg)
        MyLinearLayout itemEquipmentBg;
        int position;
        CommunityUserServiceBeam.CommunityUserServiceItemBeam item;
        OnRecCallbackListener callback;

        private void setTap(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam item, OnRecCallbackListener callback) {
            this.position = position;
            this.item = item;
            this.callback = callback;
        }

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_equipment_bg)
        public void onViewClicked() {
            // Returns early when HelpUtils.isQuickClick() reports a rapid repeat. This is on top
            // of the debouncing done by the click binding.
            if (HelpUtils.isQuickClick())
                return;
            callback.itemOnCallback(position, item);
        }
    }
}
