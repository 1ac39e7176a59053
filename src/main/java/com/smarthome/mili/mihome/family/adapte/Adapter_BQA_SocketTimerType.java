/*
 * Lists the timer repeat options, each a map with its label under txt and a select flag. A row
 * shows the label, and shows the check image only when select is "yes".
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class Adapter_BQA_SocketTimerType extends BaseQuickAdapter<HashMap<String, String>, Adapter_BQA_SocketTimerType.ViewHolder> {

    private static int layoutId = R.layout.item_socket_timer_type;

    public Adapter_BQA_SocketTimerType(List<HashMap<String, String>> mListDate) {
        super(layoutId, mListDate);
    }

    @Override
    protected void convert(ViewHolder helper, HashMap<String, String> item) {
        helper.itemSocketTimerTypeTxt.setText(item.get("txt"));
        // Comparing from the literal makes a missing select key count as not selected instead of
        // throwing.
        if ("yes".equals(item.get("select"))) {
            helper.itemSocketTimerTypeImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout when the option is
            // not selected.
            helper.itemSocketTimerTypeImg.setVisibility(View.INVISIBLE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_socket_timer_type_txt)
        TextView itemSocketTimerTypeTxt;
        @BindView(R.id.item_socket_timer_type_img)
        ImageView itemSocketTimerTypeImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
