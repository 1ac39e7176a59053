/*
 * Shows lock users in a list, one row per map, with a swipe-out delete button on each row. The
 * base class drives each row through createConvent, createHolder and bindData, and the ViewHolder
 * binds its views with ButterKnife. Pressing delete leaves the data here unchanged: it closes the
 * swipe menu and posts an EventMessage with code 601 and the row position on the default EventBus,
 * so removing the user is up to whoever handles that event.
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
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 锁用户列表
 */
public class Adapter_BLV_LockOpenKeyUserList extends BaseMyAdapteListView<HashMap<String, Object>, Adapter_BLV_LockOpenKeyUserList.ViewHolder> {

    private int layoutId = R.layout.item_lock_open_key_user_list;

    public Adapter_BLV_LockOpenKeyUserList(Context context, ArrayList<HashMap<String, Object>> data) {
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
    public void bindData(int position, ViewHolder holder, HashMap<String, Object> map) {
        // Each map must hold a String under "user_name" and a Long under "create_time", because
        // the casts here throw ClassCastException for other types.
        holder.tvItemLockKeyUserName.setText((String) map.get("user_name"));

        String stampToTime = TimeUtils.stampToDateStr(((Long) map.get("create_time")) + "");
        holder.tvItemLockKeyUserTime.setText(mContext.getString(R.string.addTime) + ": " + stampToTime);

        // Rows are reused, so the swipe menu is closed on every bind; without this, a row left
        // open could show up open for another user.
        holder.esmlItemLockKeyUser.resetStatus();
        holder.tvItemLockKeyUserDel.setOnClickListener(v -> {
            ((EasySwipeMenuLayout) v.getParent().getParent()).resetStatus();

            // The lambda captures this bind's position, and the listener is replaced on each bind,
            // so a reused row reports its current position.
            EventBus.getDefault().post(new EventMessage("删除锁用户", 601, position));

            LogUtils.d("适配器--删除锁用户", "*********");
        });

    }

    static class ViewHolder {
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
