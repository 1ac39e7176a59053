/*
 * Shows a room's devices and device groups as a grid of cards with name, icon and online state,
 * built on BaseQuickAdapter. The constructor derives a card height from the width passed in.
 * convert gives every card that height except an odd trailing card, which gets extra height.
 * Online state comes from FamilyManager's cached group or device beans, and clicks and long clicks
 * go to the supplied listener. The adapter keeps its own list reference, replaced by setNewData
 * and updata, and both getItemCount and the height rule read it.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.smartapp.home.tuya.bean.TyDeviceAndGroupBean;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public class TyRoomDeviceAdapter extends BaseQuickAdapter<TyDeviceAndGroupBean, TyRoomDeviceAdapter.ViewHolder> {
    private List<TyDeviceAndGroupBean> mTyDeviceAndGroupBeanList;
    private onItemClickListener mOnItemClickListener;
    private int itemHeight = 0;
    private int lastItemHeight = 0;
    private static int layoutId = R.layout.item_ty_home_device;

    public TyRoomDeviceAdapter(List<TyDeviceAndGroupBean> deviceAndGroupBeanList, onItemClickListener onItemListener, Context context, int width) {
        super(layoutId, deviceAndGroupBeanList);
        mTyDeviceAndGroupBeanList = deviceAndGroupBeanList;
        mOnItemClickListener = onItemListener;
        // Integer division happens before the multiply: width 2000 gives 1000 * 0.62 = 620, while
        // width 1001 gives 500 * 0.62 = 310.
        int cardHeight = (int) (width / 2 * 0.62);
        itemHeight = cardHeight;
        // The odd trailing card is taller than the others by the pixel count UIHelper.dip2px
        // returns for 25, for example 620 plus that amount.
        lastItemHeight = UIHelper.dip2px(context, 25) + cardHeight;
    }

    @Override
    public void setNewData(@Nullable List<TyDeviceAndGroupBean> data) {
        super.setNewData(data);
        // Kept in step with the base adapter's data so that getItemCount and the odd-last rule see
        // the same list.
        this.mTyDeviceAndGroupBeanList = data;

    }

    /**
     * Replaces only this adapter's own reference, not the list handed to BaseQuickAdapter, then
     * redraws all rows.
     */
    public void updata(List<TyDeviceAndGroupBean> deviceAndGroupBeanList) {
        this.mTyDeviceAndGroupBeanList = deviceAndGroupBeanList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, TyDeviceAndGroupBean item) {

        helper.tvDeviceName.setText(item.getName());
        // Clears any tint a recycled card may carry before the online branch sets a new one.
        helper.imgPoint.clearColorFilter();

        DeviceBean deviceBean = DeviceManager.getmInstance().getDeviceBean(item.getDevId());


        // Items without a mesh ID whose device bean has this product ID show a fixed local icon;
        // all others load their icon URL with the default device icon as placeholder.
        if (TextUtils.isEmpty(item.getMeshId()) && deviceBean != null && "3kk0plv8ym4iy74t".equals(deviceBean.getProductId())) {
            helper.imgDevice.setImageDrawable(AppHolder.getDrawable(R.drawable.icon_mydevice_wg));
        } else {
            ImageLoadUtils.loadImageViewBuilder(AppHolder.getContext(), item.getIconUrl(), R.drawable.icon_mydevice_yxwg).into(helper.imgDevice);
        }

        boolean isOnLine = false;
        // A positive group ID marks the item as a group and is checked through the cached group
        // bean; otherwise the cached device bean is used, and a missing bean counts as offline.
        if (item.getGroupId() > 0) {
            GroupBean groupBean = FamilyManager.getInstance().getCacheGroupBean(item.getGroupId());
            if (groupBean != null && groupBean.getIsOnline()) {
                isOnLine = true;
            }
        } else {
            DeviceBean deviceOnLineBean = FamilyManager.getInstance().getCacheDeviceBean(item.getDevId());
            isOnLine = deviceOnLineBean != null && deviceOnLineBean.getIsOnline();

        }
        //设备是否在线
        if (isOnLine) {
            helper.imgPoint.setColorFilter(AppHolder.getColor(R.color.a47A9F4));
            helper.tvOffline.setText(AppHolder.getString(R.string.onLine));
            helper.tvOffline.setTextColor(AppHolder.getColor(R.color.a47A9F4));
        } else {
            helper.imgPoint.setColorFilter(AppHolder.getColor(R.color.cb1b1b1));
            helper.tvOffline.setText(AppHolder.getString(R.string.outLine));
            helper.tvOffline.setTextColor(AppHolder.getColor(R.color.cb1b1b1));
        }

        ConstraintLayout layout = helper.getView(R.id.const_main);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        //最后一个是否为单数
        if (mTyDeviceAndGroupBeanList.size() % 2 != 0 && mTyDeviceAndGroupBeanList.get(mTyDeviceAndGroupBeanList.size() - 1).getDevId().equals(item.getDevId())) {
            // A view not yet attached may have no params, so new ones are made with width
            // MATCH_PARENT.
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, lastItemHeight);
            } else {
                layoutParams.height = lastItemHeight;
            }
        } else {
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight);
            } else {
                layoutParams.height = itemHeight;
            }
        }
        layout.setLayoutParams(layoutParams);
        helper.constMain.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onDeviceClickListener(item);

            }
        });
        helper.constMain.setOnLongClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onDeviceLongClickListener(item);
            }
            // Returning false reports the long press as not consumed.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mTyDeviceAndGroupBeanList == null ? 0 : mTyDeviceAndGroupBeanList.size();
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.const_main)
        ConstraintLayout constMain;
        @BindView(R.id.tv_deviceName)
        TextView tvDeviceName;
        @BindView(R.id.img_point)
        ImageView imgPoint;
        @BindView(R.id.tv_offline)
        TextView tvOffline;
        @BindView(R.id.img_device)
        ImageView imgDevice;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onDeviceClickListener(TyDeviceAndGroupBean deviceBean);

        void onDeviceLongClickListener(TyDeviceAndGroupBean deviceBean);
    }

    public List<TyDeviceAndGroupBean> getDataList() {
        return mTyDeviceAndGroupBeanList;
    }
}
