/*
 * Lists device search results, each held as a string map, and highlights every occurrence of the
 * current search text inside the device name. updata replaces the result list and the search text
 * together and then redraws, so the highlighting always matches the list it was computed for.
 * Tapping a row hands that row's map back to the listener. Matching ignores case and treats the
 * keyword literally, so regex characters in it match as plain text.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TySearchDeviceAdapte extends RecyclerView.Adapter<TySearchDeviceAdapte.ViewHolder> {

    /**
     * Each map carries the display name under the key rightDevNmae, spelled exactly as the lookup
     * below expects.
     */
    private List<HashMap<String, String>> deviceList;
    private onItemSearchClickListener listener;
    /**
     * Set only through updata, together with the list it applies to.
     */
    private String searchText;

    public TySearchDeviceAdapte(List<HashMap<String, String>> deviceList, onItemSearchClickListener listener) {
        this.deviceList = deviceList;
        this.listener = listener;
    }

    public void updata(List<HashMap<String, String>> deviceList, String searchText) {
        this.deviceList = deviceList;
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_search_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, String> map = deviceList.get(position);
        // A missing name becomes an empty string so the highlighter always receives non-null text.
        String rightDevName = map.get("rightDevNmae");
        if (rightDevName == null) {
            rightDevName = "";
        }

        SpannableString spannableString = matcherSearchTitle(AppHolder.getColor(R.color.a47A9F4), rightDevName, searchText);
        holder.tvDeviceName.setText(spannableString);


        holder.llMain.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeviceSearchClickListener(map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceList == null ? 0 : deviceList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_device)
        ImageView imgDevice;
        @BindView(R.id.tv_deviceName)
        TextView tvDeviceName;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lower-cases both strings, finds each non-overlapping literal match of keyword, and colours
     * that range of the original-case text; for text "Lamp lamp" and keyword "LAMP" it colours
     * ranges 0–4 and 5–9.
     */
    private static SpannableString matcherSearchTitle(int colorId, String text, String keyword) {

        String lowerText = text.toLowerCase();
        String query = keyword.toLowerCase();
        // Pattern.quote makes characters such as "." or "(" in the search text match literally
        // instead of acting as regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(query));
        final Matcher matcher = pattern.matcher(lowerText);
        SpannableString spanText = new SpannableString(text);
        while (matcher.find()) {
            /**
             * 子字符串在字符串的位置，从0开始 从字符串第一次出现子字符串的位置开始 到子字符串末尾的下一个位置结束
             */
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorId);
            // A fresh span per match is needed because setting the same span object again would
            // move it instead of adding another. EXCLUSIVE_EXCLUSIVE stops the colour from
            // spreading onto text inserted at either edge.
            spanText.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;

    }

    public interface onItemSearchClickListener {
        void onDeviceSearchClickListener(HashMap<String, String> map);
    }
}
