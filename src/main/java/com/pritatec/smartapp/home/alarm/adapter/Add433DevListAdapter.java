/*
 * Adapter for a list of device type strings. Each string is turned by DevHelp into an icon
 * resource and a name string resource for its row. A click on the row is forwarded to the
 * adapter's item-child click listener, passing the whole row as the view.
 */
package com.pritatec.smartapp.home.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;

import java.util.List;

public class Add433DevListAdapter extends BaseQuickAdapter<String, Add433DevListAdapter.ViewHolder> {
    public Add433DevListAdapter(List<String> data) {
        super(R.layout.item_add_433dev_layout,data);
    }

    @Override
    protected void convert( final ViewHolder helper, String item) {


        // Captured when the row is bound, so the click reports the position the row had at that
        // moment.
        final int position = helper.getAdapterPosition();
        int imageRes = DevHelp.getDveIcomFor(item);
        int strRes = DevHelp.getStrDevName(item);
        helper.imgAddType.setImageResource(imageRes);
        // strRes is used as a string resource id, so DevHelp must return a valid one for every
        // item.
        helper.tvAddTypeName.setText(mContext.getText(strRes));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the item-child click listener rather than the item click listener,
                // with the row view itself as the clicked child.
                getOnItemChildClickListener().onItemChildClick(Add433DevListAdapter.this, helper.itemView, position);
            }
        });

    }


    /**
     * Extends the adapter's holder type so BaseQuickAdapter can create it, then binds its two
     * views with ButterKnife.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_add_type)
        ImageView imgAddType;
        @BindView(R.id.tv_add_type_name)
        TextView tvAddTypeName;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
