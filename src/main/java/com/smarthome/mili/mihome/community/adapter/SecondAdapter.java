/*
 * Shows a single-choice list of radio buttons, one per map, each labelled with the map's name
 * value. The chosen position is kept in index. Checking a button stores its position, reports it
 * to the registered listener and redraws every row. convert then writes a select flag into each
 * bound map, so the caller can read which entry is chosen.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class SecondAdapter extends BaseQuickAdapter<HashMap<String, Object>, SecondAdapter.ViewHolder> {

    /**
     * Position of the checked row; -1 means none is chosen, so every row starts unchecked.
     */
    private int index = -1;
    public OnItemChildClickListener onClickListner;

    public void setOnClickListner(OnItemChildClickListener onClickListner) {
        this.onClickListner = onClickListner;
    }

    public SecondAdapter(List<HashMap<String, Object>> data) {

        super(R.layout.item_select_layout, data);
    }

    @Override
    protected void convert(final ViewHolder helper, HashMap<String, Object> item) {

        // Captured when the row is bound and used inside the listener, so the reported position is
        // the one the row had at bind time.
        final int position = helper.getLayoutPosition();


        helper.rbSelect.setText((String) item.get("name"));
        helper.rbSelect.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only checking a row other than the chosen one does anything; unchecking, or the
                // rebind re-checking the chosen row, triggers nothing. notifyDataSetChanged
                // rebinds all rows, which clears the row that was checked before.
                if (isChecked && index != position) {

                    index = position;

                    onClickListner.onItemChildClick(SecondAdapter.this, helper.itemView, position);
                    notifyDataSetChanged();

                }
            }
        });

        if (position == mData.size() - 1) {

            helper.selectView.setVisibility(View.VISIBLE);
        } else {

            helper.selectView.setVisibility(View.GONE);
        }


        // After a redraw, the bound entry at index has select true and every other bound entry has
        // false.
        if (index == position) {

            helper.rbSelect.setChecked(true);
            item.put("select", true);
        } else {

            helper.rbSelect.setChecked(false);
            item.put("select", false);
        }

    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rb_select)
        RadioButton rbSelect;
        @BindView(R.id.select_view)
        View selectView;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
