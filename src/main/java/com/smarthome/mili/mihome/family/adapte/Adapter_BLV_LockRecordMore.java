/*
 * Shows the full list of lock open records, where each row gives the user, the time, the whole
 * description and an icon shown only for some records. The base class builds rows through
 * createConvent and createHolder and fills them in bindData. setNewData makes the adapter use the
 * caller's list object itself, so the caller and the adapter share that list from then on.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.milink.https.entity.CommunityPrivatveItemDataEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 锁开门记录列表
 */
public class Adapter_BLV_LockRecordMore extends BaseMyAdapteListView<CommunityPrivatveItemDataEntity, Adapter_BLV_LockRecordMore.ViewHolder> {

    private int layoutId = R.layout.item_lock_open_record_more;

    public Adapter_BLV_LockRecordMore(Context context, ArrayList<CommunityPrivatveItemDataEntity> data) {
        super(context, data);
    }

    @Override
    public View createConvent(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    @Override
    public ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(int position, ViewHolder holder, CommunityPrivatveItemDataEntity bean) {
        String opentype = bean.getOpentype();

        // The icon is hidden when dou_id is not empty or open_id is "0", and otherwise it shows
        // only for opentype "1" to "4". For example, a record with no dou_id, open_id "5" and
        // opentype "2" shows the icon.
        if (!StringUtils.isNoString(bean.getDou_id())
                || ("0".equals(bean.getOpen_id())
                && !StringUtils.isNoString(bean.getOpen_id()))) {
            // INVISIBLE keeps the icon's space in the row. Every branch sets the visibility,
            // because a reused row would otherwise keep the previous record's state.
            holder.ivItemLockRecordMoreIcon.setVisibility(View.INVISIBLE);
        } else {
            if ("1".equals(opentype) || "2".equals(opentype) || "3".equals(opentype) || "4".equals(opentype)) {
                holder.ivItemLockRecordMoreIcon.setVisibility(View.VISIBLE);
            } else {
                holder.ivItemLockRecordMoreIcon.setVisibility(View.INVISIBLE);
            }
        }

        holder.tvItemLockRecordMoreTime.setText(TimeUtils.stampToDateStrFor01(bean.getTime()));
        // Unlike the short record list, the description here is shown whole, including any
        // bracketed part.
        holder.tvItemLockRecordMoreType.setText(bean.getDescribe());

        // The lock_addUserType_gly string is shown when open_id is "0" or when both open_id and
        // username are empty; otherwise the row shows username, with open_id passed to setString
        // as the fallback.
        if ("0".equals(bean.getOpen_id())
                || (StringUtils.isNoString(bean.getOpen_id())
                && StringUtils.isNoString(bean.getUsername()))) {
            holder.tvItemLockRecordMoreNick.setText(mContext.getResources().getString(R.string.lock_addUserType_gly));
        } else {
            holder.tvItemLockRecordMoreNick.setText(StringUtils.setString(bean.getUsername(), bean.getOpen_id()));
        }
    }

    public void setNewData(ArrayList<CommunityPrivatveItemDataEntity> mData) {
        // No copy is made, so later changes to the caller's list reach the rows after the next
        // notifyDataSetChanged.
        this.mData = mData;
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @BindView(R.id.tv_itemLockRecordMore_nick)
        TextView tvItemLockRecordMoreNick;
        @BindView(R.id.tv_itemLockRecordMore_time)
        TextView tvItemLockRecordMoreTime;
        @BindView(R.id.tv_itemLockRecordMore_type)
        TextView tvItemLockRecordMoreType;
        @BindView(R.id.iv_itemLockRecordMore_icon)
        ImageView ivItemLockRecordMoreIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
