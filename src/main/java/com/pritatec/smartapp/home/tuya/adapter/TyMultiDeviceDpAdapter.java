/*
 * Lists the data points a device offers for multi-control, showing each
 * MultiControlDataPointsBean's name, and hands the tapped one to a listener. There is no list
 * until update is called, and update replaces it and redraws every row. The listener is the only
 * constructor argument, and each row's click passes back the bean bound to that row.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.calverex.smart.android.device.bean.MultiControlDataPointsBean;

import java.util.List;

/** 多控联动设备功能列表Adapter */
public class TyMultiDeviceDpAdapter extends RecyclerView.Adapter<TyMultiDeviceDpAdapter.ViewHolder> {

  /**
   * Null until the first update, and getItemCount treats null as zero rows.
   */
  private List<MultiControlDataPointsBean> multiControlDataPointsBeanList;

  private onItemClickListener onItemClickListener;

  public interface onItemClickListener {
    void onDeviceDpListener(MultiControlDataPointsBean dataPointsBean);
  }

  public TyMultiDeviceDpAdapter(onItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Swaps the list reference and calls notifyDataSetChanged, so every row is rebound. Passing null
   * clears the list.
   */
  public void update(List<MultiControlDataPointsBean> multiControlDataPointsBeanList) {
    this.multiControlDataPointsBeanList = multiControlDataPointsBeanList;
    this.notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, @SuppressLint("RecyclerView") int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_multi_device_dp, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(
      @NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    // Safe to index here because getItemCount limits positions to the list's size.
    final MultiControlDataPointsBean multiControlDataPointsBean =
        multiControlDataPointsBeanList.get(position);
    holder.tvDpName.setText(multiControlDataPointsBean.getName());

    // The click target is the whole llMain row. The listener is set again on every bind, so a
    // recycled row reports its current bean, and a null listener makes taps do nothing.
    holder.llMain.setOnClickListener(
        v -> {
          if (onItemClickListener != null) {
            onItemClickListener.onDeviceDpListener(multiControlDataPointsBean);
          }
        });
  }

  @Override
  public int getItemCount() {
    return multiControlDataPointsBeanList == null ? 0 : multiControlDataPointsBeanList.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_dpName)
    TextView tvDpName;

    @BindView(com.horcrux.svg.R.id.ll_main)
    LinearLayout llMain;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
