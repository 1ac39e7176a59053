/*
 * Shows a fixed grid of four shortcut tiles whose label and icon come from the row position rather
 * than from the Integer data. BaseQuickAdapter inflates each row and calls convert, which sizes
 * the tile and stores the position, item and adapter listener in the ViewHolder through setTap.
 * The holder's click listener, attached once in its constructor, later reports those stored values
 * to OnRecCallbackListener. setOnRecCallbackListener therefore has to be called before rows are
 * bound.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

import java.util.List;

public class TongXing_CUT_ListAdapter extends BaseQuickAdapter<Integer, TongXing_CUT_ListAdapter.ViewHolder> {
    private Activity activity;

    public void setOnRecCallbackListener(OnRecCallbackListener onRecCallbackListener) {
        this.onRecCallbackListener = onRecCallbackListener;
    }

    private OnRecCallbackListener onRecCallbackListener;

    public TongXing_CUT_ListAdapter(List<Integer> data, Activity activity) {
        super(R.layout.item_tongxing_cut_list_layout, data);
        this.activity = activity;
    }

    @Override
    protected void convert(TongXing_CUT_ListAdapter.ViewHolder helper, Integer item) {
        // The position drives both the label choice and what a click reports, and it is captured
        // on each bind because recycled holders move between positions.
        int position = helper.getLayoutPosition();
        helper.setTap(position, item, onRecCallbackListener);
        //设置宽度
        LinearLayout.LayoutParams itemEquipmentBgParm = (LinearLayout.LayoutParams) helper.itemEquipmentBg.getLayoutParams();
        // Three tiles share the screen width left after 68dp of margins, and integer division
        // truncates the result. For example, on a 1080px screen where 68dp is 204px, the width is
        // (1080 - 204) / 3 = 292px.
        itemEquipmentBgParm.width = (UIHelper.getScreenWidth(mContext) - UIHelper.dip2px(mContext, 68)) / 3;
        helper.itemEquipmentBg.setLayoutParams(itemEquipmentBgParm);

        if (position == 0) {
            helper.itemEquipmentName.setText(R.string.qr_code_lock);
            helper.itemEquipmentImg.setImageResource(R.drawable.icom_utils_ewmkm);
        } else if (position == 1) {
            helper.itemEquipmentName.setText(R.string.share_passwd);
            helper.itemEquipmentImg.setImageResource(R.drawable.icom_utils_myfx);
        } else if (position == 2) {
            helper.itemEquipmentName.setText(R.string.get_elevator);
            helper.itemEquipmentImg.setImageResource(R.drawable.icom_utils_dtzh);
        } else {
            helper.itemEquipmentName.setText(R.string.qrcoce_scanning);
            helper.itemEquipmentImg.setImageResource(R.drawable.icom_utils_smkm);
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    public interface OnRecCallbackListener {

        void itemOnCallback(int postion, Integer item, ViewHolder holder);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_equipment_img)
        ImageView itemEquipmentImg;
        @BindView(R.id.item_equipment_name)
        TextView itemEquipmentName;
        @BindView(R.id.item_equipment_bg)
        MyLinearLayout itemEquipmentBg;

        private int position;
        private Integer item;
        private OnRecCallbackListener callback;

        public void setTap(int position, Integer item, OnRecCallbackListener callback) {
            this.item = item;
            this.position = position;
            this.callback = callback;
        }

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Attached once per holder. It reads position, item and callback at click time, so it
            // reflects the latest setTap rather than the bind that created the holder.
            itemEquipmentBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HelpUtils.isQuickClick())
                        return;
                    callback.itemOnCallback(position, item, ViewHolder.this);
                }
            });
        }
    }
}
