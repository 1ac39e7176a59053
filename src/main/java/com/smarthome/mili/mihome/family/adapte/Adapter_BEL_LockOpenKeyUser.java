/*
 * Feeds an expandable list whose groups are the strings in dataFather and whose children are the
 * maps stored in childMap under those same strings, each row showing its "name" value. The adapter
 * itself takes no action on a tap: the delete button and the row body each post an EventMessage
 * with the group and child positions and code 602, told apart by action type 1 for delete, 2 for
 * opening the settings screen, or 3 when from is "record". The from value also hides the swipe
 * delete panel in record mode, and lockType decides whether group headers show their name or a
 * blank 10dp strip.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class Adapter_BEL_LockOpenKeyUser extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The empty list is always replaced in the constructors by the caller's list, which is kept as
     * given.
     */
    private ArrayList<String> dataFather = new ArrayList<>();
    /**
     * Each child is a map read here only for its "name" value.
     */
    HashMap<String, ArrayList<HashMap<String, String>>> childMap;
    private int layoutF = R.layout.item_scene_dev_father;
    private int layoutC = R.layout.item_lock_open_key_user_list;
    /**
     * Only ever compared with "record", which switches the list into view-only mode.
     */
    private String from;

    public Adapter_BEL_LockOpenKeyUser(Context context, ArrayList<String> data,
                                       HashMap<String, ArrayList<HashMap<String, String>>> childMap,
                                       String from) {
        mContext = context;
        this.dataFather = data;
        this.childMap = childMap;
        this.from = from;
    }

    /**
     * This initializer runs before either constructor body, so the four-argument constructor
     * leaves lockType as "" and gets named headers, while the five-argument one overwrites it;
     * lockType must not be null because getGroupView calls equals on it.
     */
    private String lockType = "";

    public Adapter_BEL_LockOpenKeyUser(Context context, ArrayList<String> data,
                                       HashMap<String, ArrayList<HashMap<String, String>>> childMap,
                                       String from, String lockType) {
        mContext = context;
        this.dataFather = data;
        this.childMap = childMap;
        this.from = from;
        this.lockType = lockType;
    }

    @Override
    public int getGroupCount() {
        return dataFather.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group string is used directly as the key; getChildView's "" + prefix gives the same
        // key for any non-null group.
        String key = dataFather.get(groupPosition);
        ArrayList<HashMap<String, String>> list = childMap.get(key);
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataFather.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = dataFather.get(groupPosition);
        ArrayList<HashMap<String, String>> datas = childMap.get(key);
        // A group with no entry in childMap yields null rather than a child.
        if (datas != null) {
            return datas.get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderF vho;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutF, null);
            vho = new ViewHolderF(convertView);
            convertView.setTag(vho);
        } else {
            vho = (ViewHolderF) convertView.getTag();
        }

        // these lock types show a blank, shortened header instead of the group name
        if (lockType.equals("1") || lockType.equals("2") || lockType.equals("3") || lockType.equals("10")) {
            // The existing layout params are edited so the header keeps its other settings and
            // only its height drops to 10dp; because lockType is fixed for the adapter, every
            // header takes the same branch and a recycled one never needs its height restored.
            ViewGroup.LayoutParams layoutParams = vho.tvSceneDevFatherName.getLayoutParams();
            layoutParams.height = UIHelper.dip2px(10f);
            vho.tvSceneDevFatherName.setLayoutParams(layoutParams);
            vho.tvSceneDevFatherName.setText(" ");
        } else {
            vho.tvSceneDevFatherName.setText(dataFather.get(groupPosition));
        }

        // The background is set on every bind, in either branch.
        vho.tvSceneDevFatherName.setBackgroundColor(AppHolder.getColor(R.color.windowBackground));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolderC holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutC, null);
            holder = new ViewHolderC(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderC) convertView.getTag();
        }

        String key = "" + dataFather.get(groupPosition);
        // The group must have an entry in childMap, which holds whenever getChildrenCount counted
        // this child.
        HashMap<String, String> child = childMap.get(key).get(childPosition);

        // The time text is hidden on every bind, so no row ever shows it.
        holder.tvItemLockKeyUserTime.setVisibility(View.GONE);
        holder.tvItemLockKeyUserName.setText(child.get("name"));

        // Resetting on bind closes any swipe menu left open on a recycled row before it appears at
        // a new position.
        holder.esmlItemFmm.resetStatus();

        // Both branches set visibility, since a recycled row keeps whatever state its last binding
        // left.
        if ("record".equals(from)) {
            holder.llItemLockKeyUserRight.setVisibility(View.GONE);
        } else {
            holder.llItemLockKeyUserRight.setVisibility(View.VISIBLE);
        }

        // Only positions are posted, so the subscriber must resolve them against data matching
        // what the list shows when the tap arrives.
        holder.tvItemLockKeyUserDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("适配器--删除开门钥匙用户", "*********");
                EventMessage message = new EventMessage("删除开门钥匙用户", groupPosition, childPosition, 602);
                message.setAcationType(1);
                EventBus.getDefault().post(message);
            }
        });
        holder.llItemLockKeyUserContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("适配器--开门钥匙用户跳转设置界面", "*********");
                EventMessage message = new EventMessage("开门钥匙用户跳转设置界面", groupPosition, childPosition, 602);
                // In record mode the same tap is sent as action type 3 instead of 2, letting the
                // receiver tell the two screens apart.
                if ("record".equals(from)) {
                    message.setAcationType(3);
                } else {
                    message.setAcationType(2);
                }
                EventBus.getDefault().post(message);
            }
        });


        return convertView;
    }


    /**
     * Call only once the list will build no more rows, since inflating a view needs mContext.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext = null;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder for a group header; ButterKnife fills its one text view, the only view getGroupView
     * changes.
     */
    static class ViewHolderF {
        @BindView(R.id.tv_sceneDev_fatherName)
        TextView tvSceneDevFatherName;

        ViewHolderF(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a key user row; the swipe layout, the delete button and the right panel drive the
     * per-row state set in getChildView.
     */
    static class ViewHolderC {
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
        EasySwipeMenuLayout esmlItemFmm;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
