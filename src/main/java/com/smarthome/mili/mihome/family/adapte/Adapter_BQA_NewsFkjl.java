/*
 * Binds each event record to one row of item_comm_msg_layout: a date header, a type label, an
 * alarm label, device name, time and a thumbnail. For each row, convert sets which optional parts
 * are visible from the record's fields. It then loads the image in one of two ways, depending on
 * whether OssFileListHelp classes the event type as ZhuaPai or LiuYing. Views come from the nested
 * ViewHolder, whose fields ButterKnife fills when the holder is created.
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
import com.smarthome.mili.mihome.community.beam.EventOssFileListBeam;
import com.smarthome.mili.mihome.community.enums.ParamTypeEnum;
import com.smarthome.mili.mihome.community.help.OssFileListHelp;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;

import java.util.List;

public class Adapter_BQA_NewsFkjl extends BaseQuickAdapter<EventOssFileListBeam.EventOssObjectBeam, Adapter_BQA_NewsFkjl.ViewHolder> {
    private static int layout = R.layout.item_comm_msg_layout;//item_comm_msg_layout

    public Adapter_BQA_NewsFkjl(List<EventOssFileListBeam.EventOssObjectBeam> data) {
        super(layout, data);
    }

    @Override
    protected void convert(ViewHolder helper, EventOssFileListBeam.EventOssObjectBeam item) {
        // A non-empty time title shows the header and keeps only its first 10 characters. The
        // header is hidden otherwise because row views are reused for other records.
        if (!item.getTimeTitle().equals("")) {
            helper.timeLayout.setVisibility(View.VISIBLE);
            helper.tvSumTime.setText(item.getTimeTitle().substring(0, 10));
        } else {
            helper.timeLayout.setVisibility(View.GONE);
        }
        // Null and empty type titles both hide the type label.
        if (item.getTypeTitle() == null || item.getTypeTitle().equals("")) {
            helper.tvType.setVisibility(View.GONE);
        } else {
            helper.tvType.setVisibility(View.VISIBLE);
            helper.tvType.setText(item.getTypeTitle());
        }
        if (OssFileListHelp.isZhuaPai(item.getEventType())) {// 普通抓拍
            if(item.getEventParam()!=null){
                helper.tvAlarmType.setVisibility(View.VISIBLE);
                // The event parameter is parsed as an int and mapped to a string resource id; a
                // result of 0 means no name is known, and the label is hidden.
                int zhuapaitype = Integer.parseInt(item.getEventParam());
                int textId = ParamTypeEnum.isZhuaPaiNameId(zhuapaitype);
                if(textId != 0) {
                    String name = mContext.getString(textId);
                    // For the two parameter types tqkFk and tqkHj, the name is prefixed by the
                    // tikou string when the intercom type is 1 or by the qukou string when it is
                    // 2; any other intercom type shows the name alone.
                    if(zhuapaitype == ParamTypeEnum.tqkFk.getParamType() || zhuapaitype == ParamTypeEnum.tqkHj.getParamType()){
                        int type = item.getIntercomType();
                        switch (type){
                            case 1:
                                helper.tvAlarmType.setText(mContext.getString(R.string.tikou) + name);
                                break;
                            case 2:
                                helper.tvAlarmType.setText(mContext.getString(R.string.qukou) + name);
                                break;
                            default:
                                helper.tvAlarmType.setText(name);
                                break;
                        }
                    }else{
                        helper.tvAlarmType.setText(name);
                    }
                }else{
                    helper.tvAlarmType.setVisibility(View.GONE);
                }

            }else{
                helper.tvAlarmType.setVisibility(View.GONE);
            }
        } else {
            helper.tvAlarmType.setVisibility(View.GONE);
        }

        helper.tvTible.setText(item.getDeviceName());
        helper.tvTime.setText(item.getEtime());
        // Event types that are neither ZhuaPai nor LiuYing load nothing into img.
        if (OssFileListHelp.isZhuaPai(item.getEventType())) {
            ImageLoadUtils.loadImageIdCard(mContext, item.getKey(), helper.img);
        } else if (OssFileListHelp.isLiuYing(item.getEventType())) {
            ImageLoadUtils.showPlayerImg(mContext, helper.img, item.getKey());
        }

        // Registers the row container so taps on it reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_news_fkjl);
    }

    static
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_sum_time)
        TextView tvSumTime;
        @BindView(R.id.time_layout)
        LinearLayout timeLayout;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.layou_type)
        LinearLayout layouType;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_tible)
        TextView tvTible;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_alarm_type)
        TextView tvAlarmType;
        @BindView(R.id.ll_news_fkjl)
        LinearLayout llNewsFkjlView;

        /**
         * ButterKnife.bind finds the ViewBinding class matching this holder by name and fills
         * every annotated field from view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
