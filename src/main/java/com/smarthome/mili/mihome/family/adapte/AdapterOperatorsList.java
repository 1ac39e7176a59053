/*
 * Lists SpBean names in a RecyclerView, one TextView per row. Each row's position is stored in the
 * view's tag, and onClick forwards it to the registered OnItemClickListener. AdapterExtraKey also
 * uses that listener interface. setSps stores whatever it is given and refreshes, so passing null
 * or an empty list clears the rows.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elmevik.infrared.bean.SpBean;
import com.smarthome.mili.mihome.R;

import java.util.List;

public class AdapterOperatorsList extends RecyclerView.Adapter<AdapterOperatorsList.OperatorsVH> implements View.OnClickListener {
    private List<SpBean> spList;

    @Override
    public OperatorsVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.rv_operators_list_item, viewGroup, false);
        return new OperatorsVH(view);
    }

    @Override
    public void onBindViewHolder(OperatorsVH operatorsVH, int position) {
        // spList is non-null here because binding only happens for positions below getItemCount,
        // which is 0 while the list is null.
        SpBean spBean = spList.get(position);
        operatorsVH.mTvContent.setText(spBean.getSpName());
        // The position is kept on the view so the shared onClick can tell which row was tapped.
        operatorsVH.mTvContent.setTag(position);
        operatorsVH.mTvContent.setOnClickListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        if (spList == null || spList.size() == 0) return 0;
        return spList.size();
    }

    @Override
    public int getItemCount() {
        if (spList == null) return 0;
        return spList.size();
    }

    public void setSps(List<SpBean> spList) {
        // Unlike the other adapters' setters, this one stores a null or empty list; getItemCount
        // then returns 0.
        this.spList = spList;
        notifyDataSetChanged();
    }

    public List<SpBean> getSpList() {
        return spList;
    }


    /**
     * Receives only the adapter position; the listener must look the item up itself, for example
     * through getSpList.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null argument is ignored, so a listener that is already set cannot be removed this
        // way.
        if (listener == null) return;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int position = (int) v.getTag();
            listener.onItemClick(position);
        }
    }

    static class OperatorsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;

        /**
         * The constructor is private, so only the enclosing adapter creates these holders.
         */
        private OperatorsVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
