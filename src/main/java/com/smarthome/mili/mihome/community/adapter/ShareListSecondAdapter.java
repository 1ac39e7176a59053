/*
 * Shows a single-choice list of radio buttons labelled with each map's name value. The chosen row
 * is tracked in index and copied into each map's select flag whenever a row is bound. Checking a
 * button only records its position and notifies the listener; it does not redraw the other rows.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class ShareListSecondAdapter extends BaseQuickAdapter<HashMap<String, Object>, ShareListSecondAdapter.ViewHolder> {

    private int index = -1;
    public OnItemChildClickListener onClickListner;
    private RecyclerView recyclerView;

    public void setOnClickListner(OnItemChildClickListener onClickListner) {
        this.onClickListner = onClickListner;
    }

    public ShareListSecondAdapter(List<HashMap<String, Object>> data, RecyclerView recyclerView) {
        super(R.layout.item_share_pwd_dvi_layout, data);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(final ViewHolder helper, HashMap<String, Object> item) {

        // Position at bind time; the listener below reports this value, not a freshly queried one.
        final int position = helper.getLayoutPosition();
        helper.rbSelect.setText((String) item.get("name"));
        helper.rbSelect.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only checking does anything. No notifyDataSetChanged follows, so a row checked
                // earlier still shows as checked until it is rebound.
                if (isChecked) {

                    index = position;

                    onClickListner.onItemChildClick(ShareListSecondAdapter.this, helper.itemView, position);

                }
            }
        });

        // Rebinding applies index to the button and stores the result in the map's select key:
        // true for the chosen entry and false for the rest.
        if (index == position) {

            helper.rbSelect.setChecked(true);
            item.put("select", true);
        } else {

            helper.rbSelect.setChecked(false);
            item.put("select", false);
        }

    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rb_title)
        RadioButton rbSelect;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
