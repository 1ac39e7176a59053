/*
 * Lists users from maps keyed "nick" and "phone", one swipeable row each, on top of
 * BaseMyAdapteListView through its three overrides for view creation, holder creation and binding.
 * The delete button in a row's swipe menu closes the menu and posts the row position with code 612
 * on the default EventBus. This adapter removes nothing itself; setNewData replaces the list and
 * redraws.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 *  蓝牙网关用户列表的适配器
 */
public class Adapter_BLV_BulthGatewayUserList extends BaseMyAdapteListView<HashMap<String, String>, Adapter_BLV_BulthGatewayUserList.ViewHolder> {
    private int layoutId= R.layout.item_lock_open_key_user_list;

    public Adapter_BLV_BulthGatewayUserList(Context mContext, ArrayList<HashMap<String, String>> mData) {
        super(mContext, mData);
    }

    @Override
    public View createConvent(ViewGroup parent) {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        return LayoutInflater.from(mContext).inflate(layoutId,null);
    }

    @Override
    public ViewHolder createHolder(final int position, View convertView, ViewGroup parent) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(final int position, final ViewHolder holder, HashMap<String, String> item) {
        // The phone value goes into the field named for time. A missing key gives null, which the
        // TextView shows as empty.
        holder.tvItemLockKeyUserName.setText(item.get("nick"));
        holder.tvItemLockKeyUserTime.setText(item.get("phone"));
        // A recycled row may still have its swipe menu open from another item, so every bind
        // resets it.
        holder.esmlItemLockKeyUser.resetStatus();
        holder.tvItemLockKeyUserDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("适配器--删除蓝牙网关用户","*********");
                // The menu is closed before posting, so the row ends up shut whatever the receiver
                // does. The position was captured at this bind and matches the row shown.
                holder.esmlItemLockKeyUser.resetStatus();
                EventBus.getDefault().post(new EventMessage(position,612));
            }
        });
    }

    public void setNewData(ArrayList<HashMap<String, String>> newDat) {
        // Keeps the given list itself, not a copy, then redraws every row.
        this.mData=newDat;
        notifyDataSetChanged();
    }


    static
    class ViewHolder {
        @BindView(R.id.iv_item_lockKeyUser_head)
        ImageView ivItemLockKeyUserHead;
        @BindView(R.id.tv_item_lockKeyUser_name)
        TextView tvItemLockKeyUserName;
        @BindView(R.id.tv_item_lockKeyUser_time)
        TextView tvItemLockKeyUserTime;
        @BindView(R.id.ll_item_lockKeyUser_content)
        LinearLayout llItemLockKeyUserContent;
        @BindView(R.id.tv_item_lockKeyUser_del)
        TextView tvItemLockKeyUserDel;
        @BindView(R.id.ll_item_lockKeyUser_right)
        LinearLayout llItemLockKeyUserRight;
        @BindView(R.id.esml_item_lockKeyUser)
        EasySwipeMenuLayout esmlItemLockKeyUser;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
