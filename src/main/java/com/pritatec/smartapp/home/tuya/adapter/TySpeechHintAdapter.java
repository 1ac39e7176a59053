/*
 * Shows a list of plain text hints in a RecyclerView, one row per string. Each row is inflated
 * from adapter_ty_speech_hint_item, and its single TextView is bound to the ViewHolder by
 * ButterKnife.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;

import java.util.List;

public class TySpeechHintAdapter extends RecyclerView.Adapter<TySpeechHintAdapter.ViewHolder> {

    /**
     * Kept by reference with no setter, so the adapter only ever shows the list passed to the
     * constructor; a null list is shown as empty.
     */
    private List<String> data;

    public TySpeechHintAdapter(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ty_speech_hint_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Assumes position is below data.size(), which holds because RecyclerView only asks for
        // positions under getItemCount().
        holder.tvSpeechHint.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return data == null ? 0 : data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSpeechHint)
        TextView tvSpeechHint;

        public ViewHolder(View view) {
            super(view);
            // Fills tvSpeechHint from the inflated row; onBindViewHolder depends on this having
            // run.
            ButterKnife.bind(this, view);
        }
    }


}
