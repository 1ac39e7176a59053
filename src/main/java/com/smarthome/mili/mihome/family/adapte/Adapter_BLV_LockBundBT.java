/*
 * Lists locks as swipeable rows: each row shows the lock's device name, and its user name is
 * hidden. The from string given at construction decides whether the right-hand action is visible,
 * and only "del" shows it. Clicks do not act here but post an EventMessage to EventBus carrying
 * the row position and a code, 611 for the right action and 613 for the left. Subscribers must
 * therefore map that position back to the current list. setNewData swaps the list and refreshes.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*
 *
 * 绑定主页面 蓝牙锁绑定列表适配器
 * */
public class Adapter_BLV_LockBundBT extends BaseMyAdapteListView<ObjLock, Adapter_BLV_LockBundBT.ViewHolder> {
    private int layoutId = R.layout.item_lock_bund_bluetooth;
    /**
     * Compared with "del" in bindData; null or any other value hides the right action.
     */
    private String from;

    public Adapter_BLV_LockBundBT(Context context, ArrayList<ObjLock> mData, String from) {
        super(context, mData);
        this.from = from;
    }

    @Override
    public View createConvent(ViewGroup mContext) {
        return LayoutInflater.from(this.mContext).inflate(layoutId, null);
    }

    @Override
    public ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(final int position, final ViewHolder holder, ObjLock item) {
        holder.tvItemLockBundBTDevName.setText(item.getDevName());
        holder.tvItemLockBundBTUserName.setText(item.getUserName());

        holder.tvItemLockBundBTUserName.setVisibility(View.GONE);
        if ("del".equals(from)) {
            holder.itemLockBundRight.setVisibility(View.VISIBLE);
        } else {
            holder.itemLockBundRight.setVisibility(View.GONE);
        }

        // Rows are reused, so the swipe layout is reset on every bind; without this a recycled row
        // could appear still swiped open.
        holder.esmlLockBundView.resetStatus();
        // New listeners replace the old ones on each bind, so the captured position always matches
        // the row currently shown.
        holder.itemLockBundRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the swipe before posting, closing the row the user acted on.
                holder.esmlLockBundView.resetStatus();
                EventBus.getDefault().post(new EventMessage(position, 611));
            }
        });
        holder.itemLockBundLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventMessage(position, 613));
            }
        });
    }

    /**
     * Replaces the list the base adapter reads; positions in events posted after the refresh index
     * into this list.
     */
    public void setNewData(ArrayList<ObjLock> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_lockBundBT_devName)
        TextView tvItemLockBundBTDevName;
        @BindView(R.id.tv_item_lockBundBT_userName)
        TextView tvItemLockBundBTUserName;
        @BindView(R.id.esml_lockBund_view)
        EasySwipeMenuLayout esmlLockBundView;
        @BindView(R.id.item_lockBund_right)
        LinearLayout itemLockBundRight;
        @BindView(R.id.item_lockBund_left)
        LinearLayout itemLockBundLeft;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
