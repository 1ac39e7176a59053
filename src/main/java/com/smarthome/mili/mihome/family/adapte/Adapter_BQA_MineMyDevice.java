/*
 * Renders device rows from maps keyed "name", "id", "sts", "install", "type" and "modelid", and
 * changes which controls appear depending on the from string given at construction. The icon comes
 * from DevHelp, which uses the type and model id together. Taps on the delete, setting and content
 * views are reported through the adapter's item-child click listener, and the listener tells them
 * apart by view id.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class Adapter_BQA_MineMyDevice extends BaseQuickAdapter<HashMap<String, String>, Adapter_BQA_MineMyDevice.ViewHolder> {

    private static int layoutId = R.layout.item_mine_mydevice;

    /**
     * from is stored once and read on every bind; only the exact value "sub" changes the layout.
     */
    public Adapter_BQA_MineMyDevice(List<HashMap<String, String>> devList, String from) {
        super(layoutId, devList);
        this.from = from;
    }

    private String from;

    @Override
    protected void convert(ViewHolder holder, HashMap<String, String> homeDev) {

        int position = holder.getAdapterPosition();

        holder.itemAutomationImg.setSelected(true);
        holder.itemAutomationName.setText(homeDev.get("name"));
        holder.itemAutomationSn.setText(homeDev.get("id"));
        // The status text is passed through StringUtils.setString with an empty fallback argument
        // instead of being set directly.
        holder.itemAutomationSts.setText(StringUtils.setString(homeDev.get("sts"), ""));
        // The right-hand view shows only when from is "sub" and install is anything but "1",
        // including a missing key. For example, install "0" under "sub" shows it, while install
        // "1" or any other from hides it.
        if (!"1".equals(homeDev.get("install")) && "sub".equals(from)) {
            holder.itemAutomationRight.setVisibility(View.VISIBLE);
        } else {
            holder.itemAutomationRight.setVisibility(View.GONE);
        }
        // The setting view is hidden on every row, although its click is still registered below.
        holder.itemAutomationSetting.setVisibility(View.GONE);
        if ("sub".equals(from)) {
            holder.itemAutomationSn.setVisibility(View.GONE);
        } else {
            holder.itemAutomationSn.setVisibility(View.GONE);
        }

        String type = homeDev.get("type");
        String modelId = homeDev.get("modelid");
        // Rows whose model id is exactly "010202" lose the delete control and every other row
        // shows it. Both branches set visibility explicitly, so a recycled row never keeps the
        // previous row's state.
        if (modelId.equals("010202")){
            holder.itemAutomationDelete.setVisibility(View.GONE);
        }else {
            holder.itemAutomationDelete.setVisibility(View.VISIBLE);
        }
        int devIconForTypeAndModelId_Gray = DevHelp.getDevIconForTypeAndModelId_Gray(type, modelId);
        holder.itemAutomationImg.setImageResource(devIconForTypeAndModelId_Gray);
        holder.addOnClickListener(R.id.item_automation_delete);
        holder.addOnClickListener(R.id.item_automation_setting);
        holder.addOnClickListener(R.id.item_automation_content);
    }

    interface OnClickLisner {
        void onClickItem(int position, HashMap<String, String> map);
    }

    static class ViewHolder extends BaseViewHolder {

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
        @BindView(R.id.item_automation_delete)
        TextView itemAutomationDelete;
        @BindView(R.id.item_automation_setting)
        TextView itemAutomationSetting;
        @BindView(R.id.item_automation_right)
        LinearLayout itemAutomationRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
