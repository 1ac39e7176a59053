/*
 * Shows lock open records in a short list, and each row gives the record's time, the kind of
 * opening and the user name. The base class builds rows through createConvent and createHolder and
 * fills them in bindData. setNewData3Item swaps in at most the first three records and redraws the
 * list.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.milink.https.entity.CommunityPrivatveItemDataEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 锁开门记录列表
 */
public class Adapter_BLV_LockRecord extends BaseMyAdapteListView<CommunityPrivatveItemDataEntity, Adapter_BLV_LockRecord.ViewHolder> {

    private int layoutId = R.layout.item_lock_open_record;

    public Adapter_BLV_LockRecord(Context context, ArrayList<CommunityPrivatveItemDataEntity> data) {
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
        String describe = StringUtils.setString(bean.getDescribe(), "");
        String type = describe;
        // Only the text before the first "(" is shown as the type: "Key(2)" splits into "Key" and
        // "2)", so the row shows "Key", and text without "(" is shown whole. The bracket is
        // escaped because split takes a regular expression and a lone "(" is not a valid one.
        if (describe.contains("(")) {
            String[] split = describe.split("\\(");
            type = split[0];
        }

        holder.tvItemLockRecordTime.setText(TimeUtils.stampToDateStrFor01(bean.getTime()));
        holder.tvItemLockRecordType.setText(type);
        holder.tvItemLockRecordUser.setText(StringUtils.setString(bean.getUsername(), ""));

    }

    public void setNewData3Item(ArrayList<CommunityPrivatveItemDataEntity> mData) {
        // The adapter's own list is emptied and refilled instead of taking the caller's list. end
        // is the smaller of 3 and the size: 5 records give 3 rows, 2 records give 2, and an empty
        // list leaves the adapter empty.
        this.mData.clear();
        int end = 3;
        int size = mData.size();
        if (size <= 3) {
            end = mData.size();
        }
        for (int i = 0; i < end; i++) {
            this.mData.add(mData.get(i));
        }
        notifyDataSetChanged();
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_itemLockRecord_time)
        TextView tvItemLockRecordTime;
        @BindView(R.id.tv_itemLockRecord_type)
        TextView tvItemLockRecordType;
        @BindView(R.id.tv_itemLockRecord_user)
        TextView tvItemLockRecordUser;

        ViewHolder(View view) {
            // BaseViewHolder needs the row view in its constructor, and the fields are bound after
            // that call.
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
