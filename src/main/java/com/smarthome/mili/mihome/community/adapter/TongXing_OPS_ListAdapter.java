/*
 * Shows openable door devices as square tiles, each with a name, an icon chosen by state, intercom
 * type and capabilities, and an optional 15-second countdown with a Bluetooth animation. convert
 * sizes each tile, records the holder in handOrRunBeamList and stores position, item and listener
 * through setTap. It also attaches click and long-click listeners that forward to
 * OnRecCallbackListener. A caller can call startAnimation on a reported holder; that holder's
 * Handler then ticks once per second until the count reaches zero, then stops the animation and
 * restores the icon. isOpenFor belongs to the adapter and is shared by every holder: any
 * startAnimation sets it, and any countdown reaching zero clears it.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.utils.DeviceCapabilityHelp;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TongXing_OPS_ListAdapter extends BaseQuickAdapter<CommunityUserServiceBeam.CommunityUserServiceItemBeam, TongXing_OPS_ListAdapter.ViewHolder> {
    private Activity activity;
    private final int screenWidth;

    public OnRecCallbackListener callback = null;

    /**
     * Every holder passed to convert is appended here and nothing in this class removes it, so a
     * holder rebound several times appears once per bind. Callers read this list through
     * getHandOrRunBeamList.
     */
    private List<ViewHolder> handOrRunBeamList = new ArrayList<>();

    /**
     * Set true by startAnimation and false when any countdown reaches zero, and read by callers
     * through isOpenFor().
     */
    private boolean isOpenFor = false;

    public void setOnRecCallbackListener(OnRecCallbackListener onRecCallbackListener) {
        this.callback = onRecCallbackListener;
    }

    public TongXing_OPS_ListAdapter(List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> data, Activity activity) {
        super(R.layout.item_tongxing_cut_list_layout, data);
        this.activity = activity;
        screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    public List<ViewHolder> getHandOrRunBeamList() {
        return handOrRunBeamList;
    }

    public void setHandOrRunBeamList(List<ViewHolder> handOrRunBeamList) {
        this.handOrRunBeamList = handOrRunBeamList;
    }

    public boolean isOpenFor() {
        return isOpenFor;
    }

    public void setOpenFor(boolean openFor) {
        isOpenFor = openFor;
    }

    @Override
    protected void convert(final ViewHolder helper, final CommunityUserServiceBeam.CommunityUserServiceItemBeam item) {
        boolean isOpenLy = false;
        // Appended before any other work, so rows whose state matches no case are recorded too.
        handOrRunBeamList.add(helper);
        final int position = helper.getLayoutPosition();
        //设置宽高
        LinearLayout.LayoutParams itemEquipmentBgParm = (LinearLayout.LayoutParams) helper.itemEquipmentBg.getLayoutParams();
        itemEquipmentBgParm.width = (int) getw();
        itemEquipmentBgParm.height = (int) getw();
        helper.itemEquipmentBg.setLayoutParams(itemEquipmentBgParm);
        // State 1 shows the type-based device icon with isOpenLy false, and state 2 shows a single
        // icon with isOpenLy true. Any other state skips setTap, so the holder keeps the position,
        // item and callback from its previous bind.
        switch (item.getState()) {
            case 1:
                isOpenLy = false;
                helper.setTap(position, item, isOpenLy, callback);

                switch (item.getIntercom_type()) {
                    case 1:
                        // The variant icon needs both the YunOpen and LanYaOpen capability checks
                        // to pass; otherwise the plain icon is shown.
                        if (DeviceCapabilityHelp.haveYunOpenPower(item.getCapability_type()) && DeviceCapabilityHelp.haveLanYaOpenPower(item.getCapability_type())) {
                            helper.getItemEquipmentImg().setImageResource(R.drawable.icom_my_device_tkjly_normal);
                        }else {
                            helper.getItemEquipmentImg().setImageResource(R.drawable.icom_my_device_tkj_normal);
                        }
                        break;

                    case 2:
                        if (DeviceCapabilityHelp.haveYunOpenPower(item.getCapability_type()) && DeviceCapabilityHelp.haveLanYaOpenPower(item.getCapability_type())) {
                            helper.getItemEquipmentImg().setImageResource(R.drawable.icom_my_device_qkjly_normal);
                        }else {
                            helper.getItemEquipmentImg().setImageResource(R.drawable.icom_my_device_qkj_normal);
                        }
                        break;

                    case 3:
                        helper.getItemEquipmentImg().setImageResource(R.drawable.icom_my_device_zws_normal);
                        break;

                    case 5:
                        helper.getItemEquipmentImg().setImageResource(R.drawable.icon_my_device_mqj_1);
                        break;
                }
                break;

            case 2:
                isOpenLy = true;
                helper.setTap(position, item, isOpenLy, callback);
                helper.getItemEquipmentImg().setImageResource(R.drawable.icom_my_device_lykmq_normal);
                break;
        }

        helper.itemEquipmentName.setText(item.getName());
        // Both listeners are replaced on every bind. The long-click captures this bind's position,
        // item and holder directly, while the click path reads the holder fields set by setTap.
        helper.itemEquipmentBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.itemOnLongCallback(position, item, helper);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });

        helper.itemEquipmentBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.onViewClick();
            }
        });
    }

    private float getw() {
        // Integer division comes first. For example, 1000px gives 1000 / 3 = 333, and 333 * 0.8 =
        // 266.4, rounded half-up to 266px, which is used for both width and height.
        float tileSize = (float) (screenWidth / 3 * 0.8);
        return new BigDecimal(tileSize).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public interface OnRecCallbackListener {
        void itemOnCallback(int postion, CommunityUserServiceBeam.CommunityUserServiceItemBeam item, ViewHolder holder);

        void itemOnLongCallback(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam item, ViewHolder holder);
    }

    /**
     * A non-static inner class, so its runnable and startAnimation write the adapter's isOpenFor
     * directly.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_equipment_img)
        ImageView itemEquipmentImg;
        @BindView(R.id.item_equipment_name)
        TextView itemEquipmentName;
        @BindView(R.id.item_equipment_bg)
        MyLinearLayout itemEquipmentBg;

        @BindView(R.id.tv_daoTime)
        TextView tvDaoTime;
        private int position;
        CommunityUserServiceBeam.CommunityUserServiceItemBeam item;
        private boolean isOpenLy = false;
        OnRecCallbackListener callback;

        private AnimationDrawable animationDrawable;

        /**
         * Seconds left in the countdown. It is reset to 15 when the countdown ends, and callers
         * can change it through setTime.
         */
        private int time = 15;

        Handler handler = new Handler();
        /**
         * Each run shows the current value and then decrements, so starting from 15 the label
         * reads 15S down to 0S over about fifteen seconds. At 0 it resets time, hides the label,
         * clears isOpenFor and restores the icon instead of rescheduling.
         */
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                tvDaoTime.setText(time + "S");
                if (time == 0) {
                    time = 15;
                    isOpenFor = false;
                    tvDaoTime.setVisibility(View.GONE);
                    stopAnimation();

                    // Removes any other pending post of this runnable, such as one queued by a
                    // second startAnimation call.
                    if (handler != null) {
                        handler.removeCallbacks(this);//停止handler
                    }
                } else {
                    time--;
                    handler.postDelayed(this, 1000);
                }
            }
        };

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setTap(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam item, boolean isOpenLy, OnRecCallbackListener callback) {
            this.item = item;
            this.position = position;
            this.isOpenLy = isOpenLy;
            this.callback = callback;
        }

        public void onViewClick() {
            callback.itemOnCallback(position, item, ViewHolder.this);
        }

        public void startAnimation() {
            itemEquipmentImg.setImageResource(R.drawable.bluetooth_anim);
            // Relies on bluetooth_anim being an animation-list drawable, since the cast fails
            // otherwise.
            animationDrawable = (AnimationDrawable) itemEquipmentImg.getDrawable();
            animationDrawable.start();
            tvDaoTime.setVisibility(View.VISIBLE);
            // Posting with no delay shows the first value at once rather than after one second.
            handler.postDelayed(runnable, 0);
            isOpenFor = true;
        }

        public void stopAnimation() {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }

            // For state 1 the icon is restored by type alone, always using the variant icon for
            // types 1 and 2 without the capability checks convert uses. Types other than 1, 2, 3
            // and 5 leave the animation drawable in place.
            if (item.getState() == 1) {
                switch (item.getIntercom_type()) {
                    case 1:
                        itemEquipmentImg.setImageResource(R.drawable.icom_my_device_tkjly_normal);
                        break;

                    case 2:
                        itemEquipmentImg.setImageResource(R.drawable.icom_my_device_qkjly_normal);
                        break;

                    case 3:
                        itemEquipmentImg.setImageResource(R.drawable.icom_my_device_zws_normal);
                        break;

                    case 5:
                        itemEquipmentImg.setImageResource(R.drawable.icon_my_device_mqj_1);
                        break;
                }
            } else {
                itemEquipmentImg.setImageResource(R.drawable.icom_my_device_lykmq_normal);
            }
        }

        public Handler getHandler() {
            return handler;
        }

        public void setHandler(Handler handler) {
            this.handler = handler;
        }

        public Runnable getRunnable() {
            return runnable;
        }

        public void setRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        public TextView getTvDaoTime() {
            return tvDaoTime;
        }

        public void setTvDaoTime(TextView tvDaoTime) {
            this.tvDaoTime = tvDaoTime;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public ImageView getItemEquipmentImg() {
            return itemEquipmentImg;
        }

        public void setItemEquipmentImg(ImageView itemEquipmentImg) {
            this.itemEquipmentImg = itemEquipmentImg;
        }
    }
}
