/*
 * Feeds an expandable list in which each group is an ObjNetDevice shown by its name, and each
 * group's children are member rows stored in childMap under the device id turned into a string.
 * Counting, child lookup and row binding all build that same key from groupTitle, so the list and
 * the map must stay in step; setNewData swaps both together and refreshes the list. Each child row
 * has a swipe menu whose delete button closes the menu and posts an EventMessage carrying the
 * member id, the device value and code 521 on the default EventBus, leaving the removal itself to
 * whichever subscriber receives it.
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
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Adapter_BEL_FamilyMemberManage extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Group order: an index into this list is the group position used by every method below.
     */
    private List<ObjNetDevice> groupTitle;
    /**
     * Keyed by "" + devid of a group; each child is a map read for the keys nick, phone, id and
     * device.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> childMap;
    private int layoutF = R.layout.item_fmm_father;
    private int layoutC = R.layout.item_fmm_child;


    public Adapter_BEL_FamilyMemberManage(Context mContext, List<ObjNetDevice> groupTitle, HashMap<String, ArrayList<HashMap<String, String>>> childMap) {
        this.mContext = mContext;
        this.groupTitle = groupTitle;
        this.childMap = childMap;
    }


    @Override
    public int getGroupCount() {
        return groupTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any exception during the lookup is swallowed, so an out-of-range position or a missing
        // map gives 0 children, the same as a device with no entry.
        ArrayList<HashMap<String, String>> list = null;
        try {
            // Prefixing "" turns devid into a String whatever its type, matching how keys are
            // built in getChild and getChildView.
            String key = "" + groupTitle.get(groupPosition).getDevid();
            list = childMap.get(key);
        } catch (Exception e) {
        }
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // children are keyed by device id, as in getChildrenCount and getChildView
        String key = "" + groupTitle.get(groupPosition).getDevid();
        ArrayList<HashMap<String, String>> datas = childMap.get(key);
        // A device with no entry in childMap yields null rather than a child.
        if (datas != null) {
            return datas.get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its own group.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        ViewHolderF vho;
        // A view is inflated only when none is offered for reuse; the holder is kept as the view's
        // tag so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutF, null);
            vho = new ViewHolderF(convertView);
            convertView.setTag(vho);
        } else {
            vho = (ViewHolderF) convertView.getTag();
        }
        // String concatenation shows the text "null" when the device has no name.
        vho.itemFmmDeviceName.setText("" + groupTitle.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final ViewHolderC holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutC, null);
            holder = new ViewHolderC(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderC) convertView.getTag();
        }
        // Both branches set visibility because rows are recycled: a view last used for child 0
        // would otherwise keep its right panel hidden at another position.
        if (childPosition == 0) {
            holder.itemFmmRight.setVisibility(View.GONE);
        } else {
            holder.itemFmmRight.setVisibility(View.VISIBLE);
        }
        final String key = "" + groupTitle.get(groupPosition).getDevid();
        // This assumes the group has an entry in childMap, which holds whenever getChildrenCount
        // counted this child.
        holder.itemFmmNick.setText(childMap.get(key).get(childPosition).get("nick"));
        holder.itemFmmPhone.setText(childMap.get(key).get(childPosition).get("phone"));

        holder.itemFmmDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the swipe menu first stops the reused row from staying open after the
                // member is removed.
                holder.esmlItemFmm.resetStatus();
                // The child is read from childMap when the button is pressed, not when the row was
                // bound, using the captured key and positions.
                String id = childMap.get(key).get(childPosition).get("id");
                String device = childMap.get(key).get(childPosition).get("device");
                // The id value must parse as a long, for example "42" becomes 42L; a non-numeric
                // id throws NumberFormatException inside the click handler.
                EventBus.getDefault().post(new EventMessage(Long.parseLong(id), device, 521));

            }
        });
        return convertView;
    }

    /**
     * Both references are stored as given, not copied, so later changes the caller makes to these
     * collections show up at the next refresh.
     */
    public void setNewData(List<ObjNetDevice> groupTitle, HashMap<String, ArrayList<HashMap<String, String>>> childMap) {
        this.groupTitle = groupTitle;
        this.childMap = childMap;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder for a group header; ButterKnife fills its one text view from the inflated layout.
     */
    static class ViewHolderF {
        @BindView(R.id.item_fmm_deviceName)
        TextView itemFmmDeviceName;

        ViewHolderF(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for a member row: the swipe layout, the name and phone texts, the delete button and
     * the right-hand panel toggled per position.
     */
    class ViewHolderC {
        @BindView(R.id.esml_item_fmm)
        EasySwipeMenuLayout esmlItemFmm;
        @BindView(R.id.item_fmm_phone)
        TextView itemFmmPhone;
        @BindView(R.id.item_fmm_nick)
        TextView itemFmmNick;
        @BindView(R.id.item_fmm_content)
        LinearLayout itemFmmContent;
        @BindView(R.id.item_fmm_delet)
        TextView itemFmmDelet;
        @BindView(R.id.item_fmm_right)
        LinearLayout itemFmmRight;
        @BindView(R.id.item_fmm_head)
        ImageView itemFmmHead;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Call only once the list will build no more rows, since inflating a view needs mContext.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext = null;
        }
    }
}
